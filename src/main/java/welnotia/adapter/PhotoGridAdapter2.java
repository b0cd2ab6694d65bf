/*
 * Shows a list of photo materials as square tiles, optionally followed by one add tile. canAdd
 * decides whether the add tile exists, and both getItemCount and getItemViewType depend on it.
 * Positions below the photo count are photos (type 0), and the one after them is the add tile
 * (type 1). setData replaces the list and redraws everything.
 */
package welnotia.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.events.ClickDispatcher;

import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.view.AImageView;

import java.util.List;

/**
 * One photo-material grid of the baby info page (four columns). Photos open full screen on a tap.
 * While the order still takes materials (not in states 105, 106 and 110) and fewer than 15 photos
 * are chosen, a last "+" tile opens the album (ClickDispatcher case 13 through listener).
 */
public final class PhotoGridAdapter2 extends RecyclerView.Adapter {
    public final int orderState;
    public List<BabyPhotoDisplayView> photos;
    public ActionListener listener;

    public PhotoGridAdapter2(int orderState) {
        this.orderState = orderState;
    }

    public final void setData(List<BabyPhotoDisplayView> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    private boolean canAdd() {
        return orderState != 105 && orderState != 106 && orderState != 110 && (photos == null || photos.size() < 15);
    }

    @Override
    public final int getItemCount() {
        // For example, 14 photos in state 100 give 15 items, the last being the add tile. 15
        // photos give 15 items with no add tile. A null list gives just the add tile, or 0 items
        // in state 105.
        return (photos == null ? 0 : photos.size()) + (canAdd() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        return photos != null && position < photos.size() ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Four tiles per row after 56dp of spacing: on a 1080 px screen with 168 px of spacing,
        // each tile is (1080 - 168) / 4 = 228 px.
        int size = (parent.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(56f)) / 4;
        if (viewType == 0) {
            AImageView imageView = new AImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new ThirdWidthHolder(imageView);
        }
        TextView addView = new TextView(parent.getContext());
        addView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        addView.setGravity(Gravity.CENTER);
        addView.setText("+");
        // The add tile's listener is set once here, because onBindViewHolder skips this holder.
        addView.setOnClickListener(new ClickDispatcher(13, this));
        return new RecyclerView.ViewHolder(addView) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThirdWidthHolder) {
            ThirdWidthHolder photoHolder = (ThirdWidthHolder) holder;
            photoHolder.imageView.setImage(photos.get(position).getUrl());
            photoHolder.imageView.setOnClickListener(new BrowseImagesClickListener(this, photoHolder, position, 1));
        }
    }
}
