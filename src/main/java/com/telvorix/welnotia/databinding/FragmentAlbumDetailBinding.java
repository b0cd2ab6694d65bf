/*
 * Binds the fragment_album_detail layout, whose root is a ScrollView, to typed fields for a
 * ViewPager2, a RecyclerView and a TextView. Callers get an instance from inflate or bind; bind
 * resolves big_image_vp, thumbnails_rv and tips_tv in turn and stops at the first that is missing.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.welnotia.R;

public final class FragmentAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ViewPager2 bigImageVp;

  @NonNull
  public final RecyclerView thumbnailsRv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Private so every instance passes through the checks in bind.
   */
  private FragmentAlbumDetailBinding(@NonNull ScrollView rootView, @NonNull ViewPager2 bigImageVp,
      @NonNull RecyclerView thumbnailsRv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.bigImageVp = bigImageVp;
    this.thumbnailsRv = thumbnailsRv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first failed lookup ends the block, so later ids are not searched; if both
      // thumbnails_rv and tips_tv are absent, only thumbnails_rv is reported.
      id = R.id.big_image_vp;
      ViewPager2 bigImageVp = ViewBindings.findChildViewById(rootView, id);
      if (bigImageVp == null) {
        break missingId;
      }

      id = R.id.thumbnails_rv;
      RecyclerView thumbnailsRv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsRv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ScrollView; any other type throws
      // ClassCastException here.
      return new FragmentAlbumDetailBinding((ScrollView) rootView, bigImageVp, thumbnailsRv,
          tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
