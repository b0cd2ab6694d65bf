/*
 * Binds the fragment_choose_theme layout to typed fields, so callers reach its eighteen child
 * views without their own lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind fetches each required child by id in a fixed order and constructs
 * the binding only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

/**
 * The constructor is private, so instances come only from bind or inflate. bind never constructs
 * while any lookup returned null, so every public field is final and non-null in a built binding.
 */
public final class FragmentChooseThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ageRv;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final LinearLayout chooseCommonThemesLayout;

  @NonNull
  public final TextView chooseFromCollectionsBtn;

  @NonNull
  public final TextView chooseThemeLimitTextTv;

  @NonNull
  public final TextView chooseThemeTotalBtn;

  @NonNull
  public final HorizontalScrollView conditionHsv;

  @NonNull
  public final TextView confirmToOrderBtn;

  @NonNull
  public final TextView defaultTextTv;

  @NonNull
  public final RecyclerView genderRv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LinearLayout optionsDetailContainer;

  /**
   * Typed LinearLayout, because bind reads results_rv into a LinearLayout variable. The layout
   * must therefore declare that id on a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout resultsRv;

  /**
   * Typed to the project's LoadMoreRecycleView. The view with id themes_rv must have that type, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LoadMoreRecycleView themesRv;

  @NonNull
  public final TextView totalThemeCountTv;

  /**
   * Takes its arguments in the same order as the fields, and bind is its only caller. Adding a
   * view means changing the fields, this signature and the call in bind together.
   */
  private FragmentChooseThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ageRv, @NonNull TextView ageTv, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView categoryRv, @NonNull TextView categoryTv,
      @NonNull LinearLayout chooseCommonThemesLayout, @NonNull TextView chooseFromCollectionsBtn,
      @NonNull TextView chooseThemeLimitTextTv, @NonNull TextView chooseThemeTotalBtn,
      @NonNull HorizontalScrollView conditionHsv, @NonNull TextView confirmToOrderBtn,
      @NonNull TextView defaultTextTv, @NonNull RecyclerView genderRv, @NonNull TextView genderTv,
      @NonNull LinearLayout optionsDetailContainer, @NonNull LinearLayout resultsRv,
      @NonNull LoadMoreRecycleView themesRv, @NonNull TextView totalThemeCountTv) {
    this.rootView = rootView;
    this.ageRv = ageRv;
    this.ageTv = ageTv;
    this.bottomLayout = bottomLayout;
    this.categoryRv = categoryRv;
    this.categoryTv = categoryTv;
    this.chooseCommonThemesLayout = chooseCommonThemesLayout;
    this.chooseFromCollectionsBtn = chooseFromCollectionsBtn;
    this.chooseThemeLimitTextTv = chooseThemeLimitTextTv;
    this.chooseThemeTotalBtn = chooseThemeTotalBtn;
    this.conditionHsv = conditionHsv;
    this.confirmToOrderBtn = confirmToOrderBtn;
    this.defaultTextTv = defaultTextTv;
    this.genderRv = genderRv;
    this.genderTv = genderTv;
    this.optionsDetailContainer = optionsDetailContainer;
    this.resultsRv = resultsRv;
    this.themesRv = themesRv;
    this.totalThemeCountTv = totalThemeCountTv;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the layout's root
   * element are not applied.
   */
  @NonNull
  public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout parameters from it, and attaching is
   * always passed as false. When attachToParent is true, the root is added with addView
   * afterwards, and a null parent then throws NullPointerException. bind receives the inflated
   * root, not the parent.
   */
  @NonNull
  public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseThemeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Lookups
    // run in field order: if both age_tv and gender_tv are missing, the break happens at age_tv
    // and only that id is reported.
    missingId: {
      id = R.id.age_rv;
      // The result type is inferred from the variable. A view of another type carrying this id
      // throws ClassCastException here instead of taking the missing-view path.
      RecyclerView ageRv = ViewBindings.findChildViewById(rootView, id);
      if (ageRv == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.choose_common_themes_layout;
      LinearLayout chooseCommonThemesLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCommonThemesLayout == null) {
        break missingId;
      }

      id = R.id.choose_from_collections_btn;
      TextView chooseFromCollectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromCollectionsBtn == null) {
        break missingId;
      }

      id = R.id.choose_theme_limit_text_tv;
      TextView chooseThemeLimitTextTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseThemeLimitTextTv == null) {
        break missingId;
      }

      id = R.id.choose_theme_total_btn;
      TextView chooseThemeTotalBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseThemeTotalBtn == null) {
        break missingId;
      }

      id = R.id.condition_hsv;
      HorizontalScrollView conditionHsv = ViewBindings.findChildViewById(rootView, id);
      if (conditionHsv == null) {
        break missingId;
      }

      id = R.id.confirm_to_order_btn;
      TextView confirmToOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmToOrderBtn == null) {
        break missingId;
      }

      id = R.id.default_text_tv;
      TextView defaultTextTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextTv == null) {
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

      id = R.id.options_detail_container;
      LinearLayout optionsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsDetailContainer == null) {
        break missingId;
      }

      id = R.id.results_rv;
      LinearLayout resultsRv = ViewBindings.findChildViewById(rootView, id);
      if (resultsRv == null) {
        break missingId;
      }

      id = R.id.themes_rv;
      LoadMoreRecycleView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      id = R.id.total_theme_count_tv;
      TextView totalThemeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalThemeCountTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentChooseThemeBinding((RelativeLayout) rootView, ageRv, ageTv, bottomLayout,
          categoryRv, categoryTv, chooseCommonThemesLayout, chooseFromCollectionsBtn,
          chooseThemeLimitTextTv, chooseThemeTotalBtn, conditionHsv, confirmToOrderBtn,
          defaultTextTv, genderRv, genderTv, optionsDetailContainer, resultsRv, themesRv,
          totalThemeCountTv);
    }
    // Turns the numeric id into its full resource name, such as com.telvorix.welnotia:id/age_rv, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
