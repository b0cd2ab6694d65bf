package app.listeners;

import android.app.Activity;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.PickPhotoActivity;
import com.telvorix.welnotia.retrofit.response.ListParentOrderUpscaleResultResponse;
import com.telvorix.welnotia.utils.ToastManager;

import network.ApiException;
import network.ResponseCallback;
import welnotia.adapter.HomeAdapter;

/**
 * Kind 0 shows the upscale results of the parent order and the picked count against the required
 * count. Any other kind handles the delivery order reply: the screen returns RESULT_OK and closes.
 */
public final class DeliveryOrderCallback extends ResponseCallback {
    public final int kind;
    public final PickPhotoActivity pickActivity;

    public DeliveryOrderCallback(PickPhotoActivity pickPhotoActivity, int i) {
        this.kind = i;
        this.pickActivity = pickPhotoActivity;
    }

    @Override
    public void onFailure(ApiException aVar) {
        if (!pickActivity.isActivityInvalid()) {
            ToastManager.showToast(pickActivity, aVar.getMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        PickPhotoActivity activity = this.pickActivity;
        if (activity.isActivityInvalid()) {
            return;
        }
        switch (this.kind) {
            case 0:
                ListParentOrderUpscaleResultResponse response = (ListParentOrderUpscaleResultResponse) obj;
                if (response == null) {
                    return;
                }
                HomeAdapter photoAdapter = activity.photoAdapter;
                photoAdapter.items = response.getDataList();
                photoAdapter.itemSize = response.getPhotoNum();
                // After a photo was deleted in the detail screen, the picks it returned replace
                // the adapter's picks.
                if (activity.pickedPhotos != null) {
                    photoAdapter.context = activity.pickedPhotos;
                }
                photoAdapter.notifyDataSetChanged();
                activity.binding.confirmText.setText(activity.getString(
                        R.string.albums_photo_make_by_manual_new_format,
                        photoAdapter.dataSize(), photoAdapter.itemSize));
                activity.binding.confirmText.setEnabled(
                        photoAdapter.dataSize() >= photoAdapter.itemSize);
                return;
            default:
                // The order list marks the row as delivering when this screen returns RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
        }
    }
}
