/*
 * Gives typed, final references to the views of the dialog_write_address_info layout. An inflate
 * overload builds the view tree and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up all eight required children in a fixed order before it runs
 * the private constructor, so a binding either holds every view or is never created.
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

public final class DialogWriteAddressInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText detailAddressEt;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final EditText receiverEt;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogWriteAddressInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView arrowIv, @NonNull ImageView closeIv, @NonNull TextView confirmBtn,
      @NonNull EditText detailAddressEt, @NonNull EditText mobileEt, @NonNull EditText receiverEt,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.arrowIv = arrowIv;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.detailAddressEt = detailAddressEt;
    this.mobileEt = mobileEt;
    this.receiverEt = receiverEt;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // deferred to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_write_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteAddressInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so a break leaves it naming the view that failed;
      // when several views are absent, the order of these steps decides which one is reported.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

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

      id = R.id.detail_address_et;
      EditText detailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEt == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.receiver_et;
      EditText receiverEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverEt == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the exception below, if the layout root is not a
      // FrameLayout.
      return new DialogWriteAddressInfoBinding((FrameLayout) rootView, addressTv, arrowIv, closeIv,
          confirmBtn, detailAddressEt, mobileEt, receiverEt, rootLayout);
    }
    // Reached only through a break; getResourceName gives the full resource name, so a missing
    // receiver_et yields a message ending in id/receiver_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
