/*
 * Handles MineFragment's order list: its paged responses, the cancel and refund requests, and taps
 * on order items. All state lives in presenter fields. An item action stores the row index in
 * pendingIndex and the order id in pendingImagePath, then opens a confirm or reason dialog. The
 * dialog's answer sends cancelOrder or createRefund with that id, and the mode 1 and mode 2
 * branches update the row at pendingIndex and reset it to -1. These fields hold one action at a
 * time, so starting another before the response arrives overwrites them.
 */
package app.welnotia.ui;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvorix.welnotia.activity.DeliveryPhotoDetailActivity;
import com.telvorix.welnotia.activity.PickPhotoActivity;
import com.telvorix.welnotia.activity.ShareAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.retrofit.request.CreateRefundRequest;
import com.telvorix.welnotia.retrofit.request.ParentOrderIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.utils.ToastManager;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;

import base.BaseActivity;
import welnotia.adapter.OrderAdapter;
import welnotia.adapter.OrderCallback;
import app.api.ApiCallbackDispatcher;
import app.api.AppUtil;
import app.databinding.OrderDetailBinding;
import app.ui.ActionFragment;
import app.ui.OnItemPickedListener;
import app.ui.OnResultListener;
import app.ui.OptionPickerFragment;
import app.ui.OrderListSection;
import app.listeners.ResponseHandler;
import network.ApiException;
import network.RequestManager;
import network.ResultCallback;

/**
 * Callback shared by MineFragment's order list.
 * mode=0: order list request; mode=1: cancel order request; mode=2: refund request.
 * Also handles the order item actions and the cancel and refund dialogs.
 */
public final class OrderListActionCallback implements ResultCallback, OrderCallback, OnResultListener, OnItemPickedListener {
    /**
     * Fixed at construction; selects the branch in onSuccess, onError and handleRefundResult.
     */
    public final int mode;
    public final MineFragment presenter;

    public OrderListActionCallback(MineFragment presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onCodeMessage(int i, String str) {
        // The row index is kept in pendingIndex while PickPhotoActivity is launched through
        // pickPhotoLauncher, with the parent order id in the bundle.
        presenter.pendingIndex = i;
        FragmentActivity activity = presenter.requireActivity();
        ActivityResultLauncher<Intent> launcher = presenter.pickPhotoLauncher;
        Bundle bundle = new Bundle();
        bundle.putString("extra_parent_order_id", str);
        BaseActivity.startForResult(activity, PickPhotoActivity.class, bundle, launcher);
    }

    @Override
    public void onFailure(int i, String str) {
        presenter.pendingIndex = i;
        presenter.pendingImagePath = str;
        // The dialog is created once and its listener set only then; later calls reuse the same
        // instance.
        if (presenter.bottomDialog == null) {
            presenter.bottomDialog = new ActionFragment();
            presenter.bottomDialog.listener = presenter.fifthTabListener;
        }
        presenter.bottomDialog.show(presenter.getChildFragmentManager(), "CancelOrderConfirmDialog");
    }

    @Override
    public void onResult(boolean z) {
        // True sends cancelOrder for the id that onFailure stored; any other answer only resets
        // pendingIndex to -1.
        if (z) {
            Call<BooleanResultResponse> call = AppUtil.getPayApi().cancelOrder(new ParentOrderIdRequest(presenter.pendingImagePath));
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(presenter.secondTabListener, 18), presenter.logTag);
        } else {
            presenter.pendingIndex = -1;
        }
    }

    // === mode 0: order list, 1: cancel order, 2: refund ===
    @Override
    public void onError(ApiException apiException) {
        switch (mode) {
            case 0: // order list failure
                // loadingMore is cleared even when the fragment is invalid, so a stale flag does
                // not outlive the response.
                presenter.loadingMore = false;
                if (!presenter.isFragmentInvalid()) {
                    presenter.binding.refreshLayout.setRefreshing(false);
                    presenter.binding.orderListView.setLoadMoreComplete();
                    ToastManager.showToast(presenter.requireActivity(), apiException.getMessage());
                }
                break;
            case 1: // cancel order failure
                if (!presenter.isFragmentInvalid()) {
                    ToastManager.showToast(presenter.requireActivity(), apiException.getMessage());
                    // -1 is the value used throughout for no pending row; the refund branch below
                    // also clears pendingId.
                    presenter.pendingIndex = -1;
                }
                break;
            default: // refund failure
                if (!presenter.isFragmentInvalid()) {
                    ToastManager.showToast(presenter.requireActivity(), apiException.getMessage());
                    presenter.pendingIndex = -1;
                    presenter.pendingId = null;
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0: {
                OrderListResponse response = (OrderListResponse) obj;
                presenter.loadingMore = false;
                if (!presenter.isFragmentInvalid()) {
                    SwipeRefreshLayout refreshLayout = presenter.binding.refreshLayout;
                    refreshLayout.setRefreshing(false);
                    presenter.binding.orderListView.setLoadMoreComplete();
                    if (response != null) {
                        // An empty first page shows emptyView instead of the list; any non-empty
                        // page, or any page after the first, shows the list.
                        if (presenter.pageIndex == 0 && response.getDataList().isEmpty()) {
                            presenter.binding.emptyView.setVisibility(View.VISIBLE);
                            presenter.binding.emptyView.setText(2131820850);
                            presenter.binding.orderContentLayout.setVisibility(View.GONE);
                        } else {
                            presenter.binding.emptyView.setVisibility(View.GONE);
                            presenter.binding.orderContentLayout.setVisibility(View.VISIBLE);
                        }
                        // first page replaces the current list
                        if (presenter.pageIndex == 0) {
                            OrderAdapter adapter = presenter.orderAdapter;
                            adapter.data.clear();
                            // The expansion sets are cleared together with the data, so no state
                            // from the old list remains.
                            adapter.vipExpanded.clear();
                            adapter.giftExpanded.clear();
                            adapter.addressExpanded.clear();
                        }
                        // pageIndex advances on every non-null response, including an empty one.
                        presenter.pageIndex++;
                        OrderAdapter adapter = presenter.orderAdapter;
                        List<OrderDetailVo> dataList = response.getDataList();
                        // A null or empty list adds nothing and skips the refresh.
                        if (dataList != null && !dataList.isEmpty()) {
                            adapter.data.addAll(dataList);
                            adapter.notifyDataSetChanged();
                        }
                        // 8 and 0 are View.GONE and View.VISIBLE: entryText shows only when this
                        // page has at least 3 orders, so a page of 2 or a null list hides it.
                        presenter.binding.entryText.setVisibility(dataList == null || dataList.size() < 3 ? 8 : 0);
                    }
                }
                break;
            }
            // Both cases go through handleRefundResult, which branches on mode again.
            case 1:
                handleRefundResult((BooleanResultResponse)obj);
                break;
            default:
                handleRefundResult((BooleanResultResponse)obj);
                break;
        }
    }

    // === OnItemPickedListener - refund reason dialog ===
    @Override
    public void onItemPicked(String str) {
        // A non-empty reason sends createRefund with the order id stored by onItemUpdated;
        // TextUtils.isEmpty also treats null as empty, and in that case the row is only released.
        boolean empty = TextUtils.isEmpty(str);
        if (!empty) {
            Call<BooleanResultResponse> call = AppUtil.getPayApi().createRefund(new CreateRefundRequest(presenter.pendingImagePath, str));
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(presenter.thirdTabListener, 19), presenter.logTag);
        } else {
            presenter.pendingIndex = -1;
        }
    }

