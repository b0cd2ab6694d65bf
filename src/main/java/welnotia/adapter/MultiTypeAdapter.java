/*
 * Shows a list of image URLs as fixed-size square thumbnails loaded with Glide, with one of them
 * drawn selected. The list and the selected index are replaced wholesale through submitList and
 * setSelected, and each call redraws every row. Taps go to the GridItemCallback in tag with the
 * position and URL.
 */
package welnotia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 is AlbumPreviewFragment's thumbnail strip: one square image per page URL, the page shown
 * marked selected. A tap goes to tag with the thumbnail's position and URL.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int kind;
    public List<String> items = new ArrayList<>();
    public int selectedPosition;
    public GridItemCallback tag;

    public MultiTypeAdapter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The whole list is replaced and redrawn. */
    @SuppressLint("NotifyDataSetChanged")
    public void submitList(List<String> items) {
        // A null list is kept as an empty one, so getItemCount never reads null. A non-null list
        // is kept as given, not copied.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /** Marks the thumbnail of the page shown. */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelected(int position) {
        selectedPosition = position;
        // Every row is rebound so the previously marked thumbnail loses its selected state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // 64dp in pixels, e.g. 192 px at density 3.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new QuarterWidthHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String url = items.get(position);
        holder.itemView.setSelected(position == selectedPosition);
        Glide.with(context).load(url).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (tag != null) {
                // With no callback set, the tap is ignored.
                tag.onItemSelected(position, url);
            }
        });
    }
}
