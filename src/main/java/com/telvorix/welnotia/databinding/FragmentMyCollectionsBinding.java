/*
 * Gives typed access to the three required views of the my-collections layout, whose root is a
 * FrameLayout: inflate loads the layout and passes the root to bind, which finds each child by id,
 * throws naming the first one absent, and otherwise builds the instance.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

public final class FragmentMyCollectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView defaultLayout;

  @NonNull
  public final TextView defaultTv;

  /**
   * Uses the same themes_rv id as the main page binding; lookups are confined to this binding's
   * root, so the two layouts do not clash.
   */
  @NonNull
  public final LoadMoreRecycleView themesRv;

  private FragmentMyCollectionsBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView defaultLayout, @NonNull TextView defaultTv,
      @NonNull LoadMoreRecycleView themesRv) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.defaultTv = defaultTv;
    this.themesRv = themesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; it is added to parent afterwards
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in constructor order, so if default_layout and themes_rv were both missing, only
   * default_layout would be named in the exception.
   */
  @NonNull
  public static FragmentMyCollectionsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.default_layout;
      NestedScrollView defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.themes_rv;
      LoadMoreRecycleView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      // The cast requires bind to get the FrameLayout root itself; any other class throws
      // ClassCastException here.
      return new FragmentMyCollectionsBinding((FrameLayout) rootView, defaultLayout, defaultTv,
          themesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
