/*
 * Binds the dialog_refund_reason layout to a FrameLayout root, the TextViews cancelBtn and
 * confirmBtn, and the RecyclerView reasonsRv. Both inflate overloads end in bind, which resolves
 * the three children by ID before building the object and throws NullPointerException naming the
 * first missing one.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class DialogRefundReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView reasonsRv;

  private DialogRefundReasonBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull RecyclerView reasonsRv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.reasonsRv = reasonsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is cancel_btn, confirm_btn, reasons_rv; with cancel_btn present but both others
    // absent, the break comes at confirm_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.reasons_rv;
      RecyclerView reasonsRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRv == null) {
        break missingId;
      }

      // Only reached when all three views exist; a non-FrameLayout root fails this cast.
      return new DialogRefundReasonBinding((FrameLayout) rootView, cancelBtn, confirmBtn,
          reasonsRv);
    }
    // id holds the failed lookup's ID; getResourceName maps it to a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
