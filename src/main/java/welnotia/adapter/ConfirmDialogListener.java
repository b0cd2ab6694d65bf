/*
 * Handles the save-photo confirmation dialog for ImagePagerAdapter. On the positive button it runs
 * owner.saveImage on a new thread, and only if that succeeds it posts a success toast back to the
 * main thread.
 */
package welnotia.adapter;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.utils.ToastManager;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final ImagePagerAdapter owner;
    public final String path;

    public ConfirmDialogListener(ImagePagerAdapter owner, String pth) {
        this.owner = owner;
        this.path = pth;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing.
        if (which == -1) {
            new Thread(() -> {
                if (this.owner.saveImage(this.path)) {
                    // The toast is posted to the main looper because the save runs on a worker
                    // thread; a failed save shows nothing.
                    new Handler(Looper.getMainLooper()).post(() ->
                            ToastManager.showToast(BaseApplication.application, R.string.save_picture_success));
                }
            }).start();
        }

    }
}
