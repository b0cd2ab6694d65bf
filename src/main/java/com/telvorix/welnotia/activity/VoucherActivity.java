/*
 * Shows voucher lists in a ViewPager2 under two tab headers and keeps the headers' styling in step
 * with the page on screen. selectedTab is the shared state: the page-change callback sets it from
 * the pager position and calls updateTabs. One click listener serves both tab containers, and the
 * back button has a listener of its own. updateTabs marks the chosen tab's container as selected
 * and makes its text bold and larger.
 */
package com.telvorix.welnotia.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

import app.listeners.VoucherPagerAdapter;
import app.listeners.VoucherClickListener;

import app.databinding.VoucherBinding;

import base.BaseActivity;

import binding.BindingHolder;

public class VoucherActivity extends BaseActivity<VoucherBinding> {
    /**
     * 0 styles the first header as chosen and 1 the second; any other value leaves both headers
     * unstyled.
     */
    public int selectedTab = 0;

    /**
     * Index 0 identifies the tab handler, and this single instance is attached to both tab
     * containers.
     */
    public final VoucherClickListener tabClickListener = new VoucherClickListener(this, 0);

    /**
     * Kept in a field so the same callback object is the one registered with the pager.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Keeps the tab styling in step with the page shown.
            selectedTab = position;
            updateTabs();
        }
    };

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492908, null, false);
        int missingId = 2131296363;
        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, 2131296363);
        if (imgBack != null) {
            missingId = 2131296486;
            LinearLayout llVoucherUnused = (LinearLayout) ViewBindings.findChildViewById(view, 2131296486);
            if (llVoucherUnused != null) {
                missingId = 2131296487;
                TextView tvVoucherUnused = (TextView) ViewBindings.findChildViewById(view, 2131296487);
                if (tvVoucherUnused != null) {
                    missingId = 2131296510;
                    LinearLayout llVoucherUsed = (LinearLayout) ViewBindings.findChildViewById(view, 2131296510);
                    if (llVoucherUsed != null) {
                        missingId = 2131296511;
                        TextView tvVoucherUsed = (TextView) ViewBindings.findChildViewById(view, 2131296511);
                        if (tvVoucherUsed != null) {
                            missingId = 2131296754;
                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131296754);
                            if (pager != null) {
                                return new VoucherBinding((LinearLayout) view, imgBack, llVoucherUnused,
                                        tvVoucherUnused, llVoucherUsed, tvVoucherUsed, pager);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.theme_layer_0);
        // Keeps up to two pages on each side of the current page created, so switching tabs does
        // not rebuild them.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(new VoucherPagerAdapter(this, this, 3));
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        // Applies the styling for the starting value 0 straight away, without waiting for a page
        // callback.
        updateTabs();
        // Back uses a separate listener instance built with index 1.
        binding.imgBack.setOnClickListener(new VoucherClickListener(this, 1));
        binding.llVoucherUnused.setOnClickListener(tabClickListener);
        binding.llVoucherUsed.setOnClickListener(tabClickListener);
    }

    /**
     * For example, with selectedTab 1 the first header becomes unselected, in default type at 17
     * sp, while the second becomes selected, bold at 20 sp.
     */
    public final void updateTabs() {
        binding.llVoucherUnused.setSelected(selectedTab == 0);
        binding.tvVoucherUnused.setTypeface(selectedTab == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.tvVoucherUnused.setTextSize(selectedTab == 0 ? 20f : 17f);
        binding.llVoucherUsed.setSelected(selectedTab == 1);
        binding.tvVoucherUsed.setTypeface(selectedTab == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.tvVoucherUsed.setTextSize(selectedTab == 1 ? 20f : 17f);
    }
}
