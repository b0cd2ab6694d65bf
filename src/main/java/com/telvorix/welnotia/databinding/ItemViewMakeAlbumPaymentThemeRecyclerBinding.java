/*
 * Binds the item_view_make_album_payment_theme_recycler layout to typed fields for its root
 * ConstraintLayout and its photo, remark and title views. Both inflate methods end in bind, and
 * bind can also wrap a view inflated elsewhere, so a binding only exists once all three children
 * are found.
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

public final class ItemViewMakeAlbumPaymentThemeRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AImageView photoIv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView titleTv;

  private ItemViewMakeAlbumPaymentThemeRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AImageView photoIv, @NonNull TextView remarkTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.photoIv = photoIv;
    this.remarkTv = remarkTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMakeAlbumPaymentThemeRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMakeAlbumPaymentThemeRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from the parent
    // but return the item root itself, which bind needs; attaching happens below instead.
    View root = inflater.inflate(R.layout.item_view_make_album_payment_theme_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMakeAlbumPaymentThemeRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break skips the return, leaving id set to the lookup that just failed, so the message
    // names that view, for example com.telvorix.welnotia:id/remark_tv.
    missingId: {
      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemViewMakeAlbumPaymentThemeRecyclerBinding((ConstraintLayout) rootView, photoIv,
          remarkTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
