/*
 * Shows a two-column staggered list of themes under a collapsing header with a banner.
 * createBinding inflates and checks the views, and setupViews sizes the header from the status bar
 * and screen width and attaches the listeners. onResume loads the first page on the first run,
 * attaches the app-bar offset listener and starts a CountdownScrollHandler on the main looper.
 * onPause stops that handler's messages, onStop cancels requests by logTag and detaches the offset
 * listener, and onDestroy discards the handler. Results from pageAdultTheme go to a
 * ResponseHandler that holds this fragment.
 */
package app.welnotia.ui;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.retrofit.request.PageSizeRequest;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import java.util.ArrayList;

import welnotia.adapter.ThemeListAdapter;
import app.api.AppHelper;
import app.databinding.AutoScrollBinding;
import app.events.ClickDispatcher;
import app.listeners.CountdownScrollHandler;
import app.listeners.ResponseHandler;
import base.BaseFragment;
import binding.BindingHolder;
import network.RequestManager;
import ui.HomeListener;

/**
 * Theme list fragment with a banner header. Its CountdownScrollHandler lives across onResume,
 * onPause and onDestroy.
 */
public class ThemeFeedFragment extends BaseFragment<AutoScrollBinding> {
    public static final int DEFAULT_PAGE;

    /**
     * The tag is getClass().toString(), e.g. "class app.welnotia.ui.ThemeFeedFragment", so it is
     * shared by all instances. onStop cancels by it.
     */
    public final String logTag = getClass().toString();
    public ThemeListAdapter themeAdapter;
    public HomeListener hostCallback;
    /**
     * Created lazily in onResume on the main looper; onPause clears its messages but keeps it, and
     * onDestroy clears and nulls it.
     */
    public CountdownScrollHandler handler;
    /**
     * Sent as the first PageSizeRequest value; onStop compares it with 0 to decide whether
     * onResume loads again.
     */
    public int pageNumber = 0;
    public boolean firstLoad = true;

    /**
     * Two separate AlbumFragmentListener instances are built the same way; one handles the
     * adapter's collect clicks and the other handles load-more.
     */
    public final RefundResultCallback primaryListener = new RefundResultCallback(this, 0);
    public final RefundResultCallback secondaryListener = new RefundResultCallback(this, 1);
    public final AlbumFragmentListener itemClickListener = new AlbumFragmentListener(this);
    public final AlbumFragmentListener loadMoreListener = new AlbumFragmentListener(this);
    public final OffsetChangedListener scrollListener = new OffsetChangedListener(this, 0);
    /**
     * One ClickDispatcher handles bannerText, hintText and topBarText and is told apart by the
     * View it receives.
     */
    public final ClickDispatcher viewClickListener = new ClickDispatcher(21, this);

    public Integer pendingId;

