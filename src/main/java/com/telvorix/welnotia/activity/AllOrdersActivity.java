/*
 * Shows a paged order list in a LoadMoreRecycleView. onCreate registers with the default EventBus,
 * sets up the list, the adapter and the result launcher, and enqueues the first fetchOrderList
 * call. loadMoreListener is the list's load-more listener. The six AllOrdersCallback fields share
 * this activity and differ only by their index: index 0 gets the first page's result through
 * ApiCallbackDispatcher, and index 3 is the adapter's item listener. A LoopBackEvent of type 1,
 * delivered on the main thread, marks the selected item with state 100 and opens
 * MakeAlbumActivity. onDestroy undoes the bus registration.
 */
package com.telvorix.welnotia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import welnotia.adapter.OrderAdapter;
import app.api.ApiCallbackDispatcher;
import app.api.ViewHelper;
import base.BaseActivity;
import binding.BindingHolder;
import app.events.ClickDispatcher;
import app.databinding.LoadMoreBinding;
import app.ui.ActionFragment;
import app.ui.OptionPickerFragment;
import app.ui.OrderListSection;
import event.LoopBackEvent;
import network.RequestManager;
import app.listeners.AllOrdersCallback;
import app.listeners.AllOrdersListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class AllOrdersActivity extends BaseActivity<LoadMoreBinding> {
    public static final int DEFAULT_VALUE = 0;
    public Integer albumId;
    public Integer babyId;
    public boolean isPersonal;
    public OrderListSection orderListView;
    public ActionFragment orderDialog;
    public OptionPickerFragment orderAdapterHolder;
    public ActivityResultLauncher<Intent> pickerLauncher;
    public OrderAdapter orderAdapter;
    public int selectedIndex;
    public String albumName;
    /**
     * Tag for every request this screen enqueues; onDestroy cancels them all by this name.
     */
    public final String simpleName = getClass().getSimpleName();
    /**
     * Page index sent to fetchOrderList; the request in onCreate uses its starting value of 0.
     */
    public int page = 0;

    /**
     * Each callback holds this activity and an index from 0 to 5, which is the only difference
     * between them.
     */
    public final AllOrdersCallback itemListener0 = new AllOrdersCallback(this, 0);
    public final AllOrdersCallback itemListener1 = new AllOrdersCallback(this, 1);
    public final AllOrdersCallback itemListener2 = new AllOrdersCallback(this, 2);
    public final AllOrdersCallback itemListener3 = new AllOrdersCallback(this, 3);
    public final AllOrdersCallback itemListener4 = new AllOrdersCallback(this, 4);
    public final AllOrdersCallback itemListener5 = new AllOrdersCallback(this, 5);

    /**
     * Set as the list's load-more listener. A separate AllOrdersListener instance is the result
     * callback for pickerLauncher.
     */
    public final AllOrdersListener loadMoreListener = new AllOrdersListener(this);

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492893, null, false);
        // id always holds the ID of the last lookup, so the exception names the first missing
        // view. The final TextView is only checked for presence and is not passed to the binding.
        int id = 2131296363;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296363);
        if (imageView != null) {
            id = 2131296503;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296503);
            if (textView != null) {
                id = 2131296731;
                LoadMoreRecycleView listView = (LoadMoreRecycleView) ViewBindings.findChildViewById(view, 2131296731);
                if (listView != null) {
                    id = 2131296984;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131296984) != null) {
                        return new LoadMoreBinding((LinearLayout) view, imageView, textView, listView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(2131099671);
        EventBus.getDefault().register(this);
        // Registered in onCreate because the result API requires registration before the activity
        // starts.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AllOrdersListener(this));
        binding.listView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Rows are separated by a divider 12 dp thick, converted to pixels.
        binding.listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(CommonUtils.dip2px(12f)).colorResId(2131100443).build());
        OrderAdapter orderAdapter1 = new OrderAdapter(this);
        orderAdapter = orderAdapter1;
        orderAdapter1.listener = itemListener3;
        binding.listView.setAdapter(orderAdapter1);
        binding.listView.setOnLoadMoreListener(loadMoreListener);
        ((SimpleItemAnimator) binding.listView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.imageView.setOnClickListener(new ClickDispatcher(3, this));
        // Local copy of the field, which is still 0 at this point, so the first request asks for
        // page 0 with a size of 5.
        int page = this.page;
        // The first page is fetched only here.
        Call<OrderListResponse> fetchOrderListCall = ViewHelper.getLoraApi().fetchOrderList(page, 5, true);
        // The result reaches itemListener0 through an ApiCallbackDispatcher built with the value
        // 13.
        RequestManager.getInstance().enqueue(fetchOrderListCall, new ApiCallbackDispatcher(itemListener0, 13), simpleName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        // Only type 1 is handled, and other types are ignored. selectedIndex is passed to the
        // adapter before it is reset to -1.
        if (event.type == 1) {
            orderAdapter.setItemState(100, selectedIndex);
            selectedIndex = -1;
            // albumName and albumId are not assigned anywhere in this class, so the call gets
            // whatever was stored in those public fields.
            MakeAlbumActivity.startWithOrder(this, albumName, 100, albumId, 3);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, or holding a reference to, the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        RequestManager.getInstance().cancel(simpleName);
    }
}
