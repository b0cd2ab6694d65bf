/*
 * Shows the signed-in user's albums as a paged list, ten per request. requestThemeList sends the
 * current pageIndex and sets requestPending. The response reaches onThemePage or onThemePageError
 * through loadMoreListener; these append the page, advance the index and switch load-more on or
 * off. onStop cancels everything queued under logTag but leaves requestPending true, so the next
 * onResume resends the same page. LoopBackEvent messages from the EventBus either restart paging
 * from page 0 or empty the list.
 */
package app.welnotia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.request.PageSizeRequest;
import com.telvorix.welnotia.retrofit.response.PageThemeByUserIdResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import welnotia.adapter.PersonalThemeAdapter;
import app.api.ApiCallbackDispatcher;
import app.api.CommonUtil;
import base.BaseFragment;
import binding.BindingHolder;
import app.actions.ActionTrigger;
import app.databinding.ThemeListBinding;
import event.LoopBackEvent;
import network.ApiException;
import network.RequestManager;
import network.ResultCallback;
import app.user.UserCache;

public class MyAlbumsFragment extends BaseFragment<ThemeListBinding> {
    public static final int DEFAULT_TYPE = 0;
    public PersonalThemeAdapter adapter;
    /**
     * Tag for every request this fragment enqueues; onStop and the type 3 reload cancel by it.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Zero-based page to request next; onThemePage increments it after each non-null response and
     * the type 3 reload resets it to 0.
     */
    public int pageIndex = 0;
    /**
     * True from enqueue until a response or error is handled; onResume uses it to resend a request
     * that onStop cancelled.
     */
    private boolean requestPending = false;

    public final ResultCallback loadMoreListener = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            onThemePage((PageThemeByUserIdResponse) result);
        }

        @Override
        public void onError(ApiException exception) {
            onThemePageError(exception);
        }
    };
    /**
     * Passed to rvTheme as its load-more listener in setupViews.
     */
    public final ActionTrigger refreshListener = new ActionTrigger(12, this);

    @Override
    public void setupViews(View view) {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        binding.rvTheme.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // Items are separated by a 16dp divider, converted to pixels with dip2px.
        binding.rvTheme.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity()).size(CommonUtils.dip2px(16.0f)).colorResId(2131100443).build());
        // The adapter is recreated on each setupViews, so event handlers always clear the current
        // one.
        adapter = new PersonalThemeAdapter(requireActivity());
        binding.rvTheme.setAdapter(adapter);
        binding.rvTheme.setOnLoadMoreListener(refreshListener);
        // Load-more stays off until onThemePage receives a non-empty page.
        binding.rvTheme.setCanLoadMore(false);
    }

    @Override
    public BindingHolder createBinding(LayoutInflater inflater, ViewGroup view) {
        View inflate = inflater.inflate(2131492950, view, false);
        // Each lookup first stores its ID in i, so the exception names the first missing view; a
        // layout with rv_theme but no scroll, for example, reports R.id.scroll.
        int i = R.id.rv_theme;
        LoadMoreRecycleView loadMoreRecycleView = (LoadMoreRecycleView) ViewBindings.findChildViewById(inflate, R.id.rv_theme);
        if (loadMoreRecycleView != null) {
            i = R.id.scroll;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll);
            if (nestedScrollView != null) {
                i = R.id.tv_empty;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty);
                if (textView != null) {
                    return new ThemeListBinding((FrameLayout) inflate, textView, nestedScrollView, loadMoreRecycleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public void requestThemeList() {
        // The request carries pageIndex as it is now. The flag is set before enqueueing, so it is
        // already true if onStop cancels the call.
        Call<PageThemeByUserIdResponse> f = CommonUtil.getPersonalApi().pageThemeByUserId(new PageSizeRequest(pageIndex, 10));
        requestPending = true;
        RequestManager.getInstance().enqueue(f, new ApiCallbackDispatcher(loadMoreListener, 20), logTag);
    }

    /**
     * A page of the user's albums. An empty first page leaves the empty text showing; the page
     * advances on every response, and only an empty page ends paging.
     */
    public void onThemePage(PageThemeByUserIdResponse response) {
        // On an invalid fragment the response is dropped with requestPending still true.
        if (isFragmentInvalid()) {
            return;
        }
        requestPending = false;
        binding.rvTheme.setLoadMoreComplete();
        // A null response turns load-more off without advancing the page.
        if (response == null) {
            binding.rvTheme.setCanLoadMore(false);
            return;
        }
        // Example: a first page of 4 albums appends them, swaps the scroll container for the list,
        // and leaves pageIndex 1 with load-more on. A later empty page appends nothing, sets
        // pageIndex 2 and turns load-more off.
        if (pageIndex != 0 || !response.getDataList().isEmpty()) {
            adapter.items.addAll(response.getDataList());
            adapter.notifyDataSetChanged();
            if (pageIndex == 0) {
                binding.scroll.setVisibility(View.GONE);
                binding.rvTheme.setVisibility(View.VISIBLE);
            }
        }
        pageIndex++;
        binding.rvTheme.setCanLoadMore(!response.getDataList().isEmpty());
    }

    public void onThemePageError(ApiException exception) {
        if (isFragmentInvalid()) {
            return;
        }
        requestPending = false;
        // pageIndex is not advanced and load-more is switched off, so paging stops at the failed
        // page until a type 3 reload.
        ToastManager.showToast(requireActivity(), exception.getMessage());
        binding.rvTheme.setLoadMoreComplete();
        binding.rvTheme.setCanLoadMore(false);
    }

    // type 3 reloads the list, type 4 clears it
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent loopBackEvent) {
        // A reload before the first visible load is skipped, because onResume performs that load.
        if (loopBackEvent.type == 3) {
            if (!firstResume) {
                binding.tvEmpty.setText(2131820844);
                PersonalThemeAdapter adapter = this.adapter;
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                // Requests queued under logTag are cancelled before pageIndex returns to 0, so the
                // reload starts from page 0 alone.
                RequestManager.getInstance().cancel(logTag);
                pageIndex = 0;
                requestThemeList();
            }
        } else if (loopBackEvent.type == 4) {
            // Shows the scroll container with the same text onResume sets when UserCache reports
            // no login, and hides the list; pageIndex is left as it is.
            PersonalThemeAdapter adapter2 = this.adapter;
            adapter2.items.clear();
            adapter2.notifyDataSetChanged();
            binding.tvEmpty.setText(2131820846);
            binding.scroll.setVisibility(View.VISIBLE);
            binding.rvTheme.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so events stop once onDestroy has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // firstResume is cleared on the first resume, so the initial load happens once; later
        // resumes only resend a request left pending by onStop.
        if (firstResume) {
            firstResume = false;
            if (UserCache.isLoggedIn()) {
                binding.tvEmpty.setText(2131820844);
                requestThemeList();
            } else {
                binding.tvEmpty.setText(2131820846);
            }
        } else if (requestPending) {
            requestThemeList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling does not clear requestPending; onThemePage and onThemePageError are the only
        // places that do.
        RequestManager.getInstance().cancel(logTag);
    }
}
