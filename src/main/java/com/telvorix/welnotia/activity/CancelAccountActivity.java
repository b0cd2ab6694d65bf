/*
 * Shows the account-cancellation text in an immersive screen. onCreate registers accountLauncher
 * with an ActionTrigger built with 2, fills two text views from HTML string resources, and handles
 * the back button with a CancelAccountClickListener built with 0. One shared listener built with 1
 * handles taps on both the status view and the title view. createBinding requires five child views
 * before it builds the binding.
 */
package com.telvorix.welnotia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.widget.ImmersiveToolbar;

import app.actions.ActionTrigger;
import base.BaseActivity;
import binding.BindingHolder;
import app.databinding.ImmersiveTextBinding;
import app.listeners.CancelAccountClickListener;

public class CancelAccountActivity extends BaseActivity<ImmersiveTextBinding> {
    public ActivityResultLauncher<Intent> accountLauncher;
    /**
     * Built with this activity and 1, and shared by two views. The back handler is a separate
     * instance built with 0.
     */
    public final CancelAccountClickListener clickListener = new CancelAccountClickListener(this, 1);

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // id follows each lookup in the order title, subtitle, count, status, toolbar, so the
        // exception names the first view that is missing.
        int id = 2131296428;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131296428);
        if (titleView != null) {
            id = 2131296435;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131296435);
            if (subtitleView != null) {
                id = 2131296436;
                TextView countView = (TextView) ViewBindings.findChildViewById(view, 2131296436);
                if (countView != null) {
                    id = 2131296804;
                    TextView statusView = (TextView) ViewBindings.findChildViewById(view, 2131296804);
                    if (statusView != null) {
                        id = 2131297006;
                        ImmersiveToolbar toolbar = (ImmersiveToolbar) ViewBindings.findChildViewById(view, 2131297006);
                        if (toolbar != null) {
                            return new ImmersiveTextBinding((LinearLayout) view, titleView, subtitleView, countView,
                                    statusView, toolbar);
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
        setLightStatusBar(true);
        // The launcher is registered in onCreate because registration has to happen before the
        // activity starts.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActionTrigger listener = new ActionTrigger(2, this);
        accountLauncher = registerForActivityResult(contract, listener);
        binding.toolbar.setOnBackClickListener(new CancelAccountClickListener(this, 0));
        // Html.fromHtml parses the resource text so its markup is rendered instead of shown as
        // literal tags.
        binding.subtitleView.setText(Html.fromHtml(getString(2131820572)));
        binding.countView.setText(Html.fromHtml(getString(2131820573)));
        binding.statusView.setOnClickListener(clickListener);
        binding.titleView.setOnClickListener(clickListener);
    }
}
