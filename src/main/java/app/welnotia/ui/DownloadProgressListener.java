package app.welnotia.ui;

import app.databinding.PhotoPickBinding;
import com.telvorix.welnotia.R;
import com.github.piasy.biv.loader.ImageLoader;
import java.io.File;

/**
 * Mirrors an image download on the host's download button.
 */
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
        ((PhotoPickBinding) host.binding).btnDownload.setText(p + "%");
    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onSuccess(File p0) {
        ((PhotoPickBinding) host.binding).btnDownload.setEnabled(false);
        ((PhotoPickBinding) host.binding).btnDownload.setText(R.string.downloaded);
        ((PhotoPickBinding) host.binding).imageView.setImageLoaderCallback(null);
    }

    @Override
    public final void onFail(Exception p0) {
        ((PhotoPickBinding) host.binding).btnDownload.setEnabled(true);
    }

    @Override
    public final void onCacheHit(int p0, File p1) {
    }

}
