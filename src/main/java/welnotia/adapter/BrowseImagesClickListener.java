/*
 * Opens the image browser when a grid cell is tapped, starting at the tapped index. The mode
 * decides how the adapter and holder are cast and which URL mapping is used. Mode 0 expects a
 * PhotoGridAdapter with an ImageViewHolder and maps photos through ImageUrlMapper type 0. Any
 * other mode expects PhotoGridAdapter2 with a ThirdWidthHolder and uses type 1. The URL list is
 * rebuilt from the adapter's photos on every click, so it matches the adapter's contents at tap
 * time.
 */
package welnotia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.activity.BrowseImagesActivity;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;

public final class BrowseImagesClickListener  implements View.OnClickListener{
    /**
     * 0 takes the PhotoGridAdapter path and every other value takes the PhotoGridAdapter2 path, so
     * a mismatched adapter throws ClassCastException on click.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed when the listener is built and passed unchanged as the browser's starting position.
     */
    public final int index;

    public BrowseImagesClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int index,int mode) {
        this.mode=mode;
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                PhotoGridAdapter adapter1 = ((PhotoGridAdapter) this.adapter);
                ImageViewHolder holder1 = ((ImageViewHolder) this.holder);

                BrowseImagesActivity.start(holder1.itemView.getContext(),
                        new ArrayList<>((Collection) adapter1.photos.stream().map(new ImageUrlMapper(0))
                                .collect(Collectors.toList())), index);
                break;
                default:
                    PhotoGridAdapter2 adapter2 = ((PhotoGridAdapter2) this.adapter);
                    ThirdWidthHolder holder2 = ((ThirdWidthHolder) this.holder);
                    BrowseImagesActivity.start(holder2.itemView.getContext(),
                            new ArrayList<>((Collection) adapter2.photos.stream().map(new ImageUrlMapper(1))
                                    .collect(Collectors.toList())), index);
        }
    }
}
