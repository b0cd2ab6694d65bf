/*
 * Handles results and item actions for the all-orders screen by writing straight into
 * AllOrdersActivity's fields and views. The mode, fixed at construction, picks the branch: mode 0
 * treats a result as one page of orders to append, and every other mode treats it as a
 * BooleanResultResponse that updates the row at activity.selectedIndex. The item callbacks first
 * store the tapped position and order id in the activity, then open a dialog or screen or send a
 * request. The result path reads those fields back and resets selectedIndex to -1, so the activity
 * holds one pending action at a time.
 */
package app.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiCallbackDispatcher;
import app.api.AppUtil;
import app.databinding.OrderDetailBinding;
import app.ui.ActionFragment;
import app.ui.OnItemPickedListener;
import app.ui.OnResultListener;
import app.ui.OptionPickerFragment;
import app.ui.OrderListSection;
import welnotia.adapter.OrderAdapter;
import welnotia.adapter.OrderCallback;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AllOrdersActivity;
import com.telvorix.welnotia.activity.DeliveryPhotoDetailActivity;
import com.telvorix.welnotia.activity.PickPhotoActivity;
import com.telvorix.welnotia.activity.ShareAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.retrofit.request.CreateRefundRequest;
import com.telvorix.welnotia.retrofit.request.ParentOrderIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.utils.ToastManager;
import base.BaseActivity;
import network.ApiException;
import network.RequestManager;
import network.ResultCallback;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public final class AllOrdersCallback implements ResultCallback, OrderCallback, OnResultListener, OnItemPickedListener {
    /**
     * 0 selects the order-list branch, and 1 and every other value select the boolean-result
     * branches. Mode 1 and the default differ only inside onError and handleRefundResult.
     */
    public final int mode;
    public final AllOrdersActivity activity;

    public AllOrdersCallback(AllOrdersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                OrderListResponse response = (OrderListResponse) obj;
                // Returns before touching any view once the activity reports itself invalid, so a
                // response that arrives after the screen is gone changes nothing.
                if (activity.isActivityInvalid()) {
                    return;
                }
                // Load-more is marked complete before the null check, so even a null response ends
                // the loading state.
                activity.binding.listView.setLoadMoreComplete();
                if (response == null) {
                    return;
                }
                // Only the first page can show the empty text: page 0 with an empty list swaps the
                // list for the placeholder, while a later empty page keeps the list visible.
                if (activity.page == 0 && response.getDataList().isEmpty()) {
                    activity.binding.textView.setVisibility(View.VISIBLE);
                    activity.binding.listView.setVisibility(View.GONE);
                } else {
                    activity.binding.textView.setVisibility(View.GONE);
                    activity.binding.listView.setVisibility(View.VISIBLE);
                }
                // page advances on every non-null response, including an empty one, and onLoadMore
                // sends it as the next page number; for example, the first response moves it from
                // 0 to 1.
                activity.page++;
                OrderAdapter orderAdapter = activity.orderAdapter;
                List<OrderDetailVo> dataList = response.getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    orderAdapter.data.addAll(dataList);
                    orderAdapter.notifyDataSetChanged();
                }
                // Further loading stays enabled only while the server returns rows, and the first
                // null or empty list turns it off.
                activity.binding.listView.setCanLoadMore(dataList != null && !dataList.isEmpty());
                break;
            // Mode 1 and the default both delegate, and handleRefundResult branches on mode again
            // to choose the row state.
            case 1:
                handleRefundResult((BooleanResultResponse) obj);
                break;
            default:
                handleRefundResult((BooleanResultResponse) obj);
                break;
        }
    }

    @Override
    public void onError(ApiException exception) {
        // Each branch does nothing once the activity is invalid. Apart from the toast, mode 0 ends
        // the load-more state, mode 1 clears the selected row, and the default also clears babyId,
        // the same fields handleRefundResult resets after a result.
        switch (mode) {
            case 0:
                if (activity.isActivityInvalid()) {
                    return;
                }
                activity.binding.listView.setLoadMoreComplete();
                ToastManager.showToast(activity, exception.getMessage());
                break;
            case 1:
                if (activity.isActivityInvalid()) {
                    return;
                }
                ToastManager.showToast(activity, exception.getMessage());
                activity.selectedIndex = -1;
                break;
            default:
                if (activity.isActivityInvalid()) {
                    return;
                }
                ToastManager.showToast(activity, exception.getMessage());
                activity.selectedIndex = -1;
                activity.babyId = null;
                break;
        }
    }

    @Override
    public void onPageChanged(String parentOrderId, Integer ageMonth, Integer babyState, boolean cutoutSpecial, int position) {
        // Stores the tapped row and its values in the activity before the payment request goes out
        // through AppUtil with a ResponseHandler in mode 0. ageMonth lands in albumId and
        // babyState in babyId as they stand.
        activity.selectedIndex = position;
        activity.albumId = ageMonth;
        activity.babyId = babyState;
        activity.albumName = parentOrderId;
        activity.isPersonal = cutoutSpecial;
        ResponseHandler responseHandler = new ResponseHandler(activity, 0);
        AppUtil.requestPayOrder(parentOrderId, babyState, activity.simpleName, responseHandler);
    }

    @Override
    public void onSelectionChanged(String parentOrderId, Integer babyState) {
        // The babyState value may be null and is stored with putSerializable under the baby extra,
        // next to the order id.
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", parentOrderId);
        bundle.putSerializable("extra_baby_id", babyState);
        BaseActivity.start(activity, DeliveryPhotoDetailActivity.class, bundle, new int[0]);
    }

    @Override
    public void onFailure(int position, String parentOrderId) {
        // Remembers the row and order id, then shows the confirm dialog. The dialog is created
        // once and reused, and itemListener4 is attached only at creation.
        activity.selectedIndex = position;
        activity.albumName = parentOrderId;
        if (activity.orderDialog == null) {
            activity.orderDialog = new ActionFragment();
            activity.orderDialog.listener = activity.itemListener4;
        }
        activity.orderDialog.show(activity.getSupportFragmentManager(), "CancelOrderConfirmDialog");
    }

    @Override
    public void onCodeMessage(int position, String parentOrderId) {
        // The row is saved because AllOrdersListener.onActivityResult sets the row at
        // selectedIndex to state 150 when a result comes back RESULT_OK.
        activity.selectedIndex = position;
        Bundle bundle = new Bundle();
        bundle.putString("extra_parent_order_id", parentOrderId);
        BaseActivity.launchForResult(activity, PickPhotoActivity.class, bundle, activity.pickerLauncher);
    }

    @Override
    public void onOrderLoaded(OrderDetailVo orderDetail) {
        // The order section is built on the first call only. Later calls reuse it, swap in the new
        // order, scroll its list back to the top and reload its items, and both paths then show
        // it.
        if (activity.orderListView == null) {
            activity.orderListView = new OrderListSection(activity, orderDetail);
        } else {
            activity.orderListView.order = orderDetail;
            ((OrderDetailBinding) activity.orderListView.binding).orderList.scrollToPosition(0);
            activity.orderListView.adapter.setItems(activity.orderListView.order.getOrders());
        }
        activity.orderListView.show();
    }

    @Override
    public void onItemUpdated(Integer api, int position, String parentOrderId) {
        // The api value is kept in babyId, and handleRefundResult later compares it with 100 to
        // decide on the audit toast. The reason picker is created once and reused, with
        // itemListener5 set only at creation.
        activity.selectedIndex = position;
        activity.albumName = parentOrderId;
        activity.babyId = api;
        if (activity.orderAdapterHolder == null) {
            activity.orderAdapterHolder = new OptionPickerFragment();
            activity.orderAdapterHolder.listener = activity.itemListener5;
        }
        activity.orderAdapterHolder.show(activity.getSupportFragmentManager(), "RefundReasonDialog");
    }

    @Override
    public void onResult(boolean status) {
        // true sends a cancel request for the order id saved in albumName, and the outcome goes to
        // itemListener1 through the dispatcher. false abandons the action by clearing
        // selectedIndex.
        if (status) {
            String parentOrderId = activity.albumName;
            Call<BooleanResultResponse> call = AppUtil.getPayApi().
                    cancelOrder(new ParentOrderIdRequest(parentOrderId));
            RequestManager.getInstance().request(call, new ApiCallbackDispatcher(activity.itemListener1,
                    18), activity.simpleName);
        } else {
            activity.selectedIndex = -1;
        }
    }

    @Override
    public void onItemPicked(String reason) {
        // A null or empty reason abandons the action. Otherwise a refund request carrying the
        // saved order id and the reason is sent, and its outcome goes to itemListener2.
        if (TextUtils.isEmpty(reason)) {
            activity.selectedIndex = -1;
        } else {
            String parentOrderId = activity.albumName;
            Call<BooleanResultResponse> call = AppUtil.getPayApi().
                    applyRefund(new CreateRefundRequest(parentOrderId, reason));
            RequestManager.getInstance().request(call, new ApiCallbackDispatcher(activity.itemListener2,
                    19), activity.simpleName);
        }
    }

    @Override
    public void onNameUpdated(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        BaseActivity.start(activity, ShareAlbumActivity.class, bundle, new int[0]);
    }

    public void handleRefundResult(BooleanResultResponse response) {
        // Mode 1 sets the selected row to state 200 on a true result, and the default sets it to
        // 201. Both clear selectedIndex even on a false or null result, but only after the
        // validity check, so an invalid activity keeps the old values.
        switch (mode) {
            case 1:
                if (activity.isActivityInvalid()) {
                    return;
                }
                if (response != null && response.isResult()) {
                    activity.orderAdapter.setItemState(200, activity.selectedIndex);
                }
                activity.selectedIndex = -1;
                break;
            default:
                if (activity.isActivityInvalid()) {
                    return;
                }
                if (response != null && response.isResult()) {
                    activity.orderAdapter.setItemState(201, activity.selectedIndex);
                    // Objects.equals compares the autoboxed 100 with babyId by value and does not
                    // unbox a null babyId, so null simply skips the toast.
                    if (Objects.equals(100, activity.babyId)) {
                        ToastManager.showToast(activity, R.string.order_refund_after_audit);
                    }
                }
                activity.selectedIndex = -1;
                activity.babyId = null;
                break;
        }
    }
}
