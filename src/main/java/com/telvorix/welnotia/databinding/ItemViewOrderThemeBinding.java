/*
 * Wraps the item_view_order_theme layout: a RelativeLayout root with five required views beneath
 * it, one of which must be an AImageView. Both inflate overloads end in bind. bind checks the five
 * ids in a fixed order and either builds the object through the private constructor or throws a
 * NullPointerException that names the first id not found. All fields are final, so each instance
 * stays tied to one view tree.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewOrderThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTv;

  /**
   * Declared as AImageView, so bind's typed lookup of R.id.cover_iv throws ClassCastException if
   * that id sits on a view of any other class.
   */
  @NonNull
  public final AImageView coverIv;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, and only once all five lookups are non-null.
   */
  private ItemViewOrderThemeBinding(@NonNull RelativeLayout rootView, @NonNull TextView countTv,
      @NonNull AImageView coverIv, @NonNull LinearLayout summaryLayout, @NonNull TextView summaryTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.coverIv = coverIv;
    this.summaryLayout = summaryLayout;
    this.summaryTv = summaryTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOrderThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back and is handed to bind.
    // parent, if given, only supplies layout params, and attaching happens on the next lines,
    // where a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_order_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root holding count_tv and summary_layout but no cover_iv breaks at the second
   * lookup. The message then names cover_iv, and summary_layout is never searched.
   */
  @NonNull
  public static ItemViewOrderThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting to RelativeLayout last means that a root of another class holding all five ids
      // fails with ClassCastException, not with the missing-view message.
      return new ItemViewOrderThemeBinding((RelativeLayout) rootView, countTv, coverIv,
          summaryLayout, summaryTv, titleTv);
    }
    // id still holds the last id tried, which is the missing one, e.g.
    // com.telvorix.welnotia:id/cover_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
