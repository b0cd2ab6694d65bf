/*
 * Binds the dialog_list_appendable_distributor_voucher layout to typed fields for its FrameLayout
 * root, the ImageView closeIv, the TextView defaultTv, an inner RelativeLayout and the
 * RecyclerView vouchersRv. Either inflate overload inflates the layout and hands it to bind, which
 * resolves the four children by ID in a fixed order and throws NullPointerException for the first
 * one missing. The instance only keeps references; it does not configure the list or any other
 * view.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class DialogListAppendableDistributorVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView defaultTv;

  /**
   * An inner child found by root_layout, not the FrameLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView vouchersRv;

  private DialogListAppendableDistributorVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView defaultTv,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView vouchersRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.defaultTv = defaultTv;
    this.rootLayout = rootLayout;
    this.vouchersRv = vouchersRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListAppendableDistributorVoucherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListAppendableDistributorVoucherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_list_appendable_distributor_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListAppendableDistributorVoucherBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is close_iv, default_tv, root_layout, vouchers_rv; if default_tv and vouchers_rv are
    // both absent, the exception names default_tv.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.vouchers_rv;
      RecyclerView vouchersRv = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new DialogListAppendableDistributorVoucherBinding((FrameLayout) rootView, closeIv,
          defaultTv, rootLayout, vouchersRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
