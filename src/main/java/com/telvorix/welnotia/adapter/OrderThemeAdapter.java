/*
 * Shows a list of order entries as rows with a cover image, a theme title and an optional summary.
 * The caller hands in the whole list through setData, which swaps the reference and redraws every
 * row. The adapter keeps no other state.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewOrderThemeBinding;
import com.telvorix.welnotia.retrofit.bean.OrderItem;

import java.util.List;

public class OrderThemeAdapter extends RecyclerView.Adapter<OrderThemeAdapter.OrderThemeHolder> {
    private Context context;
    private List<OrderItem> orderItems;

    public OrderThemeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list as is, without copying it, and a null list yields zero rows.
     */
    public void setData(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderThemeHolder(ItemViewOrderThemeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderThemeHolder holder, int position) {
        OrderItem orderItem = orderItems.get(position);
        // A null entry is skipped, so a recycled row at that position keeps whatever it showed
        // before.
        if (orderItem != null) {
            holder.binding.coverIv.setImage(orderItem.getTheme().getCover());
            holder.binding.titleTv.setText(orderItem.getTheme().getTitle());
            // Visibility is set in both branches because rows are recycled. Otherwise a row that
            // once hid its summary would stay hidden for an item that has one.
            if (!TextUtils.isEmpty(orderItem.getSummary())) {
                holder.binding.summaryLayout.setVisibility(View.VISIBLE);
                holder.binding.summaryTv.setText(orderItem.getSummary());
            } else {
                holder.binding.summaryLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return orderItems == null ? 0 : orderItems.size();
    }

    class OrderThemeHolder extends BaseViewHolder<ItemViewOrderThemeBinding> {

        public OrderThemeHolder(@NonNull ItemViewOrderThemeBinding binding) {
            super(binding);
        }
    }
}
