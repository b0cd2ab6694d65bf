/*
 * Holds the item_view_upload_material_not_passed_photo_recycler layout: a ConstraintLayout root
 * with an AImageView and a reason TextView. An instance can come from inflate, which inflates the
 * layout and calls bind, or from bind on an existing root. Either way it exists only once both
 * children are found, so its fields can be read without null checks.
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

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewUploadMaterialNotPassedPhotoRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AImageView photoIv;

  @NonNull
  public final TextView reasonTv;

  private ItemViewUploadMaterialNotPassedPhotoRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AImageView photoIv, @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.photoIv = photoIv;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUploadMaterialNotPassedPhotoRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUploadMaterialNotPassedPhotoRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root rather than parent, which
    // bind needs; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_view_upload_material_not_passed_photo_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUploadMaterialNotPassedPhotoRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; photo_iv is
    // checked first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      return new ItemViewUploadMaterialNotPassedPhotoRecyclerBinding((ConstraintLayout) rootView,
          photoIv, reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
