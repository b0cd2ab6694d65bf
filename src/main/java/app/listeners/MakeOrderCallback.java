/*
 * Receives order-creation results for the album-making activity, with mode choosing the response
 * type and the follow-up. Modes 0, 1 and 4 take a StringOrderIdResponse, modes 2 and 3 take a
 * CreateOrderByDistributorVoucherResponse, and any other mode takes a CreateOrderResponse. Each
 * success stores the order id in the activity's orderId field. It then either submits the saved
 * receiver address through MakeAlbumActivity.submitAddress or, for the voucher modes, jumps the
 * pager to page 2. Every error mode shows the server message as a toast unless the activity is
 * invalid.
 */
package app.listeners;

import android.text.TextUtils;

import base.BaseActivity;
import network.ApiException;
import network.ResponseCallback;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.response.CreateOrderByDistributorVoucherResponse;
import com.telvorix.welnotia.retrofit.response.CreateOrderResponse;
import com.telvorix.welnotia.retrofit.response.StringOrderIdResponse;
import com.telvorix.welnotia.utils.ToastManager;

public final class MakeOrderCallback extends ResponseCallback {
    /**
     * Set by the creator. It must match the response type the request returns, because onSuccess
     * casts according to it.
     */
    public final int mode;
    public final MakeAlbumActivity albumActivity;

    public MakeOrderCallback(MakeAlbumActivity makeAlbumActivity, int i) {
        this.mode = i;
        this.albumActivity = makeAlbumActivity;
    }

    @Override
    public final void onError(ApiException apiException) {
        int i = this.mode;
        BaseActivity baseActivity = this.albumActivity;
        // All six error cases behave the same: toast the exception message if the activity is
        // still valid, otherwise do nothing.
        switch (i) {
            case 0:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
            case 1:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
            case 2:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
            case 3:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
            case 4:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
            default:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                // Modes 0, 1 and 4 share handleOrderId, which switches on mode again. Mode 4 lands
                // in its default branch there.
                handleOrderId((StringOrderIdResponse) obj);
                return;
            case 1:
                handleOrderId((StringOrderIdResponse) obj);
                return;
            case 2:
                // Modes 2 and 3 share handleVoucherOrder. Mode 3 takes its default branch, which
                // does the same as case 2.
                handleVoucherOrder((CreateOrderByDistributorVoucherResponse) obj);
                return;
            case 3:
                handleVoucherOrder((CreateOrderByDistributorVoucherResponse) obj);
                return;
            case 4:
                handleOrderId((StringOrderIdResponse) obj);
                return;
            default:
                // Only null and activity validity are checked here, so an empty order id still
                // goes on to submitAddress.
                CreateOrderResponse createOrderResponse = (CreateOrderResponse) obj;
                MakeAlbumActivity makeAlbumActivity = this.albumActivity;
                if (makeAlbumActivity.isActivityInvalid() || createOrderResponse == null) {
                    return;
                }
                // orderId is written first because submitAddress is then passed the activity's own
                // orderId field. The address is therefore tied to the id just received.
                makeAlbumActivity.orderId = createOrderResponse.getOrderId();
                MakeAlbumActivity.submitAddress(makeAlbumActivity, makeAlbumActivity.orderId, makeAlbumActivity.receiverName, makeAlbumActivity.receiverPhone, makeAlbumActivity.province, makeAlbumActivity.city, makeAlbumActivity.district, makeAlbumActivity.detailAddress);
                return;
        }
    }

    /**
     * Voucher orders skip the address step and go straight to pager page 2, but only after a
     * non-empty order id arrives. A missing or empty id leaves both orderId and the page
     * unchanged.
     */
    public final void handleVoucherOrder(CreateOrderByDistributorVoucherResponse createOrderByDistributorVoucherResponse) {
        int i = this.mode;
        MakeAlbumActivity makeAlbumActivity = this.albumActivity;
        switch (i) {
            case 2:
                if (makeAlbumActivity.isActivityInvalid() || createOrderByDistributorVoucherResponse == null || TextUtils.isEmpty(createOrderByDistributorVoucherResponse.getOrderId())) {
                    return;
                }
                makeAlbumActivity.orderId = createOrderByDistributorVoucherResponse.getOrderId();
                makeAlbumActivity.binding.pager.setCurrentItem(2, false);
                return;
            default:
                if (makeAlbumActivity.isActivityInvalid() || createOrderByDistributorVoucherResponse == null || TextUtils.isEmpty(createOrderByDistributorVoucherResponse.getOrderId())) {
                    return;
                }
                makeAlbumActivity.orderId = createOrderByDistributorVoucherResponse.getOrderId();
                makeAlbumActivity.binding.pager.setCurrentItem(2, false);
                return;
        }
    }

    /**
     * Stores the returned id, then submits the receiver name, phone, province, city, district and
     * detail address already held on the activity.
     */
    public final void handleOrderId(StringOrderIdResponse stringOrderIdResponse) {
        int i = this.mode;
        MakeAlbumActivity makeAlbumActivity = this.albumActivity;
        switch (i) {
            case 0:
                // Modes 0 and 1 require a non-empty id. The default branch, reached by mode 4,
                // only requires a non-null response, so an empty id is still stored and submitted
                // there.
                if (makeAlbumActivity.isActivityInvalid() || stringOrderIdResponse == null || TextUtils.isEmpty(stringOrderIdResponse.getOrderId())) {
                    return;
                }
                makeAlbumActivity.orderId = stringOrderIdResponse.getOrderId();
                MakeAlbumActivity.submitAddress(makeAlbumActivity, makeAlbumActivity.orderId, makeAlbumActivity.receiverName, makeAlbumActivity.receiverPhone, makeAlbumActivity.province, makeAlbumActivity.city, makeAlbumActivity.district, makeAlbumActivity.detailAddress);
                return;
            case 1:
                if (makeAlbumActivity.isActivityInvalid() || stringOrderIdResponse == null || TextUtils.isEmpty(stringOrderIdResponse.getOrderId())) {
                    return;
                }
                makeAlbumActivity.orderId = stringOrderIdResponse.getOrderId();
                MakeAlbumActivity.submitAddress(makeAlbumActivity, makeAlbumActivity.orderId, makeAlbumActivity.receiverName, makeAlbumActivity.receiverPhone, makeAlbumActivity.province, makeAlbumActivity.city, makeAlbumActivity.district, makeAlbumActivity.detailAddress);
                return;
            default:
                if (makeAlbumActivity.isActivityInvalid() || stringOrderIdResponse == null) {
                    return;
                }
                makeAlbumActivity.orderId = stringOrderIdResponse.getOrderId();
                MakeAlbumActivity.submitAddress(makeAlbumActivity, makeAlbumActivity.orderId, makeAlbumActivity.receiverName, makeAlbumActivity.receiverPhone, makeAlbumActivity.province, makeAlbumActivity.city, makeAlbumActivity.district, makeAlbumActivity.detailAddress);
                return;
        }
    }
}
