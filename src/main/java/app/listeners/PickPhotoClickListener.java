/*
 * Handles clicks on the photo-picking screen. Mode 0 closes the activity. Any other mode reacts
 * only to the confirm text: it groups the photos held by the activity's photo adapter into
 * delivery items and sends one create-delivery-order request. The request carries the activity's
 * orderId and the grouped list. It is enqueued through RequestManager under the activity's tag,
 * and a DeliveryOrderCallback in mode 1 handles the reply.
 */
package app.listeners;

import android.view.View;

import welnotia.adapter.HomeAdapter;

import app.api.ViewHelper;
import network.RequestManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.PickPhotoActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderDeliveryItem;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;
import com.telvorix.welnotia.retrofit.request.DeliveryOrderRequest;
import com.telvorix.welnotia.retrofit.response.VoidResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class PickPhotoClickListener implements View.OnClickListener {

    public final int mode;
    public final PickPhotoActivity pickActivity;

    public PickPhotoClickListener(PickPhotoActivity pickPhotoActivity, int i) {
        this.mode = i;
        this.pickActivity = pickPhotoActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        PickPhotoActivity pickActivity = this.pickActivity;
        switch (i) {
            case 0:
                pickActivity.finish();
                return;
            default:
                pickActivity.getClass();
                // Only the confirm_text view triggers the request. Other views given this listener
                // are ignored.
                if (v.getId() == R.id.confirm_text) {
                    String orderId = pickActivity.orderId;
                    // Raw list of delivery items, one per group, kept in the order each group is
                    // first seen.
                    ArrayList arrayList = new ArrayList();
                    HomeAdapter photoAdapter = pickActivity.photoAdapter;
                    photoAdapter.getClass();
                    // Group picked photos into one delivery item per order/theme
                    for (PickPhotoBean pickPhotoBean : (List<PickPhotoBean>) photoAdapter.context) {
                        WelnoTiaOrderDeliveryItem welnoTiaOrderDeliveryItem = new WelnoTiaOrderDeliveryItem(pickPhotoBean.getOrderId(), pickPhotoBean.getParentOrderId(), pickPhotoBean.getThemeId());
                        // indexOf uses WelnoTiaOrderDeliveryItem.equals, so photos merge only when
                        // equals treats two items as the same. Example: photos A and B from one
                        // theme and C from another give two items, [A, B] and [C], in first-seen
                        // order.
                        int indexOf = arrayList.indexOf(welnoTiaOrderDeliveryItem);
                        // A match appends this photo's URL to the existing item. Otherwise the new
                        // item gets a one-URL list and is added to the result.
                        if (indexOf > -1) {
                            ((WelnoTiaOrderDeliveryItem) arrayList.get(indexOf)).getPhotoUrls().add(pickPhotoBean.getPhotoUrl());
                        } else {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.add(pickPhotoBean.getPhotoUrl());
                            welnoTiaOrderDeliveryItem.setPhotoUrls(arrayList2);
                            arrayList.add(welnoTiaOrderDeliveryItem);
                        }
                    }
                    // With no picked photos the loop adds nothing, and the request still goes out
                    // with an empty item list.
                    DeliveryOrderCallback callback = new DeliveryOrderCallback(pickActivity, 1);
                    Call<VoidResponse> call = ViewHelper.getLoraApi().createDeliveryOrder(new DeliveryOrderRequest(orderId, arrayList));
                    RequestManager.getInstance().enqueue(call, callback, pickActivity.tag);
                    return;
                }
                return;
        }
    }
}
