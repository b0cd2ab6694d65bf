/*
 * Binds the dialog_privacy layout to a ConstraintLayout root and five children: the TextViews
 * agreeTv, privacyTextTv and quitTv, the LinearLayout contentLayout and the ImageView
 * headerTitleIv. The inflate overloads create the view and route it through bind, which fetches
 * each child by ID in a fixed order and builds the binding only if none is missing. Its root type
 * differs from the FrameLayout used by several other dialog bindings here, so getRoot returns
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView headerTitleIv;

  @NonNull
  public final TextView privacyTextTv;

  @NonNull
  public final TextView quitTv;

  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout contentLayout, @NonNull ImageView headerTitleIv,
      @NonNull TextView privacyTextTv, @NonNull TextView quitTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.contentLayout = contentLayout;
    this.headerTitleIv = headerTitleIv;
    this.privacyTextTv = privacyTextTv;
    this.quitTv = quitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root keeps only its own layout
    // attributes and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split out: the inflater gets false, then addView runs only for attachToParent,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks agree_tv, content_layout, header_title_iv, privacy_text_tv and quit_tv in turn; if
    // only quit_tv is absent, the first four lookups succeed and the exception names quit_tv.
    missingId: {
      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_title_iv;
      ImageView headerTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleIv == null) {
        break missingId;
      }

      id = R.id.privacy_text_tv;
      TextView privacyTextTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextTv == null) {
        break missingId;
      }

      id = R.id.quit_tv;
      TextView quitTv = ViewBindings.findChildViewById(rootView, id);
      if (quitTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, agreeTv, contentLayout,
          headerTitleIv, privacyTextTv, quitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
