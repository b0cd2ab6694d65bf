/*
 * Lets the user pick from the upscale results of a parent order: onCreate fetches them using
 * extra_parent_order_id, and DeliveryOrderCallback handles the reply. The list adapter is given an
 * activity-result launcher. handleResult applies the returned pick list; after a deletion it
 * fetches the list again, and otherwise it swaps the adapter's data in place. The confirm button
 * shows dataSize() and itemSize and is enabled only once dataSize() reaches itemSize;
 * updateConfirm and handleResult both recalculate it. Requests use a tag from this instance's
 * toString() and are cancelled in onDestroy.
 */
package com.telvorix.welnotia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import welnotia.adapter.HomeAdapter;

import app.api.ViewHelper;

import base.BaseActivity;

import com.google.gson.Gson;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.response.ListParentOrderUpscaleResultResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

import databinding.PickPhotoBinding;

import app.listeners.DeliveryOrderCallback;
import app.listeners.PickPhotoClickListener;

import network.RequestManager;

import results.ResultCallbackDispatcher;

import binding.BindingHolder;

import java.util.List;

import retrofit2.Call;

/**
 * 已制作照片选择Activity
 */
public class PickPhotoActivity extends BaseActivity<PickPhotoBinding> {
    public static final int DEFAULT_VALUE = 0x000;
    public HomeAdapter photoAdapter;
    public String orderId;
    public List pickedPhotos;
    /**
     * Built from this instance's toString() rather than from the class name as in
     * MakeAlbumActivity, so cancel(tag) targets requests queued under this instance's string.
     */
    public final String tag = toString();
    /**
     * Index 1 serves the confirm button; the toolbar's listener uses index 0.
     */
    public final PickPhotoClickListener submitClickListener = new PickPhotoClickListener(this, 1);

    /**
     * 处理返回Result
     */
    public static void handleResult(PickPhotoActivity activity, ActivityResult result) {
        // Only RESULT_OK with non-null data is handled; any other result leaves the picks and the
        // list unchanged. pickedPhotos is replaced even when extra_pick_photos is missing, because
        // Gson returns null for a null string.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                boolean delete = data.getBooleanExtra("extra_is_delete_photo", false);
                List photoList = (List) new Gson().fromJson(
                        data.getStringExtra("extra_pick_photos"),
                        new PickPhotoListToken1().getType()
                );
                activity.pickedPhotos = photoList;
                // After a deletion the parent order's results are fetched again instead of using
                // the returned list, and the confirm refresh is skipped here.
                if (delete) {
                    // 更新列表
                    Call<ListParentOrderUpscaleResultResponse> call = ViewHelper.getLoraApi()
                            .listParentOrderUpscaleResults(activity.orderId);
                    RequestManager.getInstance().enqueue(call, new DeliveryOrderCallback(activity, 0), activity.tag);
                } else {
                    if (photoList != null) {
                        // photoAdapter.context holds the list data. The null check keeps the
                        // current list when no picks came back.
                        activity.photoAdapter.context = photoList;
                        activity.photoAdapter.notifyDataSetChanged();
                    }
                    // Uses the same text and rule as updateConfirm. For example, dataSize 3 with
                    // itemSize 5 leaves the button disabled, and 5 of 5 enables it.
                    activity.binding.confirmText.setText(activity.getString(
                            R.string.albums_photo_make_by_manual_new_format,
                            activity.photoAdapter.dataSize(), activity.photoAdapter.itemSize));
                    activity.binding.confirmText.setEnabled(
                            activity.photoAdapter.dataSize() >= activity.photoAdapter.itemSize);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the request at the end of onCreate, which sends it as the parent order id.
        this.orderId = getIntent().getStringExtra("extra_parent_order_id");
        setStatusBarColor(R.color.black);
        binding.toolbar.setNavigationOnClickListener(new PickPhotoClickListener(this, 0));
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registered in onCreate because AndroidX requires registration before the activity
        // starts. The launcher goes to the adapter, and its results reach dispatcher index 6.
        ActivityResultLauncher launcher = registerForActivityResult(contract, new ResultCallbackDispatcher(6, this));
        photoAdapter = new HomeAdapter(launcher);
        binding.photoList.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.photoList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(Color.TRANSPARENT)
                        .size(CommonUtils.dip2px(20))
                        .build()
        );
        // The adapter runs updateConfirm as its long-click hook, so the button follows each change
        // the adapter reports.
        photoAdapter.longClickListener = (Runnable) this::updateConfirm;
        binding.photoList.setAdapter(photoAdapter);
        // Stays disabled until the counts are known.
        binding.confirmText.setEnabled(false);
        binding.confirmText.setOnClickListener(submitClickListener);
        // 获取已制作照片
        Call<ListParentOrderUpscaleResultResponse> call = ViewHelper.getLoraApi().listParentOrderUpscaleResults(orderId);
        RequestManager.getInstance().enqueue(call, new DeliveryOrderCallback(this, 0), tag);
    }

    /**
     * Run by the list after a pick changes: shows picked/required and allows confirming only once
     * enough photos are picked.
     */
    public final void updateConfirm() {
        binding.confirmText.setText(getString(R.string.albums_photo_make_by_manual_new_format,
                photoAdapter.dataSize(), photoAdapter.itemSize));
        binding.confirmText.setEnabled(photoAdapter.dataSize() >= photoAdapter.itemSize);
    }

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492902, null, false);
        int id = 2131296376;
        // This first view is only checked for presence and is not stored in the binding.
        if (ViewBindings.findChildViewById(view, 2131296376) != null) {
            id = 2131296778;
            RecyclerView photoList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296778);
            if (photoList != null) {
                id = 2131296944;
                TextView confirmText = (TextView) ViewBindings.findChildViewById(view, 2131296944);
                if (confirmText != null) {
                    id = 2131297005;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131297005);
                    if (toolbar != null) {
                        return new PickPhotoBinding((ConstraintLayout) view, photoList, confirmText, toolbar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() and drops any replies still pending under this instance's
        // tag.
        RequestManager.getInstance().cancel(tag);
    }
}