    // Looks up every required child view; the first one missing is reported by its resource name.
    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container, which only supplies layout parameters.
        View view = inflater.inflate(2131492941, container, false);
        // Reassigned before each lookup, so when a lookup returns null it holds the ID named in
        // the exception.
        int missingId = 2131296350;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131296350);
        if (appBarLayout != null) {
            missingId = 2131296368;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, 2131296368);
            if (bannerImage != null) {
                missingId = 2131296369;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131296369);
                if (scrollView != null) {
                    missingId = 2131296375;
                    TextView bannerText = (TextView) ViewBindings.findChildViewById(view, 2131296375);
                    if (bannerText != null) {
                        missingId = 2131296417;
                        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view,
                                2131296417);
                        if (collapsingToolbar != null) {
                            missingId = 2131296640;
                            TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131296640);
                            if (hintText != null) {
                                missingId = 2131296783;
                                View spaceView = ViewBindings.findChildViewById(view, 2131296783);
                                if (spaceView != null) {
                                    missingId = 2131296912;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131296912) != null) {
                                        missingId = 2131296986;
                                        LoadMoreRecycleView themeListView = (LoadMoreRecycleView) ViewBindings.findChildViewById(view,
                                                2131296986);
                                        if (themeListView != null) {
                                            missingId = 2131296992;
                                            RelativeLayout topBarLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                    2131296992);
                                            if (topBarLayout != null) {
                                                missingId = 2131296993;
                                                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                        2131296993);
                                                if (headerLayout != null) {
                                                    missingId = 2131296995;
                                                    ImageView topBarIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                            2131296995);
                                                    if (topBarIcon != null) {
                                                        missingId = 2131296998;
                                                        TextView topBarText = (TextView) ViewBindings.findChildViewById(view,
                                                                2131296998);
                                                        if (topBarText != null) {
                                                            // The root is cast to FrameLayout, and the arguments
                                                            // must follow AutoScrollBinding's constructor order.
                                                            return new AutoScrollBinding((FrameLayout) view, appBarLayout,
                                                                    bannerImage, scrollView, bannerText, collapsingToolbar,
                                                                    hintText, spaceView, themeListView, topBarLayout,
                                                                    headerLayout, topBarIcon, topBarText);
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
    public final void setupViews(View view) {
        // The top bar sits below the status bar, with dip2px(8f) of padding above and below its
        // content.
        binding.topBarLayout.setPadding(0, CommonUtils.getStatusBarHeight(requireActivity()) + CommonUtils.dip2px(8f), 0, CommonUtils.dip2px(8f));
        // The header starts dip2px(196f) below the status bar, which leaves room for the banner
        // behind it.
        binding.headerLayout.setPadding(0, CommonUtils.getStatusBarHeight(requireActivity()) + CommonUtils.dip2px(196f), 0, 0);
        // When collapsed, the toolbar keeps at least the status bar height plus dip2px(12f) and
        // dip2px(42f), so the top bar stays visible.
        binding.collapsingToolbar.setMinimumHeight(CommonUtils.getStatusBarHeight(requireActivity()) + CommonUtils.dip2px(12f) + CommonUtils.dip2px(42f));
        binding.bannerImage.getLayoutParams()
                .height = (int) (CommonUtils.getScreenDisplayMetrics(requireActivity())[0] * 3927 / 1125.0f);
        // Two vertical columns, and items of different heights fill whichever column is shorter.
        binding.themeListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.themeAdapter = new ThemeListAdapter(requireActivity());
        this.themeAdapter.collectListener = this.itemClickListener;
        binding.themeListView.setAdapter(this.themeAdapter);
        // Load-more callbacks go to loadMoreListener, which holds this fragment and can advance
        // pageNumber and call loadThemes.
        binding.themeListView.setOnLoadMoreListener(this.loadMoreListener);
        binding.themeListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // At rest the staggered grid reassigns its spans and redraws decorations, so gaps
                // left by cells that changed height close up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
        ((SimpleItemAnimator) this.binding.themeListView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The three text views share viewClickListener.
        binding.bannerText.setOnClickListener(this.viewClickListener);
        binding.hintText.setOnClickListener(this.viewClickListener);
        binding.topBarText.setOnClickListener(this.viewClickListener);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // hostCallback is set only when the context is a HomeActivity, which must then implement
        // HomeListener. Otherwise it stays null.
        if (context instanceof HomeActivity) {
            this.hostCallback = (HomeListener) context;
        }
    }

    /**
     * onDestroy drops pending messages and nulls the handler, so the next onResume builds a fresh
     * one.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that follows no onResume, or a second call after the
        // handler was already dropped.
        if (this.handler != null) {
            // A null token removes every pending callback and message from this handler.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    /**
     * Each run adds scrollListener to appBarLayout and onStop removes it again, so the two calls must
     * stay paired or listeners pile up. Every run sends an empty message to the handler.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The first page of themes is loaded on the first run, and again after a stop that came
        // before it.
        if (firstResume) {
            this.firstResume = false;
            loadThemes();
        }
        // Added on every resume; the removal in onStop keeps exactly one registration while the
        // fragment is visible.
        binding.appBarLayout.addOnOffsetChangedListener(this.scrollListener);
        if (this.handler == null) {
            this.handler = new CountdownScrollHandler(this, Looper.getMainLooper(), 1);
        }
        // Sends message code 0 with no delay; the handler's own handling decides what follows.
        this.handler.sendEmptyMessage(0);
    }

    /**
     * Unlike onDestroy, onPause keeps the handler, so the next onResume reuses it and only
     * restarts its messages.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // The handler is never null here, because onResume always runs before onPause and creates
        // it, and only onDestroy sets it to null.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        RequestManager.getInstance().cancel(this.logTag);
        // Example: stopping while pageNumber is 0 sets firstResume, so the next onResume loads
        // page 0 again; at pageNumber 2 it stays false.
        this.firstResume = this.pageNumber == 0;
        // Pairs with the add in onResume, so the listener does not react while the fragment is
        // stopped.
        this.binding.appBarLayout.removeOnOffsetChangedListener(this.scrollListener);
    }

    /**
     * Only the current pageNumber is requested, with 10 as the second PageSizeRequest value. It is
     * tagged with logTag so onStop can cancel it.
     */
    public final void loadThemes() {
        // Each call builds a new ResponseHandler holding this fragment, which receives the page.
        RequestManager.getInstance().enqueue(
                AppHelper.getApi().pageAdultTheme(new PageSizeRequest(this.pageNumber, 10)),

                new ResponseHandler(this, 3),
                this.logTag
        );
    }

    static {
        DEFAULT_PAGE = 0;
    }
}
