/*
 * Shows the user's profile header above an order list in a collapsing app bar, with a view pager
 * below and swipe-to-refresh. createBinding inflates the layout and checks that every child view
 * exists. setupViews then wires the list, adapter and listeners and fills the header. On its first
 * run, onResume sets up the pager and sends order requests tagged with logTag, which onStop
 * cancels. onStop also records whether the next onResume must send the request again. Between
 * onCreate and onDestroy, LoopBackEvents from EventBus refresh the header, reload the first page
 * or hide the list, and several callbacks receive this fragment to reach its public fields.
 */
package app.welnotia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.User;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.view.AImageView;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiCallbackDispatcher;
import app.api.ViewHelper;
import app.databinding.OrderListBinding;
import app.listeners.ThemeFragmentAdapter;
import app.user.UserCache;
import welnotia.adapter.OrderAdapter;
import app.ui.ActionFragment;
import app.ui.OptionPickerFragment;
import app.ui.OrderListSection;
import base.BaseFragment;
import binding.BindingHolder;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import imageloader.LoadPriority;
import event.LoopBackEvent;
import network.RequestManager;

public class MineFragment extends BaseFragment<OrderListBinding> {
    public static final int DEFAULT_TAB;

    /**
     * This is the tag for every request enqueued here and for the cancel in onStop. As the simple
     * name, it is the same for every instance of this class.
     */
    public final String logTag = getClass().getSimpleName();
    public boolean loaded;
    /**
     * Created in setupViews, which gives it fourthTabListener as its listener; onLoopBack type 1
     * changes one item's state through it.
     */
    public OrderAdapter orderAdapter;
    public ActivityResultLauncher<Intent> pickPhotoLauncher;
    public ActionFragment bottomDialog;
    public OptionPickerFragment loadingDialog;
    public OrderListSection shareDialog;
    /**
     * In this class, pendingImagePath, pendingType and pendingIndex are read only by onLoopBack
     * type 1, which hands them to the adapter and to MakeAlbumActivity.
     */
    public String pendingImagePath;
    public Integer pendingType;
    public Integer pendingId;
    /**
     * onLoopBack type 1 passes this to setItemState and then sets it to -1, so a second type 1
     * event without a new index passes -1.
     */
    public int pendingIndex;
    /**
     * Read by updateTabs: 0 selects firstTabLayout and 1 selects secondTabLayout; any other value
     * selects neither.
     */
    public int currentTab = 0;
    /**
     * Sent as the first getOrderList argument in onResume, set to 0 by onLoopBack type 3, and
     * compared with 0 in onStop to decide whether a reload is needed.
     */
    public int pageIndex = 0;
    /** Set while a page asked for by the load-more entry is on its way. */
    public boolean loadingMore;
    /**
     * Written in onStop, read in onResume and cleared at the end of every onResume, so each stop
     * causes at most one resend.
     */
    private boolean reloadOnResume;
    /**
     * The six callbacks each get this fragment and a distinct number from 0 to 5; firstTabListener
     * receives the order-list results through ApiCallbackDispatcher.
     */
    public final OrderListActionCallback firstTabListener = new OrderListActionCallback(this, 0);
    public final OrderListActionCallback secondTabListener = new OrderListActionCallback(this, 1);
    public final OrderListActionCallback thirdTabListener = new OrderListActionCallback(this, 2);
    public final OrderListActionCallback fourthTabListener = new OrderListActionCallback(this, 3);
    public final OrderListActionCallback fifthTabListener = new OrderListActionCallback(this, 4);
    public final OrderListActionCallback sixthTabListener = new OrderListActionCallback(this, 5);
    /**
     * refreshListener goes to the swipe-refresh layout, pageChangeCallback to the app bar's offset
     * changes, and the one tabClickListener serves seven views.
     */
    public final OrderResultListener refreshListener = new OrderResultListener(this, 1);
    public final OffsetChangedListener pageChangeCallback = new OffsetChangedListener(this, 2);
    public final ClickHandler tabClickListener = new ClickHandler(this, 0);

