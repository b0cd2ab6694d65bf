/*
 * Binds the item_view_package_price layout: a RelativeLayout root holding contentLayout, priceTv,
 * tagIv and titleTv. Both inflate overloads end in bind. bind looks up the four ids in order and
 * either constructs the binding or throws a NullPointerException naming the first missing id. As a
 * result, every public field is non-null once an instance exists.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ItemViewPackagePriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, and reached only from bind after all four lookups succeed. The arguments must stay in
   * this order.
   */
  private ItemViewPackagePriceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView priceTv, @NonNull ImageView tagIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.priceTv = priceTv;
    this.tagIv = tagIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPackagePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPackagePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached by the
    // inflater. So root is the RelativeLayout itself, and bind searches beneath it.
    View root = inflater.inflate(R.layout.item_view_package_price, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPackagePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it holds exactly the id that
      // failed. With content_layout absent, the message names content_layout and the other three
      // ids are not looked up.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only with all four views found. The cast here still requires the layout root to be
      // a RelativeLayout.
      return new ItemViewPackagePriceBinding((RelativeLayout) rootView, contentLayout, priceTv,
          tagIv, titleTv);
    }
    // Names the first missing id, e.g. com.telvorix.welnotia:id/tag_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
