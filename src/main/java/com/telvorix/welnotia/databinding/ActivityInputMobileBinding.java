/*
 * Holds typed references to the activity_input_mobile layout: a ConstraintLayout root with a close
 * image, a LinearLayout container, a page title, a phone EditText and a verification-code text.
 * inflate creates the view tree and hands its root to bind, which resolves each of the five
 * children by id beneath the root. A holder is returned only when all five are present; otherwise
 * bind throws with the resource name of the first one missing.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ActivityInputMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView verificationCodeTv;

  private ActivityInputMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull LinearLayout container,
      @NonNull TextView pageTitleTv, @NonNull EditText phoneEt,
      @NonNull TextView verificationCodeTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.pageTitleTv = pageTitleTv;
    this.phoneEt = phoneEt;
    this.verificationCodeTv = verificationCodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; attaching is done next by
    // hand, so a null parent only works with attachToParent false.
    View root = inflater.inflate(R.layout.activity_input_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputMobileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is close_iv, container, page_title_tv, phone_et, verification_code_tv; for
    // example, a layout missing both phone_et and verification_code_tv reports phone_et.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.page_title_tv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.verification_code_tv;
      TextView verificationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTv == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new ActivityInputMobileBinding((ConstraintLayout) rootView, closeIv, container,
          pageTitleTv, phoneEt, verificationCodeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
