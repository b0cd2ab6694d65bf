/*
 * Builds the settings screen from a layout holding four text items and an ImmersiveToolbar. The
 * two account items are shown only when UserCache reports a logged-in user. All four items share
 * clickListener, and the back button has its own listener. A result launcher is registered in
 * onCreate and kept in permissionLauncher.
 */
package com.telvorix.welnotia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.telvorix.welnotia.widget.ImmersiveToolbar;

import databinding.SettingBinding;

import listeners.SettingClickListener;

import results.ResultCallbackDispatcher;

import app.user.UserCache;

import binding.BindingHolder;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity<SettingBinding> {
    public static final int DEFAULT_VALUE = 0x000;
    /**
     * Registered in onCreate with dispatcher index 7; null before then.
     */
    public ActivityResultLauncher permissionLauncher;

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492904, null, false);
        // id tracks the lookup in progress, so the exception names the first required view that is
        // missing.
        int id = 2131296380;
        TextView accountItem = (TextView) ViewBindings.findChildViewById(view, 2131296380);
        if (accountItem != null) {
            id = 2131296509;
            TextView generalItem = (TextView) ViewBindings.findChildViewById(view, 2131296509);
            if (generalItem != null) {
                id = 2131296636;
                TextView accountSettingItem = (TextView) ViewBindings.findChildViewById(view, 2131296636);
                if (accountSettingItem != null) {
                    id = 2131296789;
                    TextView generalSettingItem = (TextView) ViewBindings.findChildViewById(view, 2131296789);
                    if (generalSettingItem != null) {
                        id = 2131297006;
                        ImmersiveToolbar toolbar = (ImmersiveToolbar) ViewBindings.findChildViewById(view, 2131297006);
                        if (toolbar != null) {
                            return new SettingBinding((LinearLayout) view, accountItem, generalItem,
                                    accountSettingItem, generalSettingItem, toolbar);
                        }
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
        setImmersiveStatusBar(true);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Must be registered here, because AndroidX rejects registerForActivityResult once the
        // activity has started.
        permissionLauncher = registerForActivityResult(contract, new ResultCallbackDispatcher(7, this));
        binding.toolbar.setOnBackClickListener(new SettingClickListener(this, 1));
        // 初始化页面
        if (UserCache.isLoggedIn()) {
            binding.accountSettingItem.setVisibility(View.VISIBLE);
            binding.accountItem.setVisibility(View.VISIBLE);
        } else {
            // GONE removes both account items from the layout rather than leaving blank space
            // where they were.
            binding.accountSettingItem.setVisibility(View.GONE);
            binding.accountItem.setVisibility(View.GONE);
        }
        // One listener (index 0) serves all four items. Hidden items keep their listener but
        // cannot be tapped while GONE.
        binding.generalItem.setOnClickListener(clickListener);
        binding.generalSettingItem.setOnClickListener(clickListener);
        binding.accountSettingItem.setOnClickListener(clickListener);
        binding.accountItem.setOnClickListener(clickListener);
    }

    /**
     * Initialised when the activity is constructed, so it exists before onCreate attaches it even
     * though it is declared below.
     */
    public final SettingClickListener clickListener = new SettingClickListener(this, 0);



}
