/*
 * Gives typed access to the views of the main page layout, so calling code can use fields instead
 * of repeated id lookups. Either inflate overload inflates the layout and passes its root to bind.
 * bind searches that root for twenty required children by id in a fixed order and throws on the
 * first one that is absent. Otherwise it hands the root and all twenty views to the private
 * constructor. An instance holds only these final references, and getRoot gives back the root that
 * bind received.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

public final class FragmentMainPageBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts its argument to FrameLayout before storing it,
   * so a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView ageRv;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ScrollView bgSv;

  @NonNull
  public final TextView bottomMakeGalleryBtn;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final RecyclerView genderRv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final TextView makeGalleryBtn;

  @NonNull
  public final LinearLayout optionsDetailContainer;

  @NonNull
  public final FrameLayout optionsLayout;

  /**
   * Declared as LoadMoreRecycleView rather than plain RecyclerView, so the view carrying themes_rv
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final LoadMoreRecycleView themesRv;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final RelativeLayout titleContentLayout;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView toCustomerServiceBtn;

  @NonNull
  public final TextView totalThemeCountTv;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; the
   * parameter order must stay in step with the argument list at the end of bind.
   */
  private FragmentMainPageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView ageRv,
      @NonNull TextView ageTv, @NonNull AppBarLayout appBarLayout, @NonNull ImageView bgIv,
      @NonNull ScrollView bgSv, @NonNull TextView bottomMakeGalleryBtn,
      @NonNull RecyclerView categoryRv, @NonNull TextView categoryTv,
      @NonNull CollapsingToolbarLayout collapsingToolBar, @NonNull RecyclerView genderRv,
      @NonNull TextView genderTv, @NonNull TextView makeGalleryBtn,
      @NonNull LinearLayout optionsDetailContainer, @NonNull FrameLayout optionsLayout,
      @NonNull LoadMoreRecycleView themesRv, @NonNull RelativeLayout titleBarLayout,
      @NonNull RelativeLayout titleContentLayout, @NonNull ImageView titleIv,
      @NonNull TextView toCustomerServiceBtn, @NonNull TextView totalThemeCountTv) {
    this.rootView = rootView;
    this.ageRv = ageRv;
    this.ageTv = ageTv;
    this.appBarLayout = appBarLayout;
    this.bgIv = bgIv;
    this.bgSv = bgSv;
    this.bottomMakeGalleryBtn = bottomMakeGalleryBtn;
    this.categoryRv = categoryRv;
    this.categoryTv = categoryTv;
    this.collapsingToolBar = collapsingToolBar;
    this.genderRv = genderRv;
    this.genderTv = genderTv;
    this.makeGalleryBtn = makeGalleryBtn;
    this.optionsDetailContainer = optionsDetailContainer;
    this.optionsLayout = optionsLayout;
    this.themesRv = themesRv;
    this.titleBarLayout = titleBarLayout;
    this.titleContentLayout = titleContentLayout;
    this.titleIv = titleIv;
    this.toCustomerServiceBtn = toCustomerServiceBtn;
    this.totalThemeCountTv = totalThemeCountTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters derived
   * from a container.
   */
  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so inflate returns the layout root itself, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_main_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so an inflated layout missing any required id fails the same
    // way as a direct bind call.
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor parameters and each is null-checked at once,
   * so only the first absent view is reported: if age_rv and title_iv were both missing, the
   * exception names age_rv, whose check comes first.
   */
  @NonNull
  public static FragmentMainPageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id is declared before the label so the value assigned just before a break is still in scope
    // after the block ends.
    missingId: {
      id = R.id.age_rv;
      // findChildViewById is generic and the result is cast to the variable's type on assignment,
      // so an id found on a view of another class throws ClassCastException rather than yielding
      // null.
      RecyclerView ageRv = ViewBindings.findChildViewById(rootView, id);
      if (ageRv == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_sv;
      ScrollView bgSv = ViewBindings.findChildViewById(rootView, id);
      if (bgSv == null) {
        break missingId;
      }

      id = R.id.bottom_make_gallery_btn;
      TextView bottomMakeGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomMakeGalleryBtn == null) {
        break missingId;
      }

      id = R.id.category_rv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.gender_rv;
      RecyclerView genderRv = ViewBindings.findChildViewById(rootView, id);
      if (genderRv == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.make_gallery_btn;
      TextView makeGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeGalleryBtn == null) {
        break missingId;
      }

      id = R.id.options_detail_container;
      LinearLayout optionsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsDetailContainer == null) {
        break missingId;
      }

      id = R.id.options_layout;
      FrameLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.themes_rv;
      LoadMoreRecycleView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_content_layout;
      RelativeLayout titleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleContentLayout == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.to_customer_service_btn;
      TextView toCustomerServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (toCustomerServiceBtn == null) {
        break missingId;
      }

      id = R.id.total_theme_count_tv;
      TextView totalThemeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalThemeCountTv == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass; the cast applies to the argument itself, so
      // bind must be given the layout root, not one of its children.
      return new FragmentMainPageBinding((FrameLayout) rootView, ageRv, ageTv, appBarLayout, bgIv,
          bgSv, bottomMakeGalleryBtn, categoryRv, categoryTv, collapsingToolBar, genderRv, genderTv,
          makeGalleryBtn, optionsDetailContainer, optionsLayout, themesRv, titleBarLayout,
          titleContentLayout, titleIv, toCustomerServiceBtn, totalThemeCountTv);
    }
    // Converts the numeric id into its package:type/entry resource name for the message; this call
    // throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; the text ends with the resolved name, such
    // as id/age_rv when that lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
