/*
 * Holds typed references to the activity_browse_images layout: a RelativeLayout root with a back
 * image, a title bar layout, its title text and a ViewPager2. inflate creates the tree and hands
 * its root to bind, which finds each child by id beneath the root and only constructs the holder
 * when all four exist. Otherwise it throws, naming the first id not found.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.welnotia.R;

public final class ActivityBrowseImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityBrowseImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built against the parent but not attached by the inflater; attaching is done by
    // hand below, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.activity_browse_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is back_iv, title_layout, title_tv, viewpager; for example, a layout lacking
    // title_tv and viewpager reports title_tv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast throws a ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityBrowseImagesBinding((RelativeLayout) rootView, backIv, titleLayout,
          titleTv, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
