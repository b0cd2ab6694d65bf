/*
 * Binds the fragment_shanyan_login layout: a LinearLayout root with several text views, an image
 * view and an included privacy section that gets its own nested ViewCheckPrivacyLayoutBinding.
 * inflate creates the tree and calls bind, which resolves check_privacy_ll first, wraps it in the
 * nested binding, then looks up the remaining five views and passes all six to the private
 * constructor. A missing view stops bind with an exception naming its id.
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

public final class FragmentShanyanLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a binding rather than a View, so callers reach the included section's own views
   * through it; its root is the view found under check_privacy_ll.
   */
  @NonNull
  public final ViewCheckPrivacyLayoutBinding checkPrivacyLl;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView otherMobileLoginTv;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final ImageView privacyTipsIv;

  @NonNull
  public final TextView telecomTv;

  private FragmentShanyanLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCheckPrivacyLayoutBinding checkPrivacyLl, @NonNull TextView loginTv,
      @NonNull TextView otherMobileLoginTv, @NonNull TextView phoneNumTv,
      @NonNull ImageView privacyTipsIv, @NonNull TextView telecomTv) {
    this.rootView = rootView;
    this.checkPrivacyLl = checkPrivacyLl;
    this.loginTv = loginTv;
    this.otherMobileLoginTv = otherMobileLoginTv;
    this.phoneNumTv = phoneNumTv;
    this.privacyTipsIv = privacyTipsIv;
    this.telecomTv = telecomTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShanyanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShanyanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root keeps parent-derived LayoutParams; a
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_shanyan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShanyanLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.check_privacy_ll;
      // Found as a plain View, since the nested binding, not this class, deals with the included
      // layout's own root type and children.
      View checkPrivacyLl = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyLl == null) {
        break missingId;
      }
      // The nested binding is built before the other lookups, so a missing login_tv or any later
      // view is reported only after check_privacy_ll has been found and bound.
      ViewCheckPrivacyLayoutBinding binding_checkPrivacyLl = ViewCheckPrivacyLayoutBinding.bind(checkPrivacyLl);

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.other_mobile_login_tv;
      TextView otherMobileLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (otherMobileLoginTv == null) {
        break missingId;
      }

      id = R.id.phone_num_tv;
      TextView phoneNumTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.privacy_tips_iv;
      ImageView privacyTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTipsIv == null) {
        break missingId;
      }

      id = R.id.telecom_tv;
      TextView telecomTv = ViewBindings.findChildViewById(rootView, id);
      if (telecomTv == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view, and the root is cast to
      // LinearLayout, which fails with a ClassCastException for any other root type.
      return new FragmentShanyanLoginBinding((LinearLayout) rootView, binding_checkPrivacyLl,
          loginTv, otherMobileLoginTv, phoneNumTv, privacyTipsIv, telecomTv);
    }
    // Reports the first absent id by resource name, for example one ending in id/telecom_tv when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
