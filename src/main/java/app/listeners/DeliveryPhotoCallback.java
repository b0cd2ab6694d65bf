/*
 * Receives network results for the delivery photo detail screen, with kind picking the payload: 0
 * expects a list of photos for the grid, and any other value expects a download link. Each branch
 * first checks isActivityInvalid, so a screen that is no longer valid is not touched. Failures in
 * both kinds show the error message as a toast. DeliveryPhotoClickListener creates kind 1 when the
 * user asks for the download link.
 */
package app.listeners;

import android.text.TextUtils;

import com.telvorix.welnotia.activity.DeliveryPhotoDetailActivity;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;
import com.telvorix.welnotia.utils.AppTextUtils;
import com.telvorix.welnotia.utils.ToastManager;

import java.util.List;

import welnotia.adapter.PhotoGridAdapter;
import network.ApiException;
import network.ResponseCallback;
import app.ui.TextDialogFragment;

public final class DeliveryPhotoCallback extends ResponseCallback {
    /**
     * 0 handles the photo list; any other value handles the download-link result.
     */
    public final int kind;
    public final DeliveryPhotoDetailActivity activity;

    public DeliveryPhotoCallback(DeliveryPhotoDetailActivity deliveryPhotoDetailActivity, int i) {
        this.kind = i;
        this.activity = deliveryPhotoDetailActivity;
    }


    @Override
    public void onFailure(ApiException aVar) {
        switch (this.kind) {
            case 0:
                DeliveryPhotoDetailActivity deliveryPhotoDetailActivity = this.activity;
                if (!deliveryPhotoDetailActivity.isActivityInvalid()) {
                    ToastManager.showToast(deliveryPhotoDetailActivity, aVar.getMessage());
                    return;
                }
                return;
            default:
                DeliveryPhotoDetailActivity deliveryPhotoDetailActivity2 = this.activity;
                if (!deliveryPhotoDetailActivity2.isActivityInvalid()) {
                    ToastManager.showToast(deliveryPhotoDetailActivity2, aVar.getMessage());
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                DeliveryPhotoDetailActivity deliveryPhotoDetailActivity = this.activity;
                if (!deliveryPhotoDetailActivity.isActivityInvalid()) {
                    // A null or empty list leaves the grid showing whatever it already held.
                    if (list != null && !list.isEmpty()) {
                        PhotoGridAdapter photoAdapter = deliveryPhotoDetailActivity.photoAdapter;
                        // Replaces the adapter's list reference rather than appending to it, then
                        // redraws the whole grid.
                        photoAdapter.photos = list;
                        photoAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                StringResultResponse stringResultResponse = (StringResultResponse) obj;
                DeliveryPhotoDetailActivity deliveryPhotoDetailActivity2 = this.activity;
                // A null response or an empty link does nothing, so the user gets no feedback in
                // that case.
                if (!deliveryPhotoDetailActivity2.isActivityInvalid() && stringResultResponse != null && !TextUtils.isEmpty(stringResultResponse.getResult())) {
                    AppTextUtils.copyTextToClipboard(deliveryPhotoDetailActivity2, stringResultResponse.getResult(), null);
                    // The link is copied to the clipboard first, then a dialog tells the user it
                    // was copied and should be pasted into a browser to download the file.
                    TextDialogFragment.newInstance("下载链接已复制", "请在浏览器粘贴该链接下载数字人文件").show(deliveryPhotoDetailActivity2.getSupportFragmentManager(), "InformationDialog");
                    return;
                }
                return;
        }
    }
}
