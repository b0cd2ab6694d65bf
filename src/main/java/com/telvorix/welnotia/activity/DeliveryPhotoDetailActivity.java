/*
 * Loads the photos of one order into a three-column grid. readIntentExtras takes the order id and
 * baby id from the launching intent. onCreate reads the order id again, sets the toolbar and title
 * click handlers, sizes the grid cells from the screen width, and enqueues fetchOrderPhotos for
 * that id. The result goes to a DeliveryPhotoCallback built with 0. The request is tagged with
 * this instance's toString, and onDestroy cancels by that tag.
 */
package com.telvorix.welnotia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.GridDividerItemDecoration;

import welnotia.adapter.PhotoGridAdapter;
import app.api.ViewHelper;
import base.BaseActivity;
import binding.BindingHolder;
import app.databinding.ToolbarRecyclerBinding;
import network.RequestManager;
import app.listeners.DeliveryPhotoCallback;
import app.listeners.DeliveryPhotoClickListener;

import java.util.List;

import retrofit2.Call;

public class DeliveryPhotoDetailActivity extends BaseActivity<ToolbarRecyclerBinding> {
    public Integer babyId;
    public String orderId;
    public PhotoGridAdapter photoAdapter;
    /**
     * Taken from this instance's toString, so each open screen normally gets its own tag and
     * cancels only its own request.
     */
    public final String tag = toString();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492896, null, false);
        int id = 2131296441;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131296441);
        if (titleView != null) {
            id = 2131296777;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296777);
            if (listView != null) {
                id = 2131297005;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131297005);
                if (toolbar != null) {
                    return new ToolbarRecyclerBinding((ConstraintLayout) view, titleView, listView, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("extra_order_id");
        setStatusBarColor(2131100458);
        binding.toolbar.setNavigationOnClickListener(new DeliveryPhotoClickListener(this, 0));
        binding.listView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.listView.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(2.0f)));
        // Index 0 of the returned metrics is used as the screen width in pixels.
        int screenWidthPixels = CommonUtils.getScreenDisplayMetrics(this)[0];
        // Three cells share the width left after subtracting 4 dp. For example, at 1080 px with 4
        // dp equal to 12 px, (1080 - 12) / 3 = 356 px, and integer division drops any remainder.
        int itemWidth = (screenWidthPixels - CommonUtils.dip2px(4.0f)) / 3;
        // The same value is passed for both arguments.
        photoAdapter = new PhotoGridAdapter(itemWidth, itemWidth);
        binding.listView.setAdapter(photoAdapter);
        binding.titleView.setOnClickListener(new DeliveryPhotoClickListener(this, 1));
        String orderId = this.orderId;
        DeliveryPhotoCallback callback = new DeliveryPhotoCallback(this, 0);
        Call<List<PhotoDisplayView>> fetchOrderPhotos = ViewHelper.getLoraApi().fetchOrderPhotos(orderId);
        RequestManager.getInstance().enqueue(fetchOrderPhotos, callback, tag);
    }

    @Override
    public final void readIntentExtras(Bundle bundle) {
        orderId = getIntent().getStringExtra("extra_order_id");
        // This reads the activity's intent and ignores the bundle parameter. getExtras() must not
        // be null, and a missing key gives a null babyId.
        babyId = (Integer) getIntent().getExtras().getSerializable("extra_baby_id");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(tag);
    }
}
