/*
 * Shows the signed-in user's collected themes in a two-column staggered grid, loading pages of
 * SIZE items and appending each page to the adapter's list. Every load captures loadGeneration,
 * and reload clears the list, rewinds page and bumps the generation, so answers to earlier
 * requests are dropped. onStop cancels requests by logTag and, if no page has arrived yet, flags
 * the next onResume to reload. EventBus loop-back events clear the list on type 4, reload it on 3
 * and 5, and remove one theme on 6.
 */
package app.welnotia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.request.PageCollectThemeRequest;
import com.telvorix.welnotia.retrofit.response.PageCollectThemeResponse;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

import app.api.ApiCallbackDispatcher;
import app.api.CommonUtil;
import app.api.CommonUtils2;
import app.databinding.ThemeListBinding;
import app.user.UserCache;
import base.BaseFragment;
import binding.BindingHolder;
import event.LoopBackEvent;
import network.ApiException;
import network.RequestManager;
import network.ResultCallback;
import retrofit2.Call;
import welnotia.adapter.CollectCallback;
import welnotia.adapter.ThemeListAdapter;

/**
 * 我的收藏
 */
public class ThemeListFragment extends BaseFragment<ThemeListBinding> {
    /**
     * Tag under which pageCollectTheme and the collect toggles enqueue their requests, so the
     * cancel in onStop can reach all of them.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * Page size sent with every request.
     */
    public static final int SIZE = 10;

    public ThemeListAdapter themesAdapter;

    /**
     * Zero-based index of the next page to ask for; it stays 0 until a non-null page has arrived,
     * which onStop uses to tell that the first page never came.
     */
    public int page = 0;

    /** Bumped on every reload so responses to earlier requests are ignored. */
    private int loadGeneration = 0;

    /** Set when the fragment stops before the first page has arrived. */
    private boolean firstPageCancelled = false;

