/*
 * One adapter class serves two lists, chosen by kind at construction. Kind 0 builds vertical
 * two-line text rows from titles and subTitles, and any other kind builds square image tiles from
 * data. Both kinds take the selected row from the inherited selectedPosition. For image tiles, a
 * PhotoClickListener in its mode 1 is attached to each tile at bind time.
 */
package welnotia.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;

import java.util.List;

/**
 * Kind 0 is MakeAlbumActivity's step strip: one title/sub-title pair per step, the step at
 * selectedPosition shown selected. Kind 1 is a grid of failed baby photos: a tap reports the
 * photo's failure reason to failureCallback and selects it (PhotoClickListener's second mode).
 */
public final class PhotoSelectAdapter extends BrowseHost {
    public final int kind;
    public String[] titles;
    public String[] subTitles;
    public List<BabyPhotoDisplayView> data;

    public PhotoSelectAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        if (kind == 0) {
            // For kind 0 the row count follows titles only; subTitles may be shorter or null.
            return titles == null ? 0 : titles.length;
        }
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (kind == 0) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
            return new QuarterWidthHolder(row);
        }
        ImageView tile = new ImageView(parent.getContext());
        // A quarter of the screen width, e.g. 1080 / 4 = 270 px, so four tiles fill a row with no
        // spacing.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        tile.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new QuarterWidthHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Set on every bind so a recycled view does not keep an old row's selected look.
        holder.itemView.setSelected(position == selectedPosition);
        if (kind == 0) {
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(titles[position]);
            ((TextView) row.getChildAt(1)).setText(subTitles != null && position < subTitles.length ? subTitles[position] : null);
            return;
        }
        BabyPhotoDisplayView photo = data.get(position);
        Glide.with(holder.itemView).load(photo.getUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new PhotoClickListener(this, photo, holder, 1));
    }
}
