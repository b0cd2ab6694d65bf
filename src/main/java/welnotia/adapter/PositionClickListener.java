/*
 * Starts BrowseImagesActivity with the adapter's data list, opened at the position this listener
 * was built with.
 */
package welnotia.adapter;

import android.view.View;

import com.telvorix.welnotia.activity.BrowseImagesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 3: opens the image strings of a ResultPhotoAdapter full screen at the tapped position.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final ResultPhotoAdapter adapter;
    public final int position;
    public final int mode;

    public PositionClickListener(ResultPhotoAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // data is copied into a new ArrayList before it is handed over; a tap on the third tile
        // opens at index 2.
        BrowseImagesActivity.start(v.getContext(), new ArrayList<>((List) adapter.data), position);
    }
}