    @Override
    public BindingHolder createBinding(LayoutInflater inflater, ViewGroup group) {
        // Same views as the my-albums page, so its layout serves both.
        View view = inflater.inflate(R.layout.theme_list_fragment2, group, false);
        // id always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int id = R.id.rv_theme;
        LoadMoreRecycleView themesRv = (LoadMoreRecycleView) ViewBindings.findChildViewById(view, id);
        if (themesRv != null) {
            id = R.id.scroll;
            NestedScrollView defaultLayout = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (defaultLayout != null) {
                id = R.id.tv_empty;
                TextView defaultTv = (TextView) ViewBindings.findChildViewById(view, id);
                if (defaultTv != null) {
                    return new ThemeListBinding((FrameLayout) view, defaultTv, defaultLayout, themesRv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void setupViews(View contentView) {
        // Two vertical columns of differing item heights.
        binding.rvTheme.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        themesAdapter = new ThemeListAdapter(requireActivity());
        binding.rvTheme.setAdapter(themesAdapter);
        // Wired before any item shows, so every collect tap reaches onThemeCollectionCallback.
        themesAdapter.collectListener = onThemeCollectionCallback;
        // Each load-more asks for the page at the current page index.
        binding.rvTheme.setOnLoadMoreListener(this::pageCollectTheme);
        binding.rvTheme.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Once scrolling stops, the grid recomputes which column each item sits in and
                // redraws the decorations to match.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
        // Load-more stays off until a page arrives that has items.
        binding.rvTheme.setCanLoadMore(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so loop-back events still arrive while
        // the page is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads; the login state decides both the empty text and whether a
        // request is sent at all.
        if (firstResume) {
            firstResume = false;
            if (UserCache.isLoggedIn()) {
                binding.tvEmpty.setText(R.string.empty_collections);
                pageCollectTheme();
            } else {
                binding.tvEmpty.setText(R.string.no_login_yet);
            }
        } else if (firstPageCancelled) {
            firstPageCancelled = false;
            if (UserCache.isLoggedIn()) {
                reload();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RequestManager.getInstance().cancel(logTag);
        // For example, stopping before the first answer leaves page at 0, so the flag is set;
        // after one page page is 1 and the flag is cleared.
        firstPageCancelled = page == 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //# of region 分页收藏主题

    public void pageCollectTheme() {
        Call<PageCollectThemeResponse> call = CommonUtil.getPersonalApi().pageCollectTheme(new PageCollectThemeRequest(page, SIZE, null));
        // For example, with a page-2 request in flight, reload raises loadGeneration from 0 to 1;
        // the old answer still carries 0 and is dropped, so its items never join the fresh list.
        final int generation = loadGeneration;
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (generation == loadGeneration) {
                    pageCollectThemeCb.onSuccess(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (generation == loadGeneration) {
                    pageCollectThemeCb.onError(e);
                }
            }
        };
        // The request is enqueued under logTag, so onStop can cancel it.
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(cb, 24), logTag);
    }

    public final ResultCallback pageCollectThemeCb = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            PageCollectThemeResponse response = (PageCollectThemeResponse) result;
            if (isFragmentInvalid()) {
                return;
            }
            // Ends the load-more state before the answer is inspected, whatever it holds.
            binding.rvTheme.setLoadMoreComplete();
            if (null != response) {
                // An empty first page leaves the default layout and its empty text showing; any
                // other page is appended, and the first non-empty page switches to the list.
                if (!(page == 0 && response.getDataList().isEmpty())) {
                    themesAdapter.themes.addAll(response.getDataList());
                    themesAdapter.notifyDataSetChanged();
                    if (page == 0) {
                        binding.scroll.setVisibility(View.GONE);
                        binding.rvTheme.setVisibility(View.VISIBLE);
                    }
                }
                // page advances even after an empty first page, so an empty first page still
                // counts as having arrived.
                page++;
                // Paging continues while the last page had any items, so only an empty page ends it.
                binding.rvTheme.setCanLoadMore(!response.getDataList().isEmpty());
            } else {
                // A null answer ends paging without advancing page.
                binding.rvTheme.setCanLoadMore(false);
            }
        }

        @Override
        public void onError(ApiException e) {
            if (isFragmentInvalid()) {
                return;
            }
            // A failure keeps page where it was and turns load-more off.
            ToastManager.showToast(requireActivity(), e.getMessage());
            binding.rvTheme.setLoadMoreComplete();
            binding.rvTheme.setCanLoadMore(false);
        }
    };

    //# of region 收藏 / 取消收藏

    /**
     * A successful collect or uncollect posts event 5 or 6, which updates the list below; only a
     * failure is shown here.
     */
    public final ResultCallback collectCb = new ResultCallback() {
        @Override
        public void onError(ApiException e) {
            // Only failures are handled here, and only while the page is still usable.
            if (!isFragmentInvalid()) {
                ToastManager.showToast(requireActivity(), e.getMessage());
            }
        }
    };

    /**
     * The id is sent as a string under logTag, so a toggle still pending at onStop is cancelled
     * too.
     */
    public final CollectCallback onThemeCollectionCallback = (id, isToCollect) -> {
        // requestTargetCancel sends collection/collect and requestTargetAction collection/cancel.
        if (isToCollect) {
            CommonUtils2.requestTargetCancel(id.toString(), logTag, collectCb);
        } else {
            CommonUtils2.requestTargetAction(id.toString(), logTag, collectCb);
        }
    };

    /** Shows the default layout instead of the list once nothing is left. */
    public void removeTheme(Integer id) {
        // Objects.equals lets null ids compare without throwing, and every entry with the id is
        // removed.
        themesAdapter.themes.removeIf(theme -> Objects.equals(theme.getId(), id));
        themesAdapter.notifyDataSetChanged();
        // The empty text already in tvEmpty is left unchanged.
        if (themesAdapter.themes.isEmpty()) {
            binding.scroll.setVisibility(View.VISIBLE);
            binding.rvTheme.setVisibility(View.GONE);
        }
    }

    /**
     * The generation is bumped before the new request so that only this request's captured value
     * matches; the cleared list and page 0 make the next answer count as the first page.
     */
    public void reload() {
        themesAdapter.themes.clear();
        themesAdapter.notifyDataSetChanged();
        page = 0;
        loadGeneration++;
        pageCollectTheme();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        switch (event.type) {
            // Logout: empties the list and shows the not-logged-in text; page itself is not reset
            // here.
            case 4:
                themesAdapter.themes.clear();
                themesAdapter.notifyDataSetChanged();
                binding.tvEmpty.setText(R.string.no_login_yet);
                binding.scroll.setVisibility(View.VISIBLE);
                binding.rvTheme.setVisibility(View.GONE);
                break;
            // Skipped before the first resume, because that resume loads by itself and would
            // otherwise be followed by a second load.
            case 3:
                if (!firstResume) {
                    binding.tvEmpty.setText(R.string.empty_collections);
                    reload();
                }
                break;
            case 6:
                // This event type always carries the theme id.
                removeTheme((Integer) event.payload);
                break;
            // Same guard as type 3; the text set on login is kept.
            case 5:
                if (!firstResume) {
                    reload();
                }
                break;
        }
    }
}
