/*
 * Handles clicks on a PhotoFragment page, with mode choosing the action. Mode 0 shows the loading
 * view and asks the fragment for its photo URL again. Any other mode saves the fragment's current
 * photo through the host activity and shows a toast.
 */
package app.welnotia.ui;

import android.view.View;

import app.net.SaveImageTask;
import com.telvorix.welnotia.activity.BrowseImagesActivity;
import com.telvorix.welnotia.utils.ToastManager;
import ui.BrowseHost;

public final class BrowseClickListener implements View.OnClickListener {

    public final PhotoFragment owner;
    public final int mode;

    public BrowseClickListener(PhotoFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                owner.binding.loadingView.setVisibility(View.VISIBLE);
                owner.requestPhotoUrl(true);
            }
            break;
            default: {
                BrowseHost listener = owner.hostListener;
                // Nothing is saved or shown while no host listener is attached. The listener is
                // cast to BrowseImagesActivity, so the host has to be one.
                if (listener != null) {
                    String photoUrl = owner.photoUrl;
                    BrowseImagesActivity activity = (BrowseImagesActivity) listener;
                    // Saves the image on a background thread.
                    new Thread(new SaveImageTask(activity, 4, photoUrl)).start();
                    ToastManager.showToast(activity, 2131820918);
                }
            }
            break;
        }
    }
}
