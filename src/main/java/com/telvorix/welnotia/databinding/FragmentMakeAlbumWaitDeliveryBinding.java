/*
 * Gives typed access to the three required views of the album wait-delivery layout: inflate loads
 * the layout and passes its ConstraintLayout root to bind, which looks up each child by id in
 * order, throws naming the first one missing, and otherwise builds the instance.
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

import pl.droidsonroids.gif.GifImageView;

public final class FragmentMakeAlbumWaitDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerServiceTv;

  @NonNull
  public final TextView descTv;

  /**
   * Typed as GifImageView from pl.droidsonroids.gif, so the view carrying photo_iv must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final GifImageView photoIv;

  private FragmentMakeAlbumWaitDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerServiceTv, @NonNull TextView descTv,
      @NonNull GifImageView photoIv) {
    this.rootView = rootView;
    this.customerServiceTv = customerServiceTv;
    this.descTv = descTv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeAlbumWaitDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeAlbumWaitDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, which is added to parent by hand below
    // when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_make_album_wait_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow constructor order, so with desc_tv and photo_iv both missing the exception
   * names desc_tv.
   */
  @NonNull
  public static FragmentMakeAlbumWaitDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.customer_service_tv;
      TextView customerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      GifImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // The root is cast, so bind must receive the layout's ConstraintLayout root, not a child
      // view.
      return new FragmentMakeAlbumWaitDeliveryBinding((ConstraintLayout) rootView,
          customerServiceTv, descTv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
