package welnotia.adapter;

import android.view.View;

import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;

import java.util.List;

/**
 * Picks or unpicks one finished photo. The picked list is the owning HomeAdapter's (kind 1);
 * every grid is redrawn, then the owner's pick listener (a Runnable) is told.
 */
public final class PhotoPickClickListener implements View.OnClickListener {
    public final ResultPhotoAdapter adapter;
    public final boolean selected;
    public final PickPhotoBean photo;

    public PhotoPickClickListener(ResultPhotoAdapter adapter, boolean selected, PickPhotoBean photo) {
        this.adapter = adapter;
        this.selected = selected;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        HomeAdapter owner = (HomeAdapter) adapter.owner;
        List picked = (List) owner.context;
        if (selected) {
            picked.remove(photo);
        } else {
            picked.add(photo);
        }
        owner.notifyDataSetChanged();
        if (owner.longClickListener != null) {
            ((Runnable) owner.longClickListener).run();
        }
    }
}
