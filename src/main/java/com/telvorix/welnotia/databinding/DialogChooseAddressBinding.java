/*
 * Binds the dialog_choose_address layout, pairing its FrameLayout root with two text views and
 * three LoopWheelView children. Inflation and direct binding both end in bind, which resolves ids
 * in alphabetical order of the id names and refuses to build the object if any id is absent. Once
 * built, the holder's fields stay fixed to that one tree.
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
import com.telvorix.welnotia.widget.loopwheelview.LoopWheelView;

public final class DialogChooseAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * All three pickers share the LoopWheelView type, so the cast at each assignment in bind checks
   * them against that class.
   */
  @NonNull
  public final LoopWheelView cityPicker;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LoopWheelView districtPicker;

  @NonNull
  public final LoopWheelView provincePicker;

  /**
   * Private, so bind's lookups and null checks are the only way to obtain an instance.
   */
  private DialogChooseAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LoopWheelView cityPicker, @NonNull TextView confirmBtn,
      @NonNull LoopWheelView districtPicker, @NonNull LoopWheelView provincePicker) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cityPicker = cityPicker;
    this.confirmBtn = confirmBtn;
    this.districtPicker = districtPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still shapes the root's layout params even though attaching waits for addView.
    View root = inflater.inflate(R.layout.dialog_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The order is alphabetical by id, not by position in the layout, so confirm_btn is checked
    // between city_picker and district_picker, and a missing province_picker is reported only
    // after the four earlier ids were found.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.city_picker;
      LoopWheelView cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.district_picker;
      LoopWheelView districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.province_picker;
      LoopWheelView provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // The passed root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogChooseAddressBinding((FrameLayout) rootView, cancelBtn, cityPicker,
          confirmBtn, districtPicker, provincePicker);
    }
    // Turns the failing id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
