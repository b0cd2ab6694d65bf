/*
 * Binds the dialog_settle_voucher_result layout to a FrameLayout root and three TextViews:
 * confirmBtn, failedReasonTv and resultTv. The inflate overloads build the view tree and pass it
 * to bind, which looks each child up by ID and constructs the binding only when all are present,
 * so every public field is non-null.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class DialogSettleVoucherResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView failedReasonTv;

  @NonNull
  public final TextView resultTv;

  private DialogSettleVoucherResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmBtn, @NonNull TextView failedReasonTv,
      @NonNull TextView resultTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.failedReasonTv = failedReasonTv;
    this.resultTv = resultTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettleVoucherResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettleVoucherResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of the flag; when attachToParent is true, addView runs next
    // and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_settle_voucher_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettleVoucherResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run confirm_btn, failed_reason_tv, result_tv; if failed_reason_tv and result_tv are
    // both missing, the message names failed_reason_tv.
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.failed_reason_tv;
      TextView failedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (failedReasonTv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new DialogSettleVoucherResultBinding((FrameLayout) rootView, confirmBtn, failedReasonTv,
          resultTv);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
