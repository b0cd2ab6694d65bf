/*
 * Binds the dialog_sms_security_verification layout to its ConstraintLayout root and a single
 * BaseWebView, verificationWv. Both inflate overloads hand the inflated tree to bind, which looks
 * up verification_wv and fails with NullPointerException if it is absent.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.webview.BaseWebView;

public final class DialogSmsSecurityVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BaseWebView; if the view with ID verification_wv is another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final BaseWebView verificationWv;

  private DialogSmsSecurityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseWebView verificationWv) {
    this.rootView = rootView;
    this.verificationWv = verificationWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sms_security_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsSecurityVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Only one lookup, so a failure always names verification_wv.
    missingId: {
      id = R.id.verification_wv;
      BaseWebView verificationWv = ViewBindings.findChildViewById(rootView, id);
      if (verificationWv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogSmsSecurityVerificationBinding((ConstraintLayout) rootView, verificationWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
