/*
 * Shows the signed-in user's completed albums as a paged list that fetches SIZE items per request.
 * The page counter is advanced by the shared callback. The first resume requests page 0, and
 * reaching the end of the list calls pageThemeByUserId again through the load-more listener.
 * EventBus loop-back events reload the list from page 0 or clear it to the empty state. onStop
 * cancels every request sent with TAG, and if the first page was still outstanding it re-arms
 * isFirstLoading so the next onResume retries. Registration on the default bus in onCreate is
 * undone in onDestroy.
 */
package com.telvorix.welnotia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.adapter.CompletedAlbumsAdapter;
import com.telvorix.welnotia.database.manager.UserDataManager;
import com.telvorix.welnotia.databinding.FragmentCompletedAlbumsBinding;
import com.telvorix.welnotia.eventbus.LoopBackEvent;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.PersonalAPIManager;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.PageThemeByUserIdResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompleteAlbumsFragment extends BaseFragment<FragmentCompletedAlbumsBinding> {

    /**
     * Every request is sent with this tag, so onStop can cancel all of this fragment's in-flight
     * calls with one call.
     */
    private final String TAG = this.getClass().getSimpleName();

    private CompletedAlbumsAdapter albumsAdapter;

    /**
     * Zero-based index of the next page to request. It is incremented only after a non-null
     * success and is reset to 0 by the login event.
     */
    private int page = 0;

    private static final int SIZE = 10;

    /** True while the request started by the first resume has not returned yet. */
    private boolean firstPagePending = false;

    /**
     * One callback serves the first load, load-more and reloads alike, so it reads page to tell
     * whether the response is the first page.
     */
    private final ResponseCallBack<PageThemeByUserIdResponse> pageThemeByUserIdCb = new ResponseCallBack<PageThemeByUserIdResponse>() {
        @Override
        public void onSuccess(PageThemeByUserIdResponse response) {
            // Cleared before the early return, so this request stops counting as pending even when
            // the rest of the handler is skipped.
            firstPagePending = false;
            if (shouldCancelAsyncWorker()) {
                return;
            }
            binding.albumRv.setLoadMoreComplete();
            if (response != null) {
                // An empty first page leaves the default layout showing. Any later page, even an
                // empty one, goes to the adapter. For example, page 0 with 3 items hides the
                // default layout and shows the list, while page 0 with no items changes nothing.
                if (page != 0 || !response.getDataList().isEmpty()) {
                    albumsAdapter.setData(response.getDataList());
                    if (page == 0) {
                        binding.defaultLayout.setVisibility(View.GONE);
                        binding.albumRv.setVisibility(View.VISIBLE);
                    }
                }
                // Advanced after every non-null response. An empty list also switches load-more
                // off, so paging stops at the first empty page.
                page++;
                binding.albumRv.setCanLoadMore(!response.getDataList().isEmpty());
            } else {
                // A null response stops paging and leaves page unchanged.
                binding.albumRv.setCanLoadMore(false);
            }
        }

        @Override
        public void onError(CustomException e) {
            firstPagePending = false;
            if (shouldCancelAsyncWorker()) {
                return;
            }
            ToastManager.showToast(getActivity(), e.getMessage());
            // A failure switches load-more off and keeps page as it was, so the same page is only
            // asked for again after a reset.
            binding.albumRv.setLoadMoreComplete();
            binding.albumRv.setCanLoadMore(false);
        }
    };

    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pageThemeByUserId;

    @Override
    protected FragmentCompletedAlbumsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCompletedAlbumsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(View rootView) {
        binding.albumRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.albumRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(CommonUtils.dip2px(16))
                .colorResId(R.color.transparent)
                .build());
        albumsAdapter = new CompletedAlbumsAdapter(getActivity());
        binding.albumRv.setAdapter(albumsAdapter);
        binding.albumRv.setOnLoadMoreListener(onLoadMoreListener);
        // Load-more stays off until a response with at least one item turns it on.
        binding.albumRv.setCanLoadMore(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads, or the next one if that load was cancelled. Later resumes
        // keep the list, and events drive any reload.
        if (isFirstLoading) {
            isFirstLoading = false;
            if (UserDataManager.isLogin()) {
                binding.defaultTv.setText(R.string.no_completed_albums);
                // Set before the call so that a stop before the response arrives can hand the
                // first load back to onResume.
                firstPagePending = true;
                pageThemeByUserId();
            } else {
                binding.defaultTv.setText(R.string.no_login_yet);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RetrofitService.getInstance().cancelRequests(TAG);
        // Only a first-page request still outstanding at stop time re-arms isFirstLoading.
        // Load-more requests cancelled here are not re-armed.
        if (firstPagePending) {
            firstPagePending = false;
            isFirstLoading = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void pageThemeByUserId() {
        PersonalAPIManager.pageThemeByUserId(page, SIZE, TAG, pageThemeByUserIdCb);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        int eventType = event.getEventType();
        // 3: user logged in, reload from the first page
        if (eventType == 3) {
            // Skipped while the first resume load has not happened yet, since that onResume loads
            // page 0 itself using the login state at that moment.
            if (!isFirstLoading) {
                binding.defaultTv.setText(R.string.no_completed_albums);
                albumsAdapter.clear();
                // page must be reset before the request, because pageThemeByUserId sends whatever
                // value page holds.
                page = 0;
                pageThemeByUserId();
            }
        // 4: user logged out, show the empty state
        } else if (eventType == 4){
            albumsAdapter.clear();
            binding.defaultTv.setText(R.string.no_login_yet);
            binding.defaultLayout.setVisibility(View.VISIBLE);
            binding.albumRv.setVisibility(View.GONE);
        }
    }
}
