/*
 * Holds typed references to the activity_cancel_account layout: a LinearLayout root with a confirm
 * button text, two content texts, a read-content text and an ImmersiveToolbar. inflate builds the
 * view tree and passes its root to bind, which looks each child up by id beneath that root. The
 * holder is created only when all five are found, so no public field is ever null; otherwise a
 * NullPointerException names the first missing id.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.widget.ImmersiveToolbar;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmCancellationBtnTv;

  @NonNull
  public final TextView contentText1;

  @NonNull
  public final TextView contentText2;

  @NonNull
  public final TextView readContentTv;

  @NonNull
  public final ImmersiveToolbar toolbarLayout;

  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmCancellationBtnTv, @NonNull TextView contentText1,
      @NonNull TextView contentText2, @NonNull TextView readContentTv,
      @NonNull ImmersiveToolbar toolbarLayout) {
    this.rootView = rootView;
    this.confirmCancellationBtnTv = confirmCancellationBtnTv;
    this.contentText1 = contentText1;
    this.contentText2 = contentText2;
    this.readContentTv = readContentTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked in the order confirm_cancellation_btn_tv, content_text_1,
    // content_text_2, read_content_tv, toolbar_layout; if content_text_2 and toolbar_layout are
    // both absent, content_text_2 is reported.
    missingId: {
      id = R.id.confirm_cancellation_btn_tv;
      TextView confirmCancellationBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancellationBtnTv == null) {
        break missingId;
      }

      id = R.id.content_text_1;
      TextView contentText1 = ViewBindings.findChildViewById(rootView, id);
      if (contentText1 == null) {
        break missingId;
      }

      id = R.id.content_text_2;
      TextView contentText2 = ViewBindings.findChildViewById(rootView, id);
      if (contentText2 == null) {
        break missingId;
      }

      id = R.id.read_content_tv;
      TextView readContentTv = ViewBindings.findChildViewById(rootView, id);
      if (readContentTv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ImmersiveToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, confirmCancellationBtnTv,
          contentText1, contentText2, readContentTv, toolbarLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
