/*
 * Binds the fragment_verification_code_login layout: a LinearLayout root with a phone EditText, an
 * image view, a code TextView and an included privacy section wrapped in a nested
 * ViewCheckPrivacyLayoutBinding. inflate builds the tree and hands it to bind, which resolves the
 * included section first and then the three other views, in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class FragmentVerificationCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; the included section's own views are reached through it.
   */
  @NonNull
  public final ViewCheckPrivacyLayoutBinding checkPrivacyLl;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ImageView privacyTipsIv;

  @NonNull
  public final TextView verificationCodeTv;

  private FragmentVerificationCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCheckPrivacyLayoutBinding checkPrivacyLl, @NonNull EditText phoneEt,
      @NonNull ImageView privacyTipsIv, @NonNull TextView verificationCodeTv) {
    this.rootView = rootView;
    this.checkPrivacyLl = checkPrivacyLl;
    this.phoneEt = phoneEt;
    this.privacyTipsIv = privacyTipsIv;
    this.verificationCodeTv = verificationCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root keeps parent-derived LayoutParams; a
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_verification_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.check_privacy_ll;
      // The include is found as a plain View and handed to the nested bind, which resolves the
      // views inside it.
      View checkPrivacyLl = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyLl == null) {
        break missingId;
      }
      ViewCheckPrivacyLayoutBinding binding_checkPrivacyLl = ViewCheckPrivacyLayoutBinding.bind(checkPrivacyLl);

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.privacy_tips_iv;
      ImageView privacyTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTipsIv == null) {
        break missingId;
      }

      id = R.id.verification_code_tv;
      TextView verificationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout's root has
      // another type.
      return new FragmentVerificationCodeLoginBinding((LinearLayout) rootView, binding_checkPrivacyLl,
          phoneEt, privacyTipsIv, verificationCodeTv);
    }
    // Only the first missing id is named, because the block breaks out on the first null lookup
    // and skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
