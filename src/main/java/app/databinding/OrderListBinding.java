/*
 * Holds a profile header, an order list and a sub-tab pager as 21 final fields, each taken
 * straight from a constructor argument with no lookup or alias, and returns the LinearLayout root
 * through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.welnotia.view.AImageView;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import binding.BindingHolder;

/**
 * Views of the Mine page (layout 0x7f0c005e): profile header, order list and the sub-tab pager.
 */
public final class OrderListBinding implements BindingHolder {
    public final LinearLayout root;
    public final AppBarLayout appBarLayout;
    /**
     * verifiedView, unverifiedView and loginView are three separate TextViews; this class does not
     * switch between them, so their visibility is left to the caller.
     */
    public final TextView verifiedView;
    public final AImageView avatarView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView unverifiedView;
    /**
     * firstTabLayout and secondTabLayout have no link to viewPager here, so any syncing between
     * tabs and pages must be set up by the code that uses the binding.
     */
    public final LinearLayout firstTabLayout;
    public final TextView emptyView;
    public final TextView entryText;
    public final LinearLayout secondTabLayout;
    public final TextView nicknameView;
    /**
     * orderListView is the project's LoadMoreRecycleView and refreshLayout is a
     * SwipeRefreshLayout; this class only stores them and wires no paging or refresh behaviour.
     */
    public final LoadMoreRecycleView orderListView;
    public final LinearLayout orderContentLayout;
    public final TextView titleView;
    public final ViewPager2 viewPager;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView settingIcon;
    public final TextView serviceText;
    public final TextView loginView;
    public final LinearLayout userInfoLayout;
    public final TextView voucherText;

    /**
     * Nine of these 21 positional arguments are TextView, so swapping two text arguments still
     * compiles but fills the wrong field; no argument is checked for null.
     */
    public OrderListBinding(LinearLayout root, AppBarLayout appBarLayout, TextView verifiedView, AImageView avatarView, CollapsingToolbarLayout collapsingToolbar, TextView unverifiedView, LinearLayout firstTabLayout, TextView emptyView, TextView entryText, LinearLayout secondTabLayout, TextView nicknameView, LoadMoreRecycleView orderListView, LinearLayout orderContentLayout, TextView titleView, ViewPager2 viewPager, SwipeRefreshLayout refreshLayout, ImageView settingIcon, TextView serviceText, TextView loginView, LinearLayout userInfoLayout, TextView voucherText) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.verifiedView = verifiedView;
        this.avatarView = avatarView;
        this.collapsingToolbar = collapsingToolbar;
        this.unverifiedView = unverifiedView;
        this.firstTabLayout = firstTabLayout;
        this.emptyView = emptyView;
        this.entryText = entryText;
        this.secondTabLayout = secondTabLayout;
        this.nicknameView = nicknameView;
        this.orderListView = orderListView;
        this.orderContentLayout = orderContentLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.settingIcon = settingIcon;
        this.serviceText = serviceText;
        this.loginView = loginView;
        this.userInfoLayout = userInfoLayout;
        this.voucherText = voucherText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
