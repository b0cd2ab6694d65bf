/*
 * Holds the views of the item_view_pick_photo_item_recycler layout: a ConstraintLayout root with a
 * TextView and an AImageView child. Callers get an instance from inflate, which builds the layout
 * and then hands its root to bind, or from bind directly on a root inflated elsewhere. bind
 * resolves both children by id once, so later code reads the public fields without further
 * lookups. A missing child makes bind throw instead of returning a partly filled object.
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

public final class ItemViewPickPhotoItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkedTv;

  @NonNull
  public final AImageView photoIv;

  private ItemViewPickPhotoItemRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkedTv, @NonNull AImageView photoIv) {
    this.rootView = rootView;
    this.checkedTv = checkedTv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickPhotoItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickPhotoItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout params while
    // attachment stays under attachToParent's control; with attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_view_pick_photo_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickPhotoItemRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checked_tv;
      TextView checkedTv = ViewBindings.findChildViewById(rootView, id);
      if (checkedTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      return new ItemViewPickPhotoItemRecyclerBinding((ConstraintLayout) rootView, checkedTv,
          photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
