/*
 * Binds the dialog_permission_instruction layout to its LinearLayout root and the TextView
 * titleTv. The root is also exposed as container, so only title_tv is looked up by ID in bind.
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

public final class DialogPermissionInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast root rather than found by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleTv;

  private DialogPermissionInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; attachToParent true calls addView on parent, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_permission_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionInstructionBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the container.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Only one lookup, so the message can only name title_tv; if rootView is not a LinearLayout,
    // the cast above throws ClassCastException before this point.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container.
      return new DialogPermissionInstructionBinding((LinearLayout) rootView, container, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
