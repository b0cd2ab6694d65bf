/*
 * Shows one square tab per element of data, labelled with its 1-based position; the elements
 * themselves are only counted. selectedPosition is shared between binding and select. Each tap
 * calls select, which rebinds every tab so only one looks selected and then reports the position.
 * setData puts the selection back on the first tab.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ThemeItemListener;

import com.telvorix.welnotia.utils.CommonUtils;

import java.util.List;

/**
 * The album tabs of a theme's detail page: one numbered tab per album, the shown one selected.
 * A tap selects the tab and tells listener which album to show.
 */
public final class CoverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int kind;
    public List data;
    /**
     * An index into data; after setData it is 0 even for an empty list, where no tab exists to
     * show it.
     */
    public int selectedPosition;
    public ThemeItemListener listener;

    public CoverListAdapter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void setData(List data) {
        this.data = data;
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // A null list counts as no tabs.
        return data == null ? 0 : data.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tab = new TextView(context);
        // 40dp converted to pixels and used for both width and height, so each tab is square.
        int size = CommonUtils.dip2px(40f);
        tab.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        tab.setGravity(Gravity.CENTER);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(tab) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        // Position 0 shows "1".
        tab.setText(String.valueOf(position + 1));
        tab.setSelected(position == selectedPosition);
        tab.setOnClickListener(v -> select(position));
    }

    public final void select(int position) {
        selectedPosition = position;
        // Rebinding every tab is what clears the old tab's selected state; with no listener set,
        // only the selection changes.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
