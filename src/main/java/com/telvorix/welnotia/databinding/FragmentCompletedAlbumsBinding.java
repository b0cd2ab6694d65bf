/*
 * Binds the fragment_completed_albums layout, whose root is a FrameLayout, to three typed child
 * fields. inflate creates the tree and passes its root to bind. bind looks up album_rv,
 * default_layout and default_tv in that order and constructs the binding only when all three are
 * found. The first absent one ends the lookup with a NullPointerException naming it.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

/**
 * Every public field is final and set once by the private constructor, so a binding obtained from
 * bind or inflate never holds a null view.
 */
public final class FragmentCompletedAlbumsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadMoreRecycleView albumRv;

  @NonNull
  public final NestedScrollView defaultLayout;

  @NonNull
  public final TextView defaultTv;

  private FragmentCompletedAlbumsBinding(@NonNull FrameLayout rootView,
      @NonNull LoadMoreRecycleView albumRv, @NonNull NestedScrollView defaultLayout,
      @NonNull TextView defaultTv) {
    this.rootView = rootView;
    this.albumRv = albumRv;
    this.defaultLayout = defaultLayout;
    this.defaultTv = defaultTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflating with attach set to false. A true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentCompletedAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_completed_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedAlbumsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.album_rv;
      LoadMoreRecycleView albumRv = ViewBindings.findChildViewById(rootView, id);
      if (albumRv == null) {
        break missingId;
      }

      id = R.id.default_layout;
      NestedScrollView defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the bound root is a different view type.
      return new FragmentCompletedAlbumsBinding((FrameLayout) rootView, albumRv, defaultLayout,
          defaultTv);
    }
    // id still holds the value set just before the failed lookup, so a missing default_layout
    // yields a message ending in id/default_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
