/*
 * Binds the activity_voucher layout. Either inflate path builds the tree and hands it to bind,
 * which finds six required children by id and packs them with the LinearLayout root into an
 * immutable holder. Callers then read the public final fields instead of searching the tree, and
 * they use getRoot for the view to display. A lookup that comes back null ends binding with an
 * exception, so no instance exists with an absent view.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.welnotia.R;

public final class ActivityVoucherBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast fixes its type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout distributorVoucherBtn;

  @NonNull
  public final TextView distributorVoucherTv;

  @NonNull
  public final LinearLayout exchangeCodeBtn;

  @NonNull
  public final TextView exchangeCodeTv;

  @NonNull
  public final ViewPager2 pagesVp;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument here is ever null.
   */
  private ActivityVoucherBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout distributorVoucherBtn, @NonNull TextView distributorVoucherTv,
      @NonNull LinearLayout exchangeCodeBtn, @NonNull TextView exchangeCodeTv,
      @NonNull ViewPager2 pagesVp) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.distributorVoucherBtn = distributorVoucherBtn;
    this.distributorVoucherTv = distributorVoucherTv;
    this.exchangeCodeBtn = exchangeCodeBtn;
    this.exchangeCodeTv = exchangeCodeTv;
    this.pagesVp = pagesVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false keeps inflation from attaching, yet still gives the
    // root layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups stop at the first null; if both distributor_voucher_btn and exchange_code_tv are
    // absent, only distributor_voucher_btn is reported because it is tried second and the block
    // exits there.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.distributor_voucher_btn;
      LinearLayout distributorVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (distributorVoucherBtn == null) {
        break missingId;
      }

      id = R.id.distributor_voucher_tv;
      TextView distributorVoucherTv = ViewBindings.findChildViewById(rootView, id);
      if (distributorVoucherTv == null) {
        break missingId;
      }

      id = R.id.exchange_code_btn;
      LinearLayout exchangeCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCodeBtn == null) {
        break missingId;
      }

      id = R.id.exchange_code_tv;
      TextView exchangeCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCodeTv == null) {
        break missingId;
      }

      id = R.id.pages_vp;
      ViewPager2 pagesVp = ViewBindings.findChildViewById(rootView, id);
      if (pagesVp == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout and throws
      // ClassCastException for any other root type.
      return new ActivityVoucherBinding((LinearLayout) rootView, backIv, distributorVoucherBtn,
          distributorVoucherTv, exchangeCodeBtn, exchangeCodeTv, pagesVp);
    }
    // Converts the failing numeric id into its package:type/name resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
