/*
 * Acts for the all-orders screen both as the callback for a launched screen's result and as the
 * list's load-more listener. A RESULT_OK return sets the row at activity.selectedIndex to state
 * 150, and any other result code leaves the list unchanged. Each load-more call requests
 * activity.page with a page size of 5, hands the response to itemListener0, and does not change
 * page itself.
 */
package app.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.api.ApiCallbackDispatcher;
import app.api.ViewHelper;
import com.telvorix.welnotia.activity.AllOrdersActivity;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;
import network.RequestManager;

import retrofit2.Call;

public final class AllOrdersListener implements ActivityResultCallback<ActivityResult>, LoadMoreRecycleView.OnLoadMoreListener {
    public final AllOrdersActivity activity;

    public AllOrdersListener(AllOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        activity.orderAdapter.setItemState(150, activity.selectedIndex);
    }

    @Override
    public void onLoadMore() {
        Call<OrderListResponse> call = ViewHelper.getLoraApi().
                getOrderList(activity.page, 5, true);
        RequestManager.getInstance().request(call, new ApiCallbackDispatcher(activity.itemListener0,
                13), activity.simpleName);
    }
}
