package app.welnotia.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import photo.MenuClickListener;

public final class PreviewMenuListener implements MenuClickListener, Toolbar.OnMenuItemClickListener {

    public final PhotoPreviewFragment owner;

    public PreviewMenuListener(PhotoPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.ok) {
            AlbumActivity activity = owner.activity;
            // resultEmpty must be set before finish so the activity knows whether anything was
            // picked.
            activity.resultEmpty = activity.albumList.size() <= 0;
            activity.finish();
            return true;
        }
        // Returning false leaves other items to the toolbar.
        return false;
    }

}
