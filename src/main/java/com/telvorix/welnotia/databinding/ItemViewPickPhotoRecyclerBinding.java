/*
 * Binds the item_view_pick_photo_recycler layout, a LinearLayout root holding a RecyclerView and a
 * TextView, into one object with final public fields. inflate builds the layout and forwards its
 * root to bind. bind can also be called on a root inflated elsewhere, and it returns only once
 * both children are found.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ItemViewPickPhotoRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final TextView themeTv;

  private ItemViewPickPhotoRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView photoRv, @NonNull TextView themeTv) {
    this.rootView = rootView;
    this.photoRv = photoRv;
    this.themeTv = themeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_pick_photo_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickPhotoRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Children are checked in field order, so if both are absent the error names photo_rv, the
    // first lookup that failed.
    missingId: {
      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.theme_tv;
      TextView themeTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewPickPhotoRecyclerBinding((LinearLayout) rootView, photoRv, themeTv);
    }
    // getResourceName turns the int id into its readable resource name, in package:id/theme_tv
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
