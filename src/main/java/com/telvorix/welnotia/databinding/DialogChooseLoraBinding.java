/*
 * Binds the dialog_choose_lora layout: inflate builds the RelativeLayout tree and forwards it to
 * bind, which requires an ImageView and a RecyclerView beneath the root. It looks them up in that
 * order and throws on the first absent one.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class DialogChooseLoraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView lorasRv;

  /**
   * Reached only through bind, once both views are known to exist.
   */
  private DialogChooseLoraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull RecyclerView lorasRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.lorasRv = lorasRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, provides the root's layout params even though attaching happens
    // afterwards via addView.
    View root = inflater.inflate(R.layout.dialog_choose_lora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLoraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // close_iv is checked before loras_rv, so if both are absent only close_iv is named.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.loras_rv;
      RecyclerView lorasRv = ViewBindings.findChildViewById(rootView, id);
      if (lorasRv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new DialogChooseLoraBinding((RelativeLayout) rootView, closeIv, lorasRv);
    }
    // Maps the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
