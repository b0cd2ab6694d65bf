/*
 * Shows a full-screen splash and, half a second later, either shows the privacy prompt or opens
 * Home and closes itself. The choice depends on the stored flag need_pop_privacy_dialog, which is
 * treated as true until it is written. If the delayed call arrives after the fragment manager has
 * saved its state, proceed sets pendingProceed and onResume calls it again. The back key is
 * consumed so the splash cannot be left that way, and finish replaces the exit animation.
 */
package com.telvorix.welnotia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.welnotia.R;

import androidx.viewbinding.ViewBindings;

import app.actions.ActionTrigger;
import app.net.TaggedHolder;
import app.ui.PromptDialogFragment;

import base.BaseActivity;

import binding.BindingHolder;

import settings.AppSettings;

public class SplashActivity extends BaseActivity<TaggedHolder> {

    /**
     * True when proceed was skipped because state had been saved; onResume clears it and calls
     * proceed again.
     */
    private boolean pendingProceed;

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492906, null, false);
        int missingId = 2131296351;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296351);
        if (textView != null) {
            missingId = 2131296635;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296635);
            if (imageView != null) {
                // Both children were found; the root is cast to ConstraintLayout.
                return new TaggedHolder((ConstraintLayout) view, textView, imageView, 14);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        overridePendingTransition(R.anim.tran_fade_out, 0);
        // Uses the main looper, so proceed runs on the UI thread after 500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(this::proceed, 500);
    }

    /**
     * Until consent is stored, shows the privacy prompt (its buttons act on this splash through the
     * callback's target); afterwards goes straight to Home.
     */
    public final void proceed() {
        // Showing a DialogFragment after state is saved would throw an IllegalStateException, so
        // the step is deferred until onResume.
        if (getSupportFragmentManager().isStateSaved()) {
            pendingProceed = true;
            return;
        }
        if (AppSettings.getPreferences().getBoolean("need_pop_privacy_dialog", true)) {
            PromptDialogFragment dialog = new PromptDialogFragment();
            dialog.callback = new ActionTrigger(0, this);
            dialog.show(getSupportFragmentManager(), "PromptDialogFragment");
        } else {
            BaseActivity.launch(this, HomeActivity.class, null);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingProceed) {
            // Cleared before the call, so if state is saved again proceed can set it once more.
            pendingProceed = false;
            proceed();
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so that this exit animation takes the place of the default
        // one.
        overridePendingTransition(0, R.anim.tran_no_anim);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, and the default handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
