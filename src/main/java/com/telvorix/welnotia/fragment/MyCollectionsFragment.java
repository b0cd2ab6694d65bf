/*
 * Shows the signed-in user's collected themes in a two-column staggered grid and loads them from
 * the server ten at a time. Paging state lives in page: each response moves it forward, and
 * collect, reload and reset paths set it back to 0. Collect and cancel taps come from the adapter
 * callback through the shared collectionActionId field. EventBus events clear, reload or prune the
 * list. Requests are tagged with TAG so onStop can cancel them, and the bus registration made in
 * onCreate is released in onDestroy.
 */
package com.telvorix.welnotia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.adapter.MyCollectionThemeAdapter;
import com.telvorix.welnotia.database.manager.UserDataManager;
import com.telvorix.welnotia.databinding.FragmentMyCollectionsBinding;
import com.telvorix.welnotia.eventbus.LoopBackEvent;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.CollectionAPIManager;
import com.telvorix.welnotia.retrofit.api.PersonalAPIManager;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.PageCollectThemeResponse;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏
 */

public class MyCollectionsFragment extends BaseFragment<FragmentMyCollectionsBinding> {

    /**
     * Tags every request this fragment sends so that the single cancelRequests call in onStop can
     * drop all of them.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Page size sent with every pageCollectTheme request.
     */
    private static final int SIZE = 10;

    private MyCollectionThemeAdapter themesAdapter;

    /**
     * Zero-based index of the next page to request. It is bumped after each non-null response and
     * reset to 0 before any reload from the start.
     */
    private int page = 0;
    /**
     * Id of the theme whose collect state was last toggled, read by collect() and cancel() when
     * they build their requests.
     */
    private Integer collectionActionId;

    @Override
    protected FragmentMyCollectionsBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentMyCollectionsBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initView(View contentView) {
        binding.themesRv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        themesAdapter = new MyCollectionThemeAdapter(getActivity());
        binding.themesRv.setAdapter(themesAdapter);
        themesAdapter.setOnThemeCollectionCallback(onThemeCollectionCallback);
        binding.themesRv.setOnLoadMoreListener(onLoadMoreListener);
        binding.themesRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When scrolling stops, the staggered layout recomputes which column each item
                // belongs to and redraws decorations, so columns realign after item heights
                // change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
        // Load-more stays off until the first page response decides whether more pages exist.
        binding.themesRv.setCanLoadMore(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume. Later resumes keep the current list, and refreshes come
        // through the loop-back events instead.
        if (isFirstLoading) {
            isFirstLoading = false;
            if (UserDataManager.isLogin()) {
                binding.defaultTv.setText(R.string.empty_collections);
                pageCollectTheme();
            } else {
                binding.defaultTv.setText(R.string.no_login_yet);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //# of region 分页收藏主题

    private void pageCollectTheme() {
        PersonalAPIManager.pageCollectTheme(page, SIZE, TAG, pageCollectThemeCb);
    }

    private final ResponseCallBack<PageCollectThemeResponse> pageCollectThemeCb = new ResponseCallBack<PageCollectThemeResponse>() {
        @Override
        public void onSuccess(PageCollectThemeResponse response) {
            // Returns early when shouldCancelAsyncWorker() reports true, so late responses leave
            // the views alone.
            if (shouldCancelAsyncWorker()) {
                return;
            }
            binding.themesRv.setLoadMoreComplete();
            if (null != response) {
                // Skips setData only when the very first page is empty. Example: page 0 with no
                // items leaves the default layout as it is, while page 2 with no items still
                // reaches setData.
                if (!(page == 0 && response.getDataList().isEmpty())) {
                    themesAdapter.setData(response.getDataList());
                    if (page == 0) {
                        binding.defaultLayout.setVisibility(View.GONE);
                        binding.themesRv.setVisibility(View.VISIBLE);
                    }
                }
                // Advances even for an empty page. Example: page 0 empty makes page 1 and turns
                // load-more off.
                page++;
                // Load-more stays on after any non-empty page. Example: a page of 4 items still
                // enables it, and the next request returns empty and disables it.
                binding.themesRv.setCanLoadMore(!response.getDataList().isEmpty());
            } else {
                binding.themesRv.setCanLoadMore(false);
            }
        }

        @Override
        public void onError(CustomException e) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            ToastManager.showToast(getActivity(), e.getMessage());
            binding.themesRv.setLoadMoreComplete();
            // After a failure, load-more stays off until a reload resets the list.
            binding.themesRv.setCanLoadMore(false);
        }
    };

    //# of region 收藏

    private void collect() {
        // Reads collectionActionId at call time, so the field must have been set by
        // onCollectionAction first.
        CollectionAPIManager.collect(collectionActionId.toString(), TAG, collectCb);
    }

    private final ResponseCallBack<BooleanResultResponse> collectCb = new ResponseCallBack<BooleanResultResponse>() {
        @Override
        public void onSuccess(BooleanResultResponse response) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            if (null != response) {
                if (response.isResult()) {
                    // On success the list is fetched again from the first page rather than patched
                    // locally.
                    page = 0;
                    pageCollectTheme();
                }
            }
        }

        @Override
        public void onError(CustomException e) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };

    //# of region 取消收藏

    private void cancel() {
        // Keeps this request's id in a local, because another tap can overwrite collectionActionId
        // while the request is in flight.
        final Integer cancelId = collectionActionId;
        CollectionAPIManager.cancel(cancelId.toString(), TAG, new ResponseCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                collectionActionId = cancelId;
                // Both outcomes are forwarded to cancelCb, so its early-return check applies here
                // too.
                cancelCb.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                cancelCb.onError(e);
            }
        });
    }

