/*
 * Binds the item_view_upload_material_photo_recycler layout, a ConstraintLayout root with a
 * FrameLayout, an ImageView, a TextView and an AImageView, into one object with final public
 * fields. inflate creates the layout, attaches it to parent only on request and hands the root to
 * bind. bind finds the four children by id in a fixed order and returns an instance only if all
 * four exist, so callers never see a half-bound item.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewUploadMaterialPhotoRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addLayout;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView passedTv;

  @NonNull
  public final AImageView photoIv;

  private ItemViewUploadMaterialPhotoRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addLayout, @NonNull ImageView deleteIv, @NonNull TextView passedTv,
      @NonNull AImageView photoIv) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.deleteIv = deleteIv;
    this.passedTv = passedTv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUploadMaterialPhotoRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, inflate creates no layout params for the root and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUploadMaterialPhotoRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_upload_material_photo_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUploadMaterialPhotoRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for the message: add_layout, delete_iv, passed_tv, photo_iv. With
    // delete_iv and photo_iv both missing, the block breaks at delete_iv and photo_iv is never
    // looked up, so only delete_iv is named.
    missingId: {
      id = R.id.add_layout;
      FrameLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.passed_tv;
      TextView passedTv = ViewBindings.findChildViewById(rootView, id);
      if (passedTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      return new ItemViewUploadMaterialPhotoRecyclerBinding((ConstraintLayout) rootView, addLayout,
          deleteIv, passedTv, photoIv);
    }
    // getResourceName maps the int id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
