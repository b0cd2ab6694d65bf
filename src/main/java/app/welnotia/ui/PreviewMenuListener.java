package app.welnotia.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class PreviewMenuListener implements PhotoViewAttacher.OnPhotoTapListener, Toolbar.OnMenuItemClickListener {

    public final PhotoPreviewFragment owner;

    public PreviewMenuListener(PhotoPreviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.ok) {
            AlbumActivity activity = owner.activity;
            // nothingPicked must be set before finish: it is false, and the picks are
            // returned, only when anything was picked.
            activity.nothingPicked = activity.albumList.size() <= 0;

            activity.finish();
            return true;
        }
        // Returning false leaves other items to the toolbar.
        return false;
    }

    // A tap on a previewed photo does nothing.
    @Override
    public final void onPhotoTap(View view, float x, float y) {
    }


}
