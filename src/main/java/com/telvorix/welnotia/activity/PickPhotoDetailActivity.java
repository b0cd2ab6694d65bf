/*
 * Shows the photos from extra_all_photos in a ViewPager2, opening at extra_index, and holds the
 * pick list the caller sent. Both lists arrive as JSON strings parsed with Gson, and pagerAdapter
 * is given this activity as its PhotoPickHost. Each finish returns RESULT_OK with the current
 * pickedPhotos as JSON under extra_pick_photos and extra_is_delete_photo set to false, which are
 * the keys PickPhotoActivity.handleResult reads.
 */
package com.telvorix.welnotia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.google.gson.Gson;
import com.telvorix.welnotia.R;

import app.databinding.ViewPagerToolbarBinding;

import app.events.ClickDispatcher;

import listeners.DetailPagerAdapter;

import network.RequestManager;

import ui.PhotoPickHost;

import binding.BindingHolder;

import java.util.List;

/**
 * 已制作照片选择详情
 */
public class PickPhotoDetailActivity extends BaseActivity<ViewPagerToolbarBinding> implements PhotoPickHost {
    public static final int DEFAULT_VALUE = 0x000;
    public int currentIndex;
    public int totalPickCount;
    public List pickedPhotos;
    public DetailPagerAdapter pagerAdapter;
    public List allPhotos;
    public final String tag = toString();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra makes Gson return null, so allPhotos or pickedPhotos can be null.
        allPhotos = (List) new Gson().fromJson(
                getIntent().getStringExtra("extra_all_photos"),
                new PickPhotoListToken2().getType());
        pickedPhotos = (List) new Gson().fromJson(
                getIntent().getStringExtra("extra_pick_photos"),
                new PickPhotoListToken3().getType());
        // Both values default to 0 when the caller leaves them out.
        currentIndex = getIntent().getIntExtra("extra_index", 0);
        totalPickCount = getIntent().getIntExtra("extra_total_pick_photo_count", 0);
        setStatusBarColor(R.color.black);
        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(9, this));
        pagerAdapter = new DetailPagerAdapter(this, this);
        binding.pager.setAdapter(pagerAdapter);
        // Without animation, the pager opens directly on currentIndex.
        binding.pager.setCurrentItem(currentIndex, false);
        // Keeps up to three pages on each side of the current one built.
        binding.pager.setOffscreenPageLimit(3);
    }

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492903, null, false);
        int id = 2131296779;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131296779);
        if (pager != null) {
            id = 2131297005;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131297005);
            if (toolbar != null) {
                return new ViewPagerToolbarBinding((ConstraintLayout) view, pager, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        intent.putExtra("extra_pick_photos", new Gson().toJson(pickedPhotos));
        intent.putExtra("extra_is_delete_photo", false);
        this.setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(tag);
    }
}
