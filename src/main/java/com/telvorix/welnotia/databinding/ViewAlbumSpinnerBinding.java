/*
 * Wraps the view_album_spinner layout, a LinearLayout root holding one Spinner, so callers get the
 * spinner through a field. inflate builds the layout and delegates to bind. bind looks up
 * toolbar_spinner once and throws a NullPointerException carrying its resource name if it is
 * absent.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ViewAlbumSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner toolbarSpinner;

  private ViewAlbumSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner toolbarSpinner) {
    this.rootView = rootView;
    this.toolbarSpinner = toolbarSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlbumSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlbumSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching: parent contributes layout params only, and the
    // addView below attaches the root when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_album_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlbumSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.toolbar_spinner;
      Spinner toolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewAlbumSpinnerBinding((LinearLayout) rootView, toolbarSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
