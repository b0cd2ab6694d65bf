/*
 * Binds the fragment_exchange_code layout, rooted in a LinearLayout, to four typed child views: an
 * EditText, a LinearLayout, a RecyclerView and a TextView. inflate produces the tree and passes
 * its root to bind. bind looks the children up by id in a fixed order and constructs the binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

/**
 * Holds only view references; getRoot returns the same LinearLayout that bind received.
 */
public final class FragmentExchangeCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout recordsLayout;

  @NonNull
  public final RecyclerView recordsRv;

  @NonNull
  public final TextView settleBtn;

  private FragmentExchangeCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEt,
      @NonNull LinearLayout recordsLayout, @NonNull RecyclerView recordsRv,
      @NonNull TextView settleBtn) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.recordsLayout = recordsLayout;
    this.recordsRv = recordsRv;
    this.settleBtn = settleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exchange_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeCodeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.input_et;
      // The type is inferred from the variable. A view with this id that is not an EditText throws
      // ClassCastException here instead of taking the missing-view path.
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.records_layout;
      LinearLayout recordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordsLayout == null) {
        break missingId;
      }

      id = R.id.records_rv;
      RecyclerView recordsRv = ViewBindings.findChildViewById(rootView, id);
      if (recordsRv == null) {
        break missingId;
      }

      id = R.id.settle_btn;
      TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new FragmentExchangeCodeBinding((LinearLayout) rootView, inputEt, recordsLayout,
          recordsRv, settleBtn);
    }
    // For example, a missing settle_btn is reported as com.telvorix.welnotia:id/settle_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
