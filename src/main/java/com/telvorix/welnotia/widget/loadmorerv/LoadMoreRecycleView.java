/*
 * A RecyclerView that installs a vertical LinearLayoutManager at construction and accepts only a
 * BaseLoadMoreRecycleViewAdapter. When scrolling stops on the last item, the scroll listener
 * registered by setOnLoadMoreListener shows the adapter's load-more row, scrolls to it and calls
 * the listener. mIsLoadingMore then blocks further triggers until setLoadMoreComplete hides the
 * row and clears the flag. setCanLoadMore(false) turns the trigger off.
 */
package com.telvorix.welnotia.widget.loadmorerv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreRecycleView extends RecyclerView {
    private BaseLoadMoreRecycleViewAdapter mAdapter;
    /**
     * Starts true in each constructor. While it is false, idle scroll events are ignored.
     */
    private boolean mCanLoadMore;
    /**
     * Stays true from a trigger until setLoadMoreComplete, which prevents repeated load requests.
     */
    private boolean mIsLoadingMore;
    private LinearLayoutManager mLayoutManager;
    private OnLoadMoreListener mLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public class RecyclerListScrollListener extends RecyclerView.OnScrollListener {
        private RecyclerListScrollListener() {
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int lastPosition;
            // 0 is SCROLL_STATE_IDLE, so the check runs only when scrolling has stopped.
            if (newState != 0 || LoadMoreRecycleView.this.mIsLoadingMore || !LoadMoreRecycleView.this.mCanLoadMore) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // A staggered grid reports one last-visible position per span. The largest of them
                // is the furthest item shown.
                int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                int max = Integer.MIN_VALUE;
                int index = 0;
                int length = lastPositions.length;
                while (index < length) {
                    int position = lastPositions[index];
                    if (position > max) {
                        max = position;
                    }
                    index++;
                }
                lastPosition = max;
            } else {
                // Any other layout manager never counts as reaching the end unless getItemCount() returns 0.
                lastPosition = -1;
            }
            // The layout manager's count includes headers and footers. With 14 items, a last
            // visible position of 13 triggers loading.
            if (lastPosition == layoutManager.getItemCount() - 1) {
                if (LoadMoreRecycleView.this.mAdapter != null) {
                    LoadMoreRecycleView.this.mAdapter.setShowMoreLayout(true);
                    // After the row is added, the adapter's new last position is the load-more
                    // row, so this scrolls it into view.
                    layoutManager.scrollToPosition(LoadMoreRecycleView.this.mAdapter.getItemCount() - 1);
                }
                // The flag is set before the callback. A listener that calls setLoadMoreComplete
                // synchronously therefore leaves the flag cleared.
                LoadMoreRecycleView.this.mIsLoadingMore = true;
                if (LoadMoreRecycleView.this.mLoadMoreListener != null) {
                    LoadMoreRecycleView.this.mLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    public LoadMoreRecycleView(Context context) {
        super(context, null);
        this.mIsLoadingMore = false;
        this.mCanLoadMore = true;
        init(context);
    }

    private void init(Context context) {
        // Orientation 1 is vertical, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1, false);
        this.mLayoutManager = linearLayoutManager;
        setLayoutManager(linearLayoutManager);
    }

    /**
     * Headers and footers need an adapter set first. Without one, the request is only logged.
     */
    public void addFooterView(View view) {
        BaseLoadMoreRecycleViewAdapter baseLoadMoreRecycleViewAdapter = this.mAdapter;
        if (baseLoadMoreRecycleViewAdapter != null) {
            baseLoadMoreRecycleViewAdapter.addFooterView(view);
        } else {
            Log.e("test", "请先设置Adapter");
        }
    }

    public void addHeaderView(View view) {
        BaseLoadMoreRecycleViewAdapter baseLoadMoreRecycleViewAdapter = this.mAdapter;
        if (baseLoadMoreRecycleViewAdapter != null) {
            baseLoadMoreRecycleViewAdapter.addHeaderView(view);
        } else {
            Log.e("test", "请先设置Adapter");
        }
    }

    public boolean canLoadMore() {
        return this.mCanLoadMore;
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter instanceof BaseLoadMoreRecycleViewAdapter) {
            BaseLoadMoreRecycleViewAdapter baseLoadMoreRecycleViewAdapter = (BaseLoadMoreRecycleViewAdapter) adapter;
            this.mAdapter = baseLoadMoreRecycleViewAdapter;
            super.setAdapter(baseLoadMoreRecycleViewAdapter);
        } else {
            Log.e("test", "请继承BaseLoadMoreRecycleViewAdapter");
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.mCanLoadMore = canLoadMore;
    }

    /**
     * Clears the loading flag and hides the load-more row, which allows the next trigger.
     */
    public void setLoadMoreComplete() {
        this.mIsLoadingMore = false;
        BaseLoadMoreRecycleViewAdapter baseLoadMoreRecycleViewAdapter = this.mAdapter;
        if (baseLoadMoreRecycleViewAdapter != null) {
            baseLoadMoreRecycleViewAdapter.setShowMoreLayout(false);
        }
    }

    /**
     * Each call replaces the callback and registers one more scroll listener. Load-more detection
     * begins only after the first call.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mLoadMoreListener = onLoadMoreListener;
        addOnScrollListener(new RecyclerListScrollListener());
    }

    public LoadMoreRecycleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mIsLoadingMore = false;
        this.mCanLoadMore = true;
        init(context);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.mIsLoadingMore = false;
        this.mCanLoadMore = true;
        init(context);
    }
}
