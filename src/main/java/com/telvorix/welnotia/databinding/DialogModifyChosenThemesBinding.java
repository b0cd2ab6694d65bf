/*
 * Binds the dialog_modify_chosen_themes layout to a FrameLayout root plus six children: the
 * ImageView closeIv, two RelativeLayouts, the TextViews selectedThemeNumTv and themeRangeTv, and
 * the RecyclerView themesRv. The inflate overloads produce the view tree and pass it to bind,
 * which resolves every child by ID before building the object, so callers can use all public
 * fields without null checks. A missing child ends the lookup at once with a NullPointerException
 * naming its resource.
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

public final class DialogModifyChosenThemesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * A child looked up by root_layout; distinct from rootView, which is the outer FrameLayout
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView selectedThemeNumTv;

  @NonNull
  public final RelativeLayout themeNumLayout;

  @NonNull
  public final TextView themeRangeTv;

  @NonNull
  public final RecyclerView themesRv;

  private DialogModifyChosenThemesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout rootLayout,
      @NonNull TextView selectedThemeNumTv, @NonNull RelativeLayout themeNumLayout,
      @NonNull TextView themeRangeTv, @NonNull RecyclerView themesRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rootLayout = rootLayout;
    this.selectedThemeNumTv = selectedThemeNumTv;
    this.themeNumLayout = themeNumLayout;
    this.themeRangeTv = themeRangeTv;
    this.themesRv = themesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyChosenThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyChosenThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens separately via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_modify_chosen_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyChosenThemesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Six lookups in field order; with theme_num_layout and themes_rv both missing, the break
    // happens at theme_num_layout and that name is reported.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.selected_theme_num_tv;
      TextView selectedThemeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedThemeNumTv == null) {
        break missingId;
      }

      id = R.id.theme_num_layout;
      RelativeLayout themeNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeNumLayout == null) {
        break missingId;
      }

      id = R.id.theme_range_tv;
      TextView themeRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (themeRangeTv == null) {
        break missingId;
      }

      id = R.id.themes_rv;
      RecyclerView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      // Reached once all six views are non-null; a root that is not a FrameLayout fails the cast
      // with ClassCastException.
      return new DialogModifyChosenThemesBinding((FrameLayout) rootView, closeIv, rootLayout,
          selectedThemeNumTv, themeNumLayout, themeRangeTv, themesRv);
    }
    // id still holds the last ID tried, which is the one that failed, and getResourceName turns it
    // into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
