/*
 * Gives typed access to the views of the album payment layout, whose root is a ConstraintLayout.
 * The two inflate overloads inflate the layout and pass its root to bind. bind searches that root
 * for eighteen required children by id and throws at the first one missing. Otherwise it builds an
 * instance through the private constructor. Instances hold only these final view references, and
 * getRoot returns the root bind was given.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AlbumTimeTextView;

public final class FragmentMakeAlbumPaymentBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type; bind casts its argument to that class,
   * so any other root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView countdownPriceTv;

  /**
   * Uses the project's AlbumTimeTextView type, so the view with countdown_time_tv must be that
   * class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final AlbumTimeTextView countdownTimeTv;

  @NonNull
  public final ImageView deliveryExpandIv;

  @NonNull
  public final TextView deliveryTitleTv;

  @NonNull
  public final TextView deliveryTv;

  @NonNull
  public final TextView orderDetailTv;

  @NonNull
  public final ImageView packageContainExpandIv;

  @NonNull
  public final TextView packageContainTitleTv;

  @NonNull
  public final TextView packageContainTv;

  @NonNull
  public final TextView packageTitleTv;

  @NonNull
  public final TextView packageTv;

  /**
   * Typed as plain View, so any view class carrying payment_bg_view satisfies bind; callers get no
   * widget-specific methods from it without their own cast.
   */
  @NonNull
  public final View paymentBgView;

  @NonNull
  public final TextView paymentTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final View protocolBgView;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final RecyclerView themeRv;

  /**
   * Private, so instances come only from bind after each of the eighteen views has passed its null
   * check; the parameter order must match the final call in bind.
   */
  private FragmentMakeAlbumPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTv, @NonNull TextView countdownPriceTv,
      @NonNull AlbumTimeTextView countdownTimeTv, @NonNull ImageView deliveryExpandIv,
      @NonNull TextView deliveryTitleTv, @NonNull TextView deliveryTv, @NonNull TextView orderDetailTv,
      @NonNull ImageView packageContainExpandIv, @NonNull TextView packageContainTitleTv,
      @NonNull TextView packageContainTv, @NonNull TextView packageTitleTv,
      @NonNull TextView packageTv, @NonNull View paymentBgView, @NonNull TextView paymentTv,
      @NonNull TextView priceTv, @NonNull View protocolBgView, @NonNull TextView protocolTv,
      @NonNull RecyclerView themeRv) {
    this.rootView = rootView;
    this.acceptTv = acceptTv;
    this.countdownPriceTv = countdownPriceTv;
    this.countdownTimeTv = countdownTimeTv;
    this.deliveryExpandIv = deliveryExpandIv;
    this.deliveryTitleTv = deliveryTitleTv;
    this.deliveryTv = deliveryTv;
    this.orderDetailTv = orderDetailTv;
    this.packageContainExpandIv = packageContainExpandIv;
    this.packageContainTitleTv = packageContainTitleTv;
    this.packageContainTv = packageContainTv;
    this.packageTitleTv = packageTitleTv;
    this.packageTv = packageTv;
    this.paymentBgView = paymentBgView;
    this.paymentTv = paymentTv;
    this.priceTv = priceTv;
    this.protocolBgView = protocolBgView;
    this.protocolTv = protocolTv;
    this.themeRv = themeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, leaving the root free to be added to a container
   * by the caller.
   */
  @NonNull
  public static FragmentMakeAlbumPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeAlbumPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout's own root rather than parent; the
    // parent still supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.fragment_make_album_payment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up and null-checked in turn, in the same order as the constructor
   * parameters, so the reported id is the earliest missing one: with both accept_tv and theme_rv
   * absent, only accept_tv is named.
   */
  @NonNull
  public static FragmentMakeAlbumPaymentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id lives outside the block so it stays readable after the break.
    missingId: {
      id = R.id.accept_tv;
      TextView acceptTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTv == null) {
        break missingId;
      }

      id = R.id.countdown_price_tv;
      TextView countdownPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownPriceTv == null) {
        break missingId;
      }

      id = R.id.countdown_time_tv;
      // The generic result is cast on assignment, so a view with this id that is not an
      // AlbumTimeTextView throws ClassCastException here instead of being reported as missing.
      AlbumTimeTextView countdownTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimeTv == null) {
        break missingId;
      }

      id = R.id.delivery_expand_iv;
      ImageView deliveryExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExpandIv == null) {
        break missingId;
      }

      id = R.id.delivery_title_tv;
      TextView deliveryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTv == null) {
        break missingId;
      }

      id = R.id.delivery_tv;
      TextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = R.id.order_detail_tv;
      TextView orderDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTv == null) {
        break missingId;
      }

      id = R.id.package_contain_expand_iv;
      ImageView packageContainExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (packageContainExpandIv == null) {
        break missingId;
      }

      id = R.id.package_contain_title_tv;
      TextView packageContainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageContainTitleTv == null) {
        break missingId;
      }

      id = R.id.package_contain_tv;
      TextView packageContainTv = ViewBindings.findChildViewById(rootView, id);
      if (packageContainTv == null) {
        break missingId;
      }

      id = R.id.package_title_tv;
      TextView packageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleTv == null) {
        break missingId;
      }

      id = R.id.package_tv;
      TextView packageTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTv == null) {
        break missingId;
      }

      id = R.id.payment_bg_view;
      // With View as the target type no cast can fail, so this check only catches the id being
      // absent from the layout.
      View paymentBgView = ViewBindings.findChildViewById(rootView, id);
      if (paymentBgView == null) {
        break missingId;
      }

      id = R.id.payment_tv;
      TextView paymentTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.protocol_bg_view;
      View protocolBgView = ViewBindings.findChildViewById(rootView, id);
      if (protocolBgView == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.theme_rv;
      RecyclerView themeRv = ViewBindings.findChildViewById(rootView, id);
      if (themeRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView itself means bind needs the
      // layout root and not a child of it.
      return new FragmentMakeAlbumPaymentBinding((ConstraintLayout) rootView, acceptTv,
          countdownPriceTv, countdownTimeTv, deliveryExpandIv, deliveryTitleTv, deliveryTv,
          orderDetailTv, packageContainExpandIv, packageContainTitleTv, packageContainTv,
          packageTitleTv, packageTv, paymentBgView, paymentTv, priceTv, protocolBgView, protocolTv,
          themeRv);
    }
    // Resolves the numeric id to its package:type/entry name; getResourceName throws
    // Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception whose message ends with the resolved name, for example id/accept_tv when
    // that was the first lookup to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