    private final ResponseCallBack<BooleanResultResponse> cancelCb = new ResponseCallBack<BooleanResultResponse>() {
        @Override
        public void onSuccess(BooleanResultResponse response) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            if (null != response) {
                if (response.isResult()) {
                    // collectionActionId is set back to this request's id by the wrapper in
                    // cancel() before this runs.
                    themesAdapter.removeItem(collectionActionId);
                    // Removing the last item switches back to the default layout.
                    if (themesAdapter.getItemCount() == 0) {
                        binding.defaultLayout.setVisibility(View.VISIBLE);
                        binding.themesRv.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onError(CustomException e) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };

    /**
     * Each load-more trigger requests the page currently held in page.
     */
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = this::pageCollectTheme;

    private final MyCollectionThemeAdapter.OnThemeCollectionCallback onThemeCollectionCallback = new MyCollectionThemeAdapter.OnThemeCollectionCallback() {
        @Override
        public void onCollectionAction(Integer id, boolean isToCollect) {
            // Stored before dispatch because collect() and cancel() take the id from this field
            // rather than from a parameter.
            collectionActionId = id;
            if (isToCollect) {
                collect();
            } else {
                cancel();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        // Only event types 3, 4, 5 and 6 are handled, and any other type is ignored.
        switch (event.getEventType()) {
            case 4:
                // Clears the list and shows the not-logged-in text and layout without sending a
                // request.
                themesAdapter.clear();
                binding.defaultTv.setText(R.string.no_login_yet);
                binding.defaultLayout.setVisibility(View.VISIBLE);
                binding.themesRv.setVisibility(View.GONE);
                break;
            case 3:
                // Skipped before the first load, since onResume will then perform it.
                if (!isFirstLoading) {
                    // Resets to page 0 and reloads with the empty-collections text, but leaves
                    // layout visibility to the response callback.
                    binding.defaultTv.setText(R.string.empty_collections);
                    themesAdapter.clear();
                    page = 0;
                    pageCollectTheme();
                }
                break;
            case 6:
                // The event data is cast to Integer and used as the id of the item to remove.
                Integer updatedId = (Integer) event.getData();
                themesAdapter.removeItem(updatedId);
                if (themesAdapter.getItemCount() == 0) {
                    binding.defaultLayout.setVisibility(View.VISIBLE);
                    binding.themesRv.setVisibility(View.GONE);
                }
                break;
            case 5:
                if (!isFirstLoading) {
                    themesAdapter.clear();
                    // Unlike case 3, this shows the default layout right away before reloading
                    // from page 0, and the response callback hides it again if items arrive.
                    binding.defaultLayout.setVisibility(View.VISIBLE);
                    binding.themesRv.setVisibility(View.GONE);
                    page = 0;
                    pageCollectTheme();
                }
                break;
        }
    }
}
