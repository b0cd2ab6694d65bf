/*
 * Handles clicks on the delivery photo detail screen: kind 0 closes the activity, and any other
 * value requests a download link for the activity's baby id. The request is queued through
 * RequestManager under the activity's tag. Its result goes to a DeliveryPhotoCallback of kind 1,
 * which copies the link and shows a dialog.
 */
package app.listeners;

import android.view.View;

import com.telvorix.welnotia.activity.DeliveryPhotoDetailActivity;
import com.telvorix.welnotia.retrofit.request.BabyIdRequest;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;

import app.api.CommonUtil;
import network.RequestManager;

import retrofit2.Call;

public final class DeliveryPhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final DeliveryPhotoDetailActivity activity;

    public DeliveryPhotoClickListener(DeliveryPhotoDetailActivity deliveryPhotoDetailActivity, int i) {
        this.kind = i;
        this.activity = deliveryPhotoDetailActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                final DeliveryPhotoDetailActivity deliveryPhotoDetailActivity = this.activity;
                deliveryPhotoDetailActivity.finish();
                return;
            default:
                DeliveryPhotoDetailActivity deliveryPhotoDetailActivity2 = this.activity;
                // Unboxes babyId and boxes it again for the request; a null babyId would throw
                // here before any request is made.
                Integer babyId = deliveryPhotoDetailActivity2.babyId.intValue();
                DeliveryPhotoCallback callback = new DeliveryPhotoCallback(deliveryPhotoDetailActivity2, 1);
                Call<StringResultResponse> call = CommonUtil.getPersonalApi().getDownloadLink(new BabyIdRequest(babyId));
                RequestManager.getInstance().enqueue(call, callback, deliveryPhotoDetailActivity2.tag);
                return;
        }
    }
}
