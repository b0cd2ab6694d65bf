/*
 * Binds the item_view_album_explore layout, a RelativeLayout root with two ImageViews, to final
 * typed fields. inflate creates the view tree and bind looks up check_iv and then picture_iv,
 * returning a binding only when both exist and otherwise throwing with the missing id's name.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ItemViewAlbumExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageView pictureIv;

  private ItemViewAlbumExploreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIv,
      @NonNull ImageView pictureIv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.pictureIv = pictureIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAlbumExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAlbumExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching; when attachToParent is true the root is
    // added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_album_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAlbumExploreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // check_iv is resolved first, so if both ids are absent the exception names check_iv.
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.picture_iv;
      ImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since it is cast without a check.
      return new ItemViewAlbumExploreBinding((RelativeLayout) rootView, checkIv, pictureIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
