/*
 * Binds the dialog_show_order_themes_detail layout to a FrameLayout root, the ImageView closeIv, a
 * RelativeLayout and the RecyclerView themesRv. Inflation goes through bind, which finds the three
 * children by ID in order and throws NullPointerException for the first absent one, so a returned
 * binding has no null fields.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class DialogShowOrderThemesDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Child found by root_layout, separate from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView themesRv;

  private DialogShowOrderThemesDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView themesRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rootLayout = rootLayout;
    this.themesRv = themesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowOrderThemesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowOrderThemesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it only for attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_order_themes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowOrderThemesDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is close_iv, root_layout, themes_rv; with close_iv missing, the break comes at once
    // and the other two are never searched.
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

      id = R.id.themes_rv;
      RecyclerView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise it throws ClassCastException.
      return new DialogShowOrderThemesDetailBinding((FrameLayout) rootView, closeIv, rootLayout,
          themesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
