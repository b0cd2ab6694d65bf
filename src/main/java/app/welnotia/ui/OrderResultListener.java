package app.welnotia.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvorix.welnotia.activity.AllOrdersActivity;
import com.telvorix.welnotia.activity.VoucherActivity;
import com.telvorix.welnotia.constant.OrderStatus;

import app.api.ApiCallbackDispatcher;
import app.api.ViewHelper;
import base.BaseActivity;
import app.actions.ActionCallback;
import network.RequestManager;

/**
 * MineFragment's listeners, chosen by mode: 0 the pick-photo result, 1 pull to refresh, 2 and 3
 * the login gate before all orders and before the vouchers.
 */
public final class OrderResultListener implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener, ActionCallback {
    public final MineFragment fragment;
    public final int mode;

    public OrderResultListener(MineFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    // Mode 0: photos picked for the row at pendingIndex finish its order.
    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            fragment.orderAdapter.setItemState(OrderStatus.FINISHED, fragment.pendingIndex);
        }
    }

    // Mode 1: the order list reloads from its first page.
    @Override
    public final void onRefresh() {
        fragment.pageIndex = 0;
        RequestManager.getInstance().enqueue(ViewHelper.getLoraApi().getOrderList(0, 3, false), new ApiCallbackDispatcher(fragment.firstTabListener, 13), fragment.logTag);
    }

    // Modes 2 and 3 open all orders or the vouchers once the user is logged in.
    @Override
    public final void onResult(boolean success) {
        if (success) {
            BaseActivity.launch(fragment.requireActivity(), mode == 2 ? AllOrdersActivity.class : VoucherActivity.class, null);
        }
    }
}
