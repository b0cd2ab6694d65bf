/*
 * Binds one text row per item, inflating a layout and wrapping its text view in a
 * FrameTextBinding. The list is swapped whole through setItems, and kind decides which bean type
 * each row's title is read from. A row tap hands the row's position and item to tag.
 */
package welnotia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaBabyLoraVO;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGoodsItem;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FrameTextBinding;
import holder.BaseViewHolder;

/**
 * One-line rows for the dialogs' lists. Kind 1 lists the chosen themes (order goods items), kind
 * 2 the Lora models to pick from. A tap on a row goes to tag with the row's position and item.
 */
public final class WelnoTiaGridAdapter extends RecyclerView.Adapter<BaseViewHolder<FrameTextBinding>> {
    public final Context context;
    public final int kind;
    public List items = new ArrayList<>();
    public GridItemCallback tag;

    public WelnoTiaGridAdapter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The whole list is replaced and redrawn. */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List items) {
        // A null list becomes an empty one, so getItemCount never reads null.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<FrameTextBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(2131492983, parent, false);
        TextView textView = (TextView) view.findViewById(2131296806);
        return new BaseViewHolder<>(new FrameTextBinding((FrameLayout) view, textView));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<FrameTextBinding> holder, int position) {
        Object item = items.get(position);
        // Kind 2 rows must hold WelnoTiaBabyLoraVO, and every other kind WelnoTiaOrderGoodsItem; a
        // mismatched item throws ClassCastException on bind.
        holder.binding.textView.setText(kind == 2 ? ((WelnoTiaBabyLoraVO) item).getTitle()
                : ((WelnoTiaOrderGoodsItem) item).getTitle());
        holder.binding.rootView.setOnClickListener(v -> {
            // A null tag makes the tap a no-op.
            if (tag != null) {
                tag.onItemSelected(position, item);
            }
        });
    }
}
