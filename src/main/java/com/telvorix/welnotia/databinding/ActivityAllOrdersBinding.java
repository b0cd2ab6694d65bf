/*
 * Holds typed references to the activity_all_orders layout: a LinearLayout root with a back image,
 * an empty-state text, a LoadMoreRecycleView list and a title text. inflate builds the tree from
 * the layout and passes its root to bind, which resolves the four children by id under that root.
 * A holder is only returned when every child is found, so each public field is set once and is
 * non-null.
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

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

public final class ActivityAllOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView emptyOrdersTv;

  @NonNull
  public final LoadMoreRecycleView orderRv;

  @NonNull
  public final TextView themeTitleTv;

  private ActivityAllOrdersBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView emptyOrdersTv, @NonNull LoadMoreRecycleView orderRv,
      @NonNull TextView themeTitleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emptyOrdersTv = emptyOrdersTv;
    this.orderRv = orderRv;
    this.themeTitleTv = themeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply; the explicit addView
    // below then attaches it, and a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_all_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked in the order back_iv, empty_orders_tv, order_rv, theme_title_tv; if
    // order_rv and theme_title_tv are both absent, the error names order_rv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.empty_orders_tv;
      TextView emptyOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersTv == null) {
        break missingId;
      }

      id = R.id.order_rv;
      LoadMoreRecycleView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.theme_title_tv;
      TextView themeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAllOrdersBinding((LinearLayout) rootView, backIv, emptyOrdersTv, orderRv,
          themeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
