package welnotia.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.view.AImageView;

/**
 * One square photo tile of PhotoGridAdapter2; the item view is the image itself.
 */
public final class ThirdWidthHolder extends RecyclerView.ViewHolder {
    public final AImageView imageView;

    public ThirdWidthHolder(AImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
