/*
 * Holds one photo tile for HomeAdapter's picture mode. A tap on the image goes to the adapter's
 * clickListener and a tap on the delete icon goes to its longClickListener; both are cast to
 * View.OnClickListener.
 */
package welnotia.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;

public final class PictureViewHolder extends RecyclerView.ViewHolder {
    public final ImageView photo;
    public final ImageView delete;
    public PictureViewHolder(HomeAdapter adapter, View view) {
        super(view);
        this.photo = (ImageView) view.findViewById(R.id.item_photo);
        this.photo.setOnClickListener((View.OnClickListener) adapter.clickListener);
        this.delete = (ImageView) view.findViewById(R.id.item_photo_delete);
        this.delete.setOnClickListener((View.OnClickListener) adapter.longClickListener);
    }
}
