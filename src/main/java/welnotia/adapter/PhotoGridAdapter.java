/*
 * Grid of fixed-size thumbnails over a list of photos. Each cell is an AImageView created in code
 * with itemWidth by itemHeight layout params. Binding shows the photo's thumbnail and attaches a
 * BrowseImagesClickListener (mode 0) carrying this adapter, the holder and the position.
 */
package welnotia.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.view.AImageView;

import java.util.List;

public final class PhotoGridAdapter extends RecyclerView.Adapter {
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Assigned from outside; this adapter does not notify on assignment.
     */
    public List<PhotoDisplayView> photos;

    public PhotoGridAdapter(int itemWidth, int itemHeight){
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;

    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return photos == null? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        viewHolder.imageView.setImage(photos.get(position).getThumbnail());
        viewHolder.imageView.setOnClickListener(new BrowseImagesClickListener(this, viewHolder, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AImageView imageView = new AImageView(parent.getContext());

        // RecyclerView.LayoutParams give every cell the same size, set when the adapter was
        // constructed.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));

        return new ImageViewHolder(imageView);
    }
}
