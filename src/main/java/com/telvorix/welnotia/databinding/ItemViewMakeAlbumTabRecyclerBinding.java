/*
 * Binds the item_view_make_album_tab_recycler layout to typed fields for its LinearLayout root, an
 * arrow ImageView and two TextViews named seq and step. inflate creates the view tree and hands it
 * to bind, while bind on its own can wrap an existing view. bind finds the three children by id
 * and throws instead of returning a partly filled binding.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ItemViewMakeAlbumTabRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView seqTv;

  @NonNull
  public final TextView stepTv;

  private ItemViewMakeAlbumTabRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView seqTv, @NonNull TextView stepTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.seqTv = seqTv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMakeAlbumTabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no container, so root-level layout params are dropped and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMakeAlbumTabRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the new root rather than the parent because attaching is done
    // separately, so bind receives the item view.
    View root = inflater.inflate(R.layout.item_view_make_album_tab_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMakeAlbumTabRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run arrow_iv, seq_tv, step_tv; if seq_tv is absent, step_tv is never searched and id
    // still holds seq_tv's id when the block is left.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.seq_tv;
      TextView seqTv = ViewBindings.findChildViewById(rootView, id);
      if (seqTv == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ItemViewMakeAlbumTabRecyclerBinding((LinearLayout) rootView, arrowIv, seqTv,
          stepTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
