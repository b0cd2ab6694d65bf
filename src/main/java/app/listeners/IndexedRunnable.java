package app.listeners;

import com.telvorix.welnotia.activity.ShareAlbumActivity;


/**
 * Web view tasks of ShareAlbumActivity: 1 loads the share page (with the token) once the view is
 * laid out, 0 destroys the detached web view after the zoom controls have timed out.
 */
public final class IndexedRunnable implements Runnable {
    public final ShareAlbumActivity activity;
    public final int index;

    public IndexedRunnable(ShareAlbumActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 1) {
            activity.binding.web.loadUrl(activity.shareUrlWithToken);
        } else {
            activity.binding.web.destroy();
        }
    }
}
