/*
 * Binds the dialog_edit_baby_lora_title layout to typed fields: a FrameLayout root, the TextView
 * confirmBtn and the EditText titleInputEt. Both inflate overloads end in bind, which finds every
 * child by ID before calling the private constructor, so an instance never holds a null view.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class DialogEditBabyLoraTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText titleInputEt;

  private DialogEditBabyLoraTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmBtn, @NonNull EditText titleInputEt) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.titleInputEt = titleInputEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBabyLoraTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBabyLoraTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, which still uses
    // parent for layout params; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_baby_lora_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBabyLoraTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in field order, so with both IDs absent the message names confirm_btn.
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.title_input_et;
      EditText titleInputEt = ViewBindings.findChildViewById(rootView, id);
      if (titleInputEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new DialogEditBabyLoraTitleBinding((FrameLayout) rootView, confirmBtn, titleInputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