    public void handleRefundResult(BooleanResultResponse booleanResultResponse) {
        switch (mode) {
            case 1:
                if (!presenter.isFragmentInvalid()) {
                    // Only a non-null response whose result is true changes the row state;
                    // pendingIndex is reset either way, provided the fragment is valid.
                    if (booleanResultResponse != null && booleanResultResponse.isResult()) {
                        presenter.orderAdapter.setItemState(200, presenter.pendingIndex);
                    }
                    presenter.pendingIndex = -1;
                }
                break;
            default:
                if (!presenter.isFragmentInvalid()) {
                    if (booleanResultResponse != null && booleanResultResponse.isResult()) {
                        presenter.orderAdapter.setItemState(201, presenter.pendingIndex);
                        // Objects.equals against a boxed 100 is false when pendingId is null, so
                        // no toast is shown then.
                        if (Objects.equals(Integer.valueOf(100), presenter.pendingId)) {
                            ToastManager.showToast(presenter.requireActivity(), 2131820637);
                        }
                    }
                    presenter.pendingIndex = -1;
                    presenter.pendingId = null;
                }
                break;
        }
    }

    @Override
    public void onNameUpdated(String str) {
        FragmentActivity activity = presenter.requireActivity();
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", str);
        BaseActivity.start(activity, ShareAlbumActivity.class, bundle);
    }

    @Override
    public void onOrderLoaded(OrderDetailVo orderDetailVo) {
        // The first order creates the dialog. Later orders reuse it, replacing its order and items
        // and scrolling its list back to the top so it does not open at the previous order's
        // position.
        if (presenter.shareDialog == null) {
            presenter.shareDialog = new OrderListSection(presenter.requireActivity(), orderDetailVo);
        } else {
            presenter.shareDialog.order = orderDetailVo;
            ((OrderDetailBinding)presenter.shareDialog.binding).orderList.scrollToPosition(0);
            presenter.shareDialog.adapter.setItems(presenter.shareDialog.order.getOrders());
        }
        presenter.shareDialog.show();
    }

    /**
     * Stores the row, the order id and pendingId for the refund flow, then shows the reason
     * picker, which is created once with sixthTabListener; onItemPicked builds the refund request
     * from these fields.
     */
    @Override
    public void onItemUpdated(Integer num, int i, String str) {
        presenter.pendingIndex = i;
        presenter.pendingImagePath = str;
        presenter.pendingId = num;
        if (presenter.loadingDialog == null) {
            presenter.loadingDialog = new OptionPickerFragment();
            presenter.loadingDialog.listener = presenter.sixthTabListener;
        }
        presenter.loadingDialog.show(presenter.getChildFragmentManager(), "RefundReasonDialog");
    }

    @Override
    public void onSelectionChanged(String str, Integer num) {
        FragmentActivity activity = presenter.requireActivity();
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", str);
        // putSerializable stores the Integer as it is, so a null baby id is stored too.
        bundle.putSerializable("extra_baby_id", num);
        BaseActivity.start(activity, DeliveryPhotoDetailActivity.class, bundle);
    }

    @Override
    public void onPageChanged(String str, Integer num, Integer num2, boolean z, int i) {
        // The presenter fields are filled before requestPayOrder runs; the call itself passes only
        // the order id, num2 and logTag.
        presenter.pendingIndex = i;
        presenter.pendingType = num;
        presenter.pendingId = num2;
        presenter.pendingImagePath = str;
        presenter.loaded = z;
        AppUtil.requestPayOrder(str, num2, presenter.logTag, new ResponseHandler(presenter, 5));
    }
}
