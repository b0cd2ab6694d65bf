/*
 * An abstract RecyclerView adapter that places a subclass's data items between header views and
 * footer views, with an optional load-more row at the very end. Subclasses supply the data count,
 * view types, holder creation and binding. They always receive data positions with the header
 * count already subtracted. Headers and footers whose visibility is not VISIBLE are left out of
 * the count. The load-more position comes from itemCount, which the latest getItemCount call
 * caches, so getItemViewType depends on getItemCount having run first.
 */
package com.telvorix.welnotia.widget.loadmorerv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadMoreRecycleViewAdapter extends RecyclerView.Adapter {
    /**
     * These are the heightSpec values for headers and footers. Lookups test only for 1, so any
     * other value gives a match-parent container.
     */
    public static final int TYPE_MATCH_PARENT = 2;
    public static final int TYPE_WRAP_CONTENT = 1;
    /**
     * Holds the total from the last getItemCount call. getItemViewType reads it to locate the
     * load-more row.
     */
    private int itemCount;
    /**
     * Kept parallel to mFooterViews: the same index holds a view and its height spec. The header
     * lists follow the same rule.
     */
    private List<Integer> mFooterViewHeightSpecs;
    private List<View> mFooterViews;
    private List<Integer> mHeaderViewHeightSpecs;
    private List<View> mHeaderViews;
    /**
     * These internal view types are negative so that they stay apart from the subclass's data view
     * types.
     */
    private final int TYPE_LOAD_MORE = -1;
    private final int TYPE_HEADER_WRAP_CONTENT = -2;
    private final int TYPE_HEADER_MATCH_PARENT = -5;
    private final int TYPE_FOOTER_WRAP_CONTENT = -3;
    private final int TYPE_FOOTER_MATCH_PARENT = -4;
    private boolean bIsShowMoreLayout = false;

    /**
     * layout stays null when the holder's view is not a FrameLayout. Binding then leaves the
     * holder empty. onCreateViewHolder always supplies a FrameLayout.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout;

        public FooterViewHolder(View view) {
            super(view);
            if (view instanceof FrameLayout) {
                this.layout = (FrameLayout) view;
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout;

        public HeaderViewHolder(View view) {
            super(view);
            if (view instanceof FrameLayout) {
                this.layout = (FrameLayout) view;
            }
        }
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View view) {
            super(view);
        }
    }

    private int getFooterSize() {
        List<View> list = this.mFooterViews;
        if (list == null) {
            return 0;
        }
        int count = 0;
        for (View view : list) {
            // 0 is View.VISIBLE, so both INVISIBLE and GONE footers are left out of the count.
            if (view.getVisibility() == 0) {
                count++;
            }
        }
        return count;
    }

    public void addFooterView(View view) {
        addFooterView(view, 1);
    }

    public void addHeaderView(View view) {
        addHeaderView(view, 1);
    }

    public void clearFooterView() {
        List<View> list = this.mFooterViews;
        if (list != null) {
            list.clear();
        }
        List<Integer> list2 = this.mFooterViewHeightSpecs;
        if (list2 != null) {
            list2.clear();
        }
        notifyDataSetChanged();
    }

    public abstract int getDataItemCount();

    public abstract int getDataItemViewType(int position);

    public int getHeaderSize() {
        List<View> list = this.mHeaderViews;
        if (list == null) {
            return 0;
        }
        int count = 0;
        for (View view : list) {
            if (view.getVisibility() == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Maps a position among visible headers to an index in the full header list. For headers [A
     * gone, B, C], position 1 returns 2, which is C. If no match is found, the position is
     * returned unchanged.
     */
    private int getHeaderIndex(int position) {
        int visible = 0;
        for (int i = 0; i < this.mHeaderViews.size(); i++) {
            if (this.mHeaderViews.get(i).getVisibility() == 0) {
                if (visible == position) {
                    return i;
                }
                visible++;
            }
        }
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The total is data items, plus one for the load-more row, plus visible headers, plus
        // visible footers. For example, 10 data items, the row showing, 2 visible headers and 1
        // visible footer give 14.
        this.itemCount = getDataItemCount();
        if (this.bIsShowMoreLayout) {
            this.itemCount++;
        }
        int headerSize = this.itemCount + getHeaderSize();
        this.itemCount = headerSize;
        this.itemCount = headerSize + getFooterSize();
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        if (position < getHeaderSize()) {
            return this.mHeaderViewHeightSpecs.get(getHeaderIndex(position)).intValue() == 1 ? this.TYPE_HEADER_WRAP_CONTENT : this.TYPE_HEADER_MATCH_PARENT;
        }
        // The load-more row takes the last position, after the footers.
        if (this.bIsShowMoreLayout && position == this.itemCount - 1) {
            return this.TYPE_LOAD_MORE;
        }
        // Data types and binding receive the position minus the header count, so a subclass counts
        // from 0.
        if (position < getHeaderSize() + getDataItemCount()) {
            return getDataItemViewType(position - getHeaderSize());
        }
        // The footer index is found by subtracting headers and data items. It indexes the footer
        // list directly, without skipping hidden footers as header lookup does.
        return this.mFooterViewHeightSpecs.get((position - getHeaderSize()) - getDataItemCount()).intValue() == 1 ? this.TYPE_FOOTER_WRAP_CONTENT : this.TYPE_FOOTER_MATCH_PARENT;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view;
        ViewGroup container;
        if (holder instanceof LoadMoreViewHolder) {
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            if (((HeaderViewHolder) holder).layout == null) {
                return;
            }
            // Header index is the list index of the visible header at this adapter position.
            view = this.mHeaderViews.get(getHeaderIndex(position));
            // A View can have only one parent. A header or footer still held by another recycled
            // container is detached before it is re-added here.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            container = headerViewHolder.layout;
        } else {
            if (!(holder instanceof FooterViewHolder)) {
                onDataBindViewHolder(holder, position - getHeaderSize());
                return;
            }
            if (((FooterViewHolder) holder).layout == null) {
                return;
            }
            view = this.mFooterViews.get((position - getHeaderSize()) - getDataItemCount());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            container = footerViewHolder.layout;
        }
        // Clears whatever view this recycled container showed before.
        container.removeAllViews();
        container.addView(view);
    }

    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int viewType);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each special view type gets its own holder. Any type not handled here goes to the
        // subclass.
        if (viewType == this.TYPE_LOAD_MORE) {
            return new LoadMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_layout, viewGroup, false));
        }
        if (viewType == this.TYPE_HEADER_WRAP_CONTENT || viewType == this.TYPE_HEADER_MATCH_PARENT) {
            FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
            // Width is MATCH_PARENT (-1). Height is WRAP_CONTENT (-2) or MATCH_PARENT, depending
            // on the header's spec.
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, viewType == this.TYPE_HEADER_WRAP_CONTENT ? -2 : -1));
            return new HeaderViewHolder(frameLayout);
        }
        if (viewType != this.TYPE_FOOTER_WRAP_CONTENT && viewType != this.TYPE_FOOTER_MATCH_PARENT) {
            return onCreateDataViewHolder(viewGroup, viewType);
        }
        FrameLayout frameLayout2 = new FrameLayout(viewGroup.getContext());
        frameLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, viewType == this.TYPE_FOOTER_WRAP_CONTENT ? -2 : -1));
        return new FooterViewHolder(frameLayout2);
    }

    public abstract void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public void removeHeaderView(View view) {
        if (this.mHeaderViews == null) {
            return;
        }
        // The index is taken before removal, so the matching spec can be dropped and the two lists
        // stay aligned. A view that is not present leaves the specs untouched.
        int iIndexOf = this.mHeaderViews.indexOf(view);
        this.mHeaderViews.remove(view);
        if (iIndexOf >= 0) {
            this.mHeaderViewHeightSpecs.remove(iIndexOf);
        }
        notifyDataSetChanged();
    }

    public void setShowMoreLayout(boolean show) {
        this.bIsShowMoreLayout = show;
        notifyDataSetChanged();
    }

    /**
     * Creates the lists lazily and appends the view and its spec at the same index. The whole list
     * is then refreshed.
     */
    public void addFooterView(View view, int heightSpec) {
        if (this.mFooterViews == null) {
            this.mFooterViews = new ArrayList();
        }
        if (this.mFooterViewHeightSpecs == null) {
            this.mFooterViewHeightSpecs = new ArrayList();
        }
        this.mFooterViews.add(view);
        this.mFooterViewHeightSpecs.add(Integer.valueOf(heightSpec));
        notifyDataSetChanged();
    }

    public void addHeaderView(View view, int heightSpec) {
        if (this.mHeaderViews == null) {
            this.mHeaderViews = new ArrayList();
        }
        if (this.mHeaderViewHeightSpecs == null) {
            this.mHeaderViewHeightSpecs = new ArrayList();
        }
        this.mHeaderViews.add(view);
        this.mHeaderViewHeightSpecs.add(Integer.valueOf(heightSpec));
        notifyDataSetChanged();
    }
}
