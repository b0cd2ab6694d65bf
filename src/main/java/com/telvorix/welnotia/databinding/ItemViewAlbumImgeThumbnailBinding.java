/*
 * Binds the item_view_album_imge_thumbnail layout, a FrameLayout root holding one AImageView under
 * image_iv. inflate builds the tree and bind looks up that single view, returning the binding or
 * throwing with the id's resource name when it is absent.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewAlbumImgeThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AImageView imageIv;

  private ItemViewAlbumImgeThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull AImageView imageIv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAlbumImgeThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAlbumImgeThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived LayoutParams; passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_album_imge_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAlbumImgeThumbnailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With only one lookup, the error path can only ever report image_iv.
    missingId: {
      id = R.id.image_iv;
      AImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails with a
      // ClassCastException.
      return new ItemViewAlbumImgeThumbnailBinding((FrameLayout) rootView, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
