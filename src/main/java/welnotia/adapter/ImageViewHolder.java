package welnotia.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.view.AImageView;

/**
 * Holder whose item view is itself the AImageView, kept typed so binding can set the image without
 * a cast.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final AImageView imageView;

    public ImageViewHolder(AImageView itemView) {
        super(itemView);

        this.imageView = itemView;

    }
}
