/*
 * Binds the item_view_theme_stagger_grid layout, a FrameLayout root with two image views and three
 * text views, into a single object. inflate builds the layout and passes the root to bind. bind
 * resolves all five children by id in a fixed order and builds the object only when every one is
 * present. The public fields are final, so one binding keeps pointing at the same views for the
 * life of that view tree.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewThemeStaggerGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final AImageView coverIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleTv;

  private ItemViewThemeStaggerGridBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView collectIv, @NonNull TextView countTv, @NonNull AImageView coverIv,
      @NonNull TextView descriptionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.countTv = countTv;
    this.coverIv = coverIv;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemeStaggerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemeStaggerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_view_theme_stagger_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemeStaggerGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order collect_iv, count_tv, cover_iv, description_tv, title_tv and stop
    // at the first miss. For example, if count_tv and title_tv are both absent, id still equals
    // count_tv when the block is left, so the message names only count_tv.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      AImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException even after
      // all five lookups succeeded.
      return new ItemViewThemeStaggerGridBinding((FrameLayout) rootView, collectIv, countTv,
          coverIv, descriptionTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
