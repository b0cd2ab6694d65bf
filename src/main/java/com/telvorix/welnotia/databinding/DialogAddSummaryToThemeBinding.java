/*
 * Binds the dialog_add_summary_to_theme layout, whose root is a FrameLayout holding six required
 * children, among them an EditText and a RelativeLayout. The inflate overloads build the tree and
 * pass it to bind. bind checks each id in alphabetical order of the id names and throws on the
 * first absent one, so the returned object always has all six fields filled. The fields never
 * change after construction.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class DialogAddSummaryToThemeBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot; it is a separate view from rootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView lengthTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Fed only by bind once every view has been found; the constructor itself performs no lookups.
   */
  private DialogAddSummaryToThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView confirmBtn, @NonNull EditText inputEt, @NonNull TextView lengthTv,
      @NonNull RelativeLayout rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.inputEt = inputEt;
    this.lengthTv = lengthTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSummaryToThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSummaryToThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is deferred to addView.
    View root = inflater.inflate(R.layout.dialog_add_summary_to_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSummaryToThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // If close_iv and confirm_btn are found but input_et is missing, id holds R.id.input_et when
    // the block exits and the last three ids are never looked up.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.length_tv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // This looks up a child view with the id root_layout; it is not the top view passed to bind,
      // which stays in rootView.
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout and throws
      // ClassCastException otherwise.
      return new DialogAddSummaryToThemeBinding((FrameLayout) rootView, closeIv, confirmBtn,
          inputEt, lengthTv, rootLayout, titleTv);
    }
    // Maps the failed id to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
