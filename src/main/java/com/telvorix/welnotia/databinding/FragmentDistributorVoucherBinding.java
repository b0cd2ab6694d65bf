/*
 * Binds the fragment_distributor_voucher layout to a FrameLayout root with one TextView and one
 * RecyclerView. Both inflate overloads lead into bind, which fetches default_tv and then
 * vouchers_rv. bind either returns the built binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

/**
 * The constructor is private, so bind, directly or through inflate, is the only way to create one.
 */
public final class FragmentDistributorVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final RecyclerView vouchersRv;

  private FragmentDistributorVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView defaultTv, @NonNull RecyclerView vouchersRv) {
    this.rootView = rootView;
    this.defaultTv = defaultTv;
    this.vouchersRv = vouchersRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributorVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistributorVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root receives layout parameters from it;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_distributor_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistributorVoucherBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // When default_tv and vouchers_rv are both absent, the break at default_tv means only that id
    // is reported.
    missingId: {
      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.vouchers_rv;
      RecyclerView vouchersRv = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRv == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root type.
      return new FragmentDistributorVoucherBinding((FrameLayout) rootView, defaultTv, vouchersRv);
    }
    // The message carries the full resource name, such as com.telvorix.welnotia:id/vouchers_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
