package welnotia.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.retrofit.bean.OrderItem;

import java.util.List;

/**
 * The themes of one order on the payment page: one row a goods item, its theme title and the
 * item's summary. The page replaces items and redraws.
 */
public final class OrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<OrderItem> items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItem item = items.get(position);
        String title = item.getTheme() == null ? "" : item.getTheme().getTitle();
        ((TextView) holder.itemView).setText(item.getSummary() == null ? title : title + "\n" + item.getSummary());
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
