/*
 * Binds the fragment_choose_lora layout, a LinearLayout root holding one required RecyclerView,
 * loras_rv. inflate creates the tree and calls bind, which checks the single child directly
 * instead of using a labeled block.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class FragmentChooseLoraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lorasRv;

  private FragmentChooseLoraBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lorasRv) {
    this.rootView = rootView;
    this.lorasRv = lorasRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLoraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_lora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLoraBinding bind(@NonNull View rootView) {
    // With only one required view, the null check can throw inline; the message gives the full
    // resource name of loras_rv.
    int id = R.id.loras_rv;
    RecyclerView lorasRv = ViewBindings.findChildViewById(rootView, id);
    if (lorasRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new FragmentChooseLoraBinding((LinearLayout) rootView, lorasRv);
  }
}
