/*
 * Binds the item_view_my_loras layout to typed fields for its ConstraintLayout root, an AImageView
 * photo and six TextViews, one of them the make-album button. Either inflate overload builds the
 * view tree and then calls bind, which can also wrap a view the caller inflated. bind resolves
 * every child by id before calling the private constructor, so a returned binding has all seven
 * child fields filled.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewMyLorasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final TextView makeAlbumBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AImageView photoIv;

  @NonNull
  public final TextView weightTv;

  private ItemViewMyLorasBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageTv,
      @NonNull TextView genderTv, @NonNull TextView heightTv, @NonNull TextView makeAlbumBtn,
      @NonNull TextView nameTv, @NonNull AImageView photoIv, @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.genderTv = genderTv;
    this.heightTv = heightTv;
    this.makeAlbumBtn = makeAlbumBtn;
    this.nameTv = nameTv;
    this.photoIv = photoIv;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMyLorasBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_* attributes have nothing to resolve
    // against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyLorasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_view_my_loras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMyLorasBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The seven lookups run in the order age, gender, height, make_album_btn, name, photo, weight.
    // When several views are missing, only the first in that order is reported, so a layout
    // lacking both height_tv and name_tv fails naming height_tv.
    missingId: {
      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.make_album_btn;
      TextView makeAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeAlbumBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // photo_iv must be an AImageView in the layout, since the found view is assigned to that
      // type.
      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even when
      // all children were found.
      return new ItemViewMyLorasBinding((ConstraintLayout) rootView, ageTv, genderTv, heightTv,
          makeAlbumBtn, nameTv, photoIv, weightTv);
    }
    // getResourceName turns the failed id into package:type/entry form, for example
    // com.telvorix.welnotia:id/weight_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
