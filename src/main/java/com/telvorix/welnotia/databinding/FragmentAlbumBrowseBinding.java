/*
 * Wraps the fragment_album_browse layout, exposing its root RelativeLayout and three required
 * children as final fields. inflate builds the tree and defers to bind, which checks check_iv,
 * picture_vp and toolbar in that order and constructs the binding only when all three are found.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.ImageViewPager;

public final class FragmentAlbumBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageViewPager pictureVp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentAlbumBrowseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIv,
      @NonNull ImageViewPager pictureVp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.pictureVp = pictureVp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the root is added exactly once; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_album_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBrowseBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.picture_vp;
      // The lookup is typed by the variable, so a view with this id but of another class raises
      // ClassCastException rather than a missing-view error.
      ImageViewPager pictureVp = ViewBindings.findChildViewById(rootView, id);
      if (pictureVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAlbumBrowseBinding((RelativeLayout) rootView, checkIv, pictureVp, toolbar);
    }
    // If toolbar is absent, id still holds R.id.toolbar here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
