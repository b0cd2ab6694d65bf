/*
 * Holds typed references to the activity_home layout: a RelativeLayout root with a bottom bar, a
 * ViewPager2 container, and two tab layouts each paired with a text view. inflate builds the tree
 * and passes its root to bind, which looks up the six children by id beneath that root. The holder
 * exists only when every child is found, so all public fields are non-null; otherwise a
 * NullPointerException names the first missing id.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.welnotia.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final ViewPager2 containerVp;

  @NonNull
  public final RelativeLayout homeTab;

  @NonNull
  public final TextView homeTabTv;

  @NonNull
  public final RelativeLayout myPageTab;

  @NonNull
  public final TextView myPageTv;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull ViewPager2 containerVp,
      @NonNull RelativeLayout homeTab, @NonNull TextView homeTabTv,
      @NonNull RelativeLayout myPageTab, @NonNull TextView myPageTv) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.containerVp = containerVp;
    this.homeTab = homeTab;
    this.homeTabTv = homeTabTv;
    this.myPageTab = myPageTab;
    this.myPageTv = myPageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; the explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked as bottom_bar_layout, container_vp, home_tab, home_tab_tv, my_page_tab,
    // my_page_tv; if home_tab_tv and my_page_tv are both missing, home_tab_tv is reported because
    // it comes first.
    missingId: {
      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.container_vp;
      ViewPager2 containerVp = ViewBindings.findChildViewById(rootView, id);
      if (containerVp == null) {
        break missingId;
      }

      id = R.id.home_tab;
      RelativeLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.home_tab_tv;
      TextView homeTabTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTabTv == null) {
        break missingId;
      }

      id = R.id.my_page_tab;
      RelativeLayout myPageTab = ViewBindings.findChildViewById(rootView, id);
      if (myPageTab == null) {
        break missingId;
      }

      id = R.id.my_page_tv;
      TextView myPageTv = ViewBindings.findChildViewById(rootView, id);
      if (myPageTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityHomeBinding((RelativeLayout) rootView, bottomBarLayout, containerVp,
          homeTab, homeTabTv, myPageTab, myPageTv);
    }
    // The numeric id is turned into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
