/*
 * Binds the fragment_image layout, rooted in a ConstraintLayout, to a PhotoView from the
 * uk.co.senab.photoview library and a ProgressBar. inflate creates the tree and hands its root to
 * bind. bind requires photo_biv and then progressbar, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoBiv;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoBiv,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.photoBiv = photoBiv;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflating. bind always receives the inflated root, not the parent.
   */
  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // If photo_biv is missing, the block is left before progressbar is looked up, so the message
    // names photo_biv even when both are absent.
    missingId: {
      id = R.id.photo_biv;
      PhotoView photoBiv = ViewBindings.findChildViewById(rootView, id);
      if (photoBiv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if rootView is of another type.
      return new FragmentImageBinding((ConstraintLayout) rootView, photoBiv, progressbar);
    }
    // A missing progressbar is reported as com.telvorix.welnotia:id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
