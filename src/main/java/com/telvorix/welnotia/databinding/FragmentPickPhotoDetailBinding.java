/*
 * Binds the fragment_pick_photo_detail layout, whose ConstraintLayout root holds three TextViews
 * and a BigImageView, to final typed fields. inflate builds the tree and passes it to bind, which
 * looks up the four children by id in a fixed order and either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.telvorix.welnotia.R;

public final class FragmentPickPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkedTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView originalPhotoTv;

  @NonNull
  public final BigImageView photoBiv;

  private FragmentPickPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkedTv, @NonNull TextView deleteTv, @NonNull TextView originalPhotoTv,
      @NonNull BigImageView photoBiv) {
    this.rootView = rootView;
    this.checkedTv = checkedTv;
    this.deleteTv = deleteTv;
    this.originalPhotoTv = originalPhotoTv;
    this.photoBiv = photoBiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-derived LayoutParams; attaching
    // happens only below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickPhotoDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any null lookup breaks out to the error path with id still holding the failed id; only when
    // all four views are found does the block return.
    missingId: {
      id = R.id.checked_tv;
      TextView checkedTv = ViewBindings.findChildViewById(rootView, id);
      if (checkedTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.original_photo_tv;
      TextView originalPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPhotoTv == null) {
        break missingId;
      }

      id = R.id.photo_biv;
      BigImageView photoBiv = ViewBindings.findChildViewById(rootView, id);
      if (photoBiv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with a ClassCastException on a root of
      // another type even if all four ids exist.
      return new FragmentPickPhotoDetailBinding((ConstraintLayout) rootView, checkedTv, deleteTv,
          originalPhotoTv, photoBiv);
    }
    // The resource name, not the raw number, goes into the message, so a missing photo_biv shows
    // as a name ending in id/photo_biv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