    // Looks up every required child view; the first one missing is reported by its resource name.
    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // returned unattached.
        View view = inflater.inflate(2131492958, container, false);
        // missingId is reassigned just before each lookup, so when a lookup returns null it still
        // holds that view's ID for the exception below.
        int missingId = 2131296350;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131296350);
        if (appBarLayout != null) {
            missingId = 2131296356;
            TextView verifiedView = (TextView) ViewBindings.findChildViewById(view, 2131296356);
            if (verifiedView != null) {
                missingId = 2131296361;
                AImageView avatarView = (AImageView) ViewBindings.findChildViewById(view, 2131296361);
                if (avatarView != null) {
                    missingId = 2131296417;
                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view,
                            2131296417);
                    if (collapsingToolbar != null) {
                        missingId = 2131296422;
                        TextView unverifiedView = (TextView) ViewBindings.findChildViewById(view, 2131296422);
                        if (unverifiedView != null) {
                            missingId = 2131296423;
                            LinearLayout firstTabLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296423);
                            if (firstTabLayout != null) {
                                missingId = 2131296503;
                                TextView emptyView = (TextView) ViewBindings.findChildViewById(view, 2131296503);
                                if (emptyView != null) {
                                    missingId = 2131296631;
                                    TextView entryText = (TextView) ViewBindings.findChildViewById(view, 2131296631);
                                    if (entryText != null) {
                                        missingId = 2131296703;
                                        LinearLayout secondTabLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                2131296703);
                                        if (secondTabLayout != null) {
                                            missingId = 2131296715;
                                            TextView nicknameView = (TextView) ViewBindings.findChildViewById(view, 2131296715);
                                            if (nicknameView != null) {
                                                missingId = 2131296731;
                                                LoadMoreRecycleView orderListView = (LoadMoreRecycleView) ViewBindings.findChildViewById(
                                                        view, 2131296731);
                                                if (orderListView != null) {
                                                    missingId = 2131296734;
                                                    LinearLayout orderContentLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            2131296734);
                                                    if (orderContentLayout != null) {
                                                        missingId = 2131296752;
                                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view,
                                                                2131296752);
                                                        if (titleView != null) {
                                                            missingId = 2131296754;
                                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                                                    2131296754);
                                                            if (viewPager != null) {
                                                                missingId = 2131296814;
                                                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(
                                                                        view, 2131296814);
                                                                if (refreshLayout != null) {
                                                                    missingId = 2131296894;
                                                                    ImageView settingIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                                            2131296894);
                                                                    if (settingIcon != null) {
                                                                        missingId = 2131296906;
                                                                        TextView serviceText = (TextView) ViewBindings.findChildViewById(view,
                                                                                2131296906);
                                                                        if (serviceText != null) {
                                                                            missingId = 2131296999;
                                                                            TextView loginView = (TextView) ViewBindings.findChildViewById(view,
                                                                                    2131296999);
                                                                            if (loginView != null) {
                                                                                missingId = 2131297034;
                                                                                LinearLayout userInfoLayout = (LinearLayout) ViewBindings.findChildViewById(
                                                                                        view, 2131297034);
                                                                                if (userInfoLayout != null) {
                                                                                    missingId = 2131297054;
                                                                                    TextView voucherText = (TextView) ViewBindings.findChildViewById(
                                                                                            view, 2131297054);
                                                                                    if (voucherText != null) {
                                                                                        // The root is cast to LinearLayout, and the
                                                                                        // arguments must keep the order of
                                                                                        // OrderListBinding's constructor parameters.
                                                                                        return new OrderListBinding((LinearLayout) view,
                                                                                                appBarLayout, verifiedView, avatarView,
                                                                                                collapsingToolbar, unverifiedView,
                                                                                                firstTabLayout, emptyView, entryText,
                                                                                                secondTabLayout, nicknameView,
                                                                                                orderListView, orderContentLayout,
                                                                                                titleView, viewPager, refreshLayout,
                                                                                                settingIcon, serviceText, loginView,
                                                                                                userInfoLayout, voucherText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews(View v) {
        // The top padding pushes the title below the status bar. For example, if
        // getStatusBarHeight returns 72 and dip2px(14f) returns 42, the top padding is 114 and the
        // bottom padding is dip2px(4f).
        this.binding.titleView.setPadding(0, CommonUtils.getStatusBarHeight(requireActivity()) + CommonUtils.dip2px(14f), 0, CommonUtils.dip2px(4f));
        this.binding.collapsingToolbar.setMinimumHeight(CommonUtils.dip2px(52f));
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item order.
        this.binding.orderListView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // Each item is separated by a transparent 12-unit gap, not by a drawn line.
        this.binding.orderListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity()).size(CommonUtils.dip2px(12f)).colorResId(R.color.color_transparent).build());
        this.orderAdapter = new OrderAdapter(requireActivity());
        this.binding.orderListView.setAdapter(this.orderAdapter);
        // Load-more is off, so the list only shows what a single order request returns.
        this.binding.orderListView.setCanLoadMore(false);
        this.orderAdapter.listener = this.fourthTabListener;
        ((SimpleItemAnimator) this.binding.orderListView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The handler receives the clicked View in onClick, so it must tell all seven sources
        // apart; a new clickable view added here must be handled there too.
        this.binding.firstTabLayout.setOnClickListener(this.tabClickListener);
        this.binding.secondTabLayout.setOnClickListener(this.tabClickListener);
        this.binding.serviceText.setOnClickListener(this.tabClickListener);
        this.binding.loginView.setOnClickListener(this.tabClickListener);
        this.binding.settingIcon.setOnClickListener(this.tabClickListener);
        this.binding.voucherText.setOnClickListener(this.tabClickListener);
        this.binding.entryText.setOnClickListener(this.tabClickListener);
        this.binding.appBarLayout.addOnOffsetChangedListener(this.pageChangeCallback);
        this.binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
        this.binding.refreshLayout.setOnRefreshListener(this.refreshListener);
        // Both calls read binding, so they can only run after createBinding has produced it.
        updateTabs();
        refreshUserInfo();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The launcher is registered before onCreate, as AndroidX requires; registering once the
        // fragment has reached STARTED throws IllegalStateException.
        this.pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OrderResultListener(this, 0));
    }

    /**
     * This is paired with the call in onDestroy. Both pass this same instance to the default
     * EventBus.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment and still
        // deliver onLoopBack to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * onResume may run many times. The pager setup and the first order request happen only on the
     * first run, guarded by firstResume. After a stop before the first page arrived, the order
     * request is sent again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.firstResume) {
            this.firstResume = false;
            // With user input off, the pager only changes pages when code asks it to.
            this.binding.viewPager.setUserInputEnabled(false);
            // Keeps up to two pages on each side of the current one alive.
            this.binding.viewPager.setOffscreenPageLimit(2);
            this.binding.viewPager.setAdapter(new ThemeFragmentAdapter(requireActivity(), 1));
            // Only a logged-in user gets an order request; otherwise the empty view shows the
            // empty-content text and nothing is sent.
            if (UserCache.isLoggedIn()) {
                RequestManager.getInstance().enqueue(ViewHelper.getLoraApi()
                        .getOrderList(this.pageIndex, 3, false), new ApiCallbackDispatcher(this.firstTabListener, 13), this.logTag);
            } else {
                this.binding.emptyView.setText(R.string.content_empty);
            }
        } else if (this.reloadOnResume && UserCache.isLoggedIn()) {
            // Reached only on later resumes, and only when the last onStop found pageIndex at 0
            // and the user is still logged in.
            RequestManager.getInstance().enqueue(ViewHelper.getLoraApi()
                    .getOrderList(this.pageIndex, 3, false), new ApiCallbackDispatcher(this.firstTabListener, 13), this.logTag);
        }
        // Cleared on every path, including the first run, so a stale flag cannot trigger a reload
        // on a later resume.
        this.reloadOnResume = false;
    }

    /**
     * This cancels every request enqueued with logTag, including the order requests from onResume
     * and onLoopBack.
     */
    @Override
    public final void onStop() {
        super.onStop();
        // Cancels every request with this tag, including requests from other live instances,
        // because logTag is the same for all of them.
        RequestManager.getInstance().cancel(this.logTag);
        // A cancelled page never arrives, so the flag is cleared here or load-more would stay
        // blocked.
        this.loadingMore = false;
        // Example: stopping with pageIndex 0 sets the flag, so the next onResume asks for page 0
        // again; stopping with pageIndex 2 sends nothing.
        this.reloadOnResume = this.pageIndex == 0;
    }

    public final void refreshUserInfo() {
        // When logged in, exactly one of unverifiedView and verifiedView is visible, chosen by
        // user.isAuth().
        if (UserCache.isLoggedIn()) {
            User user = UserCache.getLoginUser();
            this.binding.avatarView.setImage(user.getAvatarUrl(), LoadPriority.CIRCULAR);
            this.binding.loginView.setVisibility(View.GONE);
            this.binding.userInfoLayout.setVisibility(View.VISIBLE);
            this.binding.nicknameView.setText(user.getNickname());
            this.binding.unverifiedView.setVisibility(!user.isAuth() ? View.VISIBLE : View.GONE);
            this.binding.verifiedView.setVisibility(user.isAuth() ? View.VISIBLE : View.GONE);
            return;
        }
        // When logged out, the nickname and auth badges are not reset; they stay hidden only
        // because userInfoLayout is gone.
        this.binding.avatarView.setImage(R.drawable.default_avatar, LoadPriority.CIRCULAR);
        this.binding.loginView.setVisibility(View.VISIBLE);
        this.binding.userInfoLayout.setVisibility(View.GONE);
    }

    public final void updateTabs() {
        this.binding.firstTabLayout.setSelected(this.currentTab == 0);
        this.binding.secondTabLayout.setSelected(this.currentTab == 1);
    }

    /**
     * MAIN delivery runs the handler on the main thread, which the view and adapter calls below
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        switch (event.type) {
            case 1:
                // setItemState must read pendingIndex before the next line clears it.
                this.orderAdapter.setItemState(100, this.pendingIndex);
                this.pendingIndex = -1;
                // The image path and type saved earlier go to MakeAlbumActivity together with the
                // fixed values 100 and 3.
                MakeAlbumActivity.startWithOrder(requireActivity(), this.pendingImagePath, 100, this.pendingType, 3);
                return;
            case 3:
                refreshUserInfo();
                // pageIndex is reset before the request, so a later onStop sees 0 and sets
                // reloadOnResume.
                this.pageIndex = 0;
                RequestManager.getInstance().enqueue(ViewHelper.getLoraApi().getOrderList(0, 3, false), new ApiCallbackDispatcher(this.firstTabListener, 13), this.logTag);
                return;
            case 4:
                refreshUserInfo();
                // The empty view is shown and the order content hidden; the adapter's items are
                // not cleared.
                this.binding.emptyView.setVisibility(View.VISIBLE);
                this.binding.emptyView.setText(R.string.content_empty);
                this.binding.orderContentLayout.setVisibility(View.GONE);
                return;
            // Type 2 and any other type are ignored.
            default:
                return;
        }
    }

    static {
        DEFAULT_TAB = 0;
    }
}
