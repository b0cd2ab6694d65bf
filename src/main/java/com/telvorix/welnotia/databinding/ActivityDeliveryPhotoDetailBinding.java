/*
 * Holds typed references to the activity_delivery_photo_detail layout: a ConstraintLayout root
 * with a copy-link text, a photo RecyclerView and a Toolbar. inflate builds the tree and hands it
 * to bind, which resolves the three children by id beneath the root and returns a holder only when
 * all are found. Otherwise bind throws, naming the first id it could not find.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ActivityDeliveryPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyLinkTv;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeliveryPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyLinkTv, @NonNull RecyclerView photoRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.copyLinkTv = copyLinkTv;
    this.photoRv = photoRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so the parent's layout params still apply; a null
    // parent is only valid with attachToParent false.
    View root = inflater.inflate(R.layout.activity_delivery_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryPhotoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup runs copy_link_tv, photo_rv, then toolbar; with photo_rv and toolbar both absent, the
    // error names photo_rv.
    missingId: {
      id = R.id.copy_link_tv;
      TextView copyLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkTv == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ActivityDeliveryPhotoDetailBinding((ConstraintLayout) rootView, copyLinkTv,
          photoRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
