/*
 * Binds the item_view_album_explore_camera layout, which exposes no child views, so its only field
 * beyond the private root is the same root again, typed as a RelativeLayout. bind performs no id
 * lookups and so never reports a missing view.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvorix.welnotia.R;

public final class ItemViewAlbumExploreCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; both are set from the one cast root in bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ItemViewAlbumExploreCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAlbumExploreCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAlbumExploreCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_album_explore_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAlbumExploreCameraBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException whose message is the parameter name,
    // before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a RelativeLayout fails here with a ClassCastException.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    return new ItemViewAlbumExploreCameraBinding((RelativeLayout) rootView, rootLayout);
  }
}
