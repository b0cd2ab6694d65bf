/*
 * Holds typed references to the views of the fragment_personal layout so callers need no lookups
 * of their own. The inflate overloads create the view tree from that layout and hand it to bind,
 * which finds each of twenty child views by id and passes them, with the root cast to
 * LinearLayout, to the private constructor. Every field is final and set once, so one binding
 * instance stands for one inflated tree for its whole life. If any looked-up view is absent, bind
 * throws instead of returning a partial binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot; bind casts it to
   * LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView authUserTag;

  @NonNull
  public final AImageView avatarIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final TextView commonUserTag;

  @NonNull
  public final LinearLayout completedAlbumsBtn;

  @NonNull
  public final TextView emptyOrdersTv;

  @NonNull
  public final TextView loadMoreBtn;

  @NonNull
  public final LinearLayout myCollectionsBtn;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LoadMoreRecycleView orderRv;

  @NonNull
  public final LinearLayout ordersLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ViewPager2 pagesVp;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView showAllOrdersBtn;

  @NonNull
  public final TextView toLoginBtn;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView voucherBtn;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling; the constructor itself stores the arguments without checks.
   */
  private FragmentPersonalBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView authUserTag, @NonNull AImageView avatarIv,
      @NonNull CollapsingToolbarLayout collapsingToolBar, @NonNull TextView commonUserTag,
      @NonNull LinearLayout completedAlbumsBtn, @NonNull TextView emptyOrdersTv,
      @NonNull TextView loadMoreBtn, @NonNull LinearLayout myCollectionsBtn,
      @NonNull TextView nickNameTv, @NonNull LoadMoreRecycleView orderRv,
      @NonNull LinearLayout ordersLayout, @NonNull TextView pageTitle,
      @NonNull ViewPager2 pagesVp, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ImageView settingIv, @NonNull TextView showAllOrdersBtn,
      @NonNull TextView toLoginBtn, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView voucherBtn) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authUserTag = authUserTag;
    this.avatarIv = avatarIv;
    this.collapsingToolBar = collapsingToolBar;
    this.commonUserTag = commonUserTag;
    this.completedAlbumsBtn = completedAlbumsBtn;
    this.emptyOrdersTv = emptyOrdersTv;
    this.loadMoreBtn = loadMoreBtn;
    this.myCollectionsBtn = myCollectionsBtn;
    this.nickNameTv = nickNameTv;
    this.orderRv = orderRv;
    this.ordersLayout = ordersLayout;
    this.pageTitle = pageTitle;
    this.pagesVp = pagesVp;
    this.refreshLayout = refreshLayout;
    this.settingIv = settingIv;
    this.showAllOrdersBtn = showAllOrdersBtn;
    this.toLoginBtn = toLoginBtn;
    this.userInfoLayout = userInfoLayout;
    this.voucherBtn = voucherBtn;
  }

  /**
   * Returns the concrete LinearLayout rather than a plain View, so callers get the root's real
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent build LayoutParams from the root's
    // layout_ attributes while leaving the view detached; LayoutInflater would return parent, not
    // the new root, if it attached here.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the root is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is raised with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed ids, including a root inflated elsewhere;
   * lookups run in a fixed order and the first id not found is the one reported.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with one
    // break, while a complete set of views returns from inside the block.
    missingId: {
      // Assigning id before each lookup, not after, is what keeps the error path correct; an
      // assignment moved below its null check would make a failure report the previous view's id.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.auth_user_tag;
      TextView authUserTag = ViewBindings.findChildViewById(rootView, id);
      if (authUserTag == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      AImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.common_user_tag;
      TextView commonUserTag = ViewBindings.findChildViewById(rootView, id);
      if (commonUserTag == null) {
        break missingId;
      }

      id = R.id.completed_albums_btn;
      LinearLayout completedAlbumsBtn = ViewBindings.findChildViewById(rootView, id);
      if (completedAlbumsBtn == null) {
        break missingId;
      }

      id = R.id.empty_orders_tv;
      TextView emptyOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersTv == null) {
        break missingId;
      }

      id = R.id.load_more_btn;
      TextView loadMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBtn == null) {
        break missingId;
      }

      id = R.id.my_collections_btn;
      LinearLayout myCollectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionsBtn == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.order_rv;
      LoadMoreRecycleView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.orders_layout;
      LinearLayout ordersLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.pages_vp;
      ViewPager2 pagesVp = ViewBindings.findChildViewById(rootView, id);
      if (pagesVp == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.show_all_orders_btn;
      TextView showAllOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (showAllOrdersBtn == null) {
        break missingId;
      }

      id = R.id.to_login_btn;
      TextView toLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (toLoginBtn == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.voucher_btn;
      TextView voucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (voucherBtn == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout fails here with a
      // ClassCastException rather than with the missing-view message.
      return new FragmentPersonalBinding((LinearLayout) rootView, appBarLayout, authUserTag,
          avatarIv, collapsingToolBar, commonUserTag, completedAlbumsBtn, emptyOrdersTv,
          loadMoreBtn, myCollectionsBtn, nickNameTv, orderRv, ordersLayout, pageTitle, pagesVp,
          refreshLayout, settingIv, showAllOrdersBtn, toLoginBtn, userInfoLayout, voucherBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, for example one ending in id/voucher_btn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException carrying the name, never as a null
    // field, which keeps the @NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
