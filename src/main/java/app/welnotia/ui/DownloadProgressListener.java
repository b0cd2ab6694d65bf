/*
 * Mirrors an image download in PhotoPickFragment's download button. Each progress report becomes
 * the button text, for example 42 shows as 42%. Success disables the button, sets its downloaded
 * label and detaches this callback from the image view, while failure re-enables the button.
 * Cache, start and finish events are ignored.
 */
package app.welnotia.ui;

import com.telvorix.welnotia.R;
import com.github.piasy.biv.loader.ImageLoader;
import java.io.File;

public final class DownloadProgressListener implements ImageLoader.Callback {

    public final PhotoPickFragment host;

    public DownloadProgressListener(PhotoPickFragment host) {
        this.host = host;
    }

    @Override
    public final void onCacheMiss(int p0, File p1) {
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onProgress(int p) {
        host.binding.btnDownload.setText(p + "%");
    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onSuccess(File p0) {
        host.binding.btnDownload.setEnabled(false);
        host.binding.btnDownload.setText(R.string.downloaded);
        host.binding.imageView.setImageLoaderCallback(null);
    }

    @Override
    public final void onFail(Exception p0) {
        host.binding.btnDownload.setEnabled(true);
    }

    @Override
    public final void onCacheHit(int p0, File p1) {
    }

}
