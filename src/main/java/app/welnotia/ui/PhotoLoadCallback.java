/*
 * Serves PhotoFragment in two roles. As styledCallback it receives the URL response, stores it in
 * photoUrl and displays it. As originalCallback it reacts to the image loader by updating the
 * progress bar and the buttons. A response is dropped when the fragment is invalid or the result
 * is empty.
 */
package app.welnotia.ui;

import android.text.TextUtils;
import android.view.View;

import com.telvorix.welnotia.retrofit.response.StringResultResponse;
import com.telvorix.welnotia.utils.ToastManager;

import imageloader.ImageLoadCallback;
import network.ApiException;
import network.ResultCallback;

/**
 * Handles the photo URL request and the image loading of a {@link PhotoFragment}.
 */
public final class PhotoLoadCallback implements ResultCallback, ImageLoadCallback {

    public final PhotoFragment photoFragment;

    public PhotoLoadCallback(PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public final void onSuccess(Object data) {
        StringResultResponse response = (StringResultResponse) data;
        // Checked before any field or view is touched.
        if (photoFragment.isInvalid()) {
            return;
        }
        if (response == null || TextUtils.isEmpty(response.getResult())) {
            return;
        }
        // Stored so that a later sized request parses its ratio from this URL.
        photoFragment.photoUrl = response.getResult();
        photoFragment.displayImage(response.getResult());
    }

    @Override
    public final void onError(ApiException exception) {
        if (photoFragment.isInvalid()) {
            return;
        }
        ToastManager.showToast(photoFragment.requireActivity(), exception.getMessage());
    }

    /**
     * A cancel changes nothing, which leaves the convert button disabled for PhotoFragment.onStop
     * to see.
     */
    @Override
    public final void onCancel() {

    }

    @Override
    public final void showLoadingState() {
        photoFragment.binding.progressBar.setVisibility(View.GONE);
        if (photoFragment.needConvert) {
            // showStyled is false after a sized version loads, so the convert button is shown and
            // re-enabled.
            if (!photoFragment.showStyled) {
                photoFragment.binding.textConvert.setVisibility(View.VISIBLE);
                photoFragment.binding.textConvert.setEnabled(true);
            } else {
                photoFragment.binding.textConvert.setVisibility(View.GONE);
            }
        } else {
            photoFragment.binding.textAction.setVisibility(View.VISIBLE);
        }
    }
}
