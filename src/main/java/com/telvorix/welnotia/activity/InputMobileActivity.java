/*
 * Collects a phone number on one screen. The layout is inflated and each required view is checked.
 * A text watcher then keeps the submit view enabled and fully opaque only while the typed text
 * passes AppTextUtils.isValidatePhoneNum. Taps on the icon and the submit view both go to one
 * shared ClickDispatcher. An activity-result launcher is registered at creation with an
 * InputMobileCallback, and requests queued with RequestManager under this class's tag are
 * cancelled whenever the activity stops.
 */
package com.telvorix.welnotia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.events.ClickDispatcher;

import com.telvorix.welnotia.utils.AppTextUtils;
import com.telvorix.welnotia.utils.CommonUtils;

import app.listeners.InputMobileCallback;

import base.BaseActivity;

import binding.BindingHolder;

import app.databinding.InputMobileBinding;

import glide.model.MultiTaskHandler;

import network.RequestManager;

public class InputMobileActivity extends BaseActivity<InputMobileBinding>
{
    public String phoneNumber;
    /**
     * Simple class name, here "InputMobileActivity"; it is the key passed to RequestManager.cancel
     * in onStop.
     */
    public final String tag = getClass().getSimpleName();

    @Override
    public final BindingHolder createBinding() {
        // Lookups run in a fixed order and stop at the first null. The LinearLayout is only
        // checked for presence and is not kept in the binding, while the root is cast to
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(2131492898, null, false);
        // Holds the id of the first required view that is missing
        int missingId = 2131296415;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131296415);
        if (iconView != null) {
            missingId = 2131296430;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296430) != null) {
                missingId = 2131296753;
                if ((TextView) ViewBindings.findChildViewById(view, 2131296753) != null) {
                    missingId = 2131296770;
                    EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, 2131296770);
                    if (phoneInput != null) {
                        missingId = 2131297039;
                        TextView submitView = (TextView) ViewBindings.findChildViewById(view, 2131297039);
                        if (submitView != null) {
                            return new InputMobileBinding((ConstraintLayout) view, iconView, phoneInput, submitView);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so missingId names that view in the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final MultiTaskHandler actionListener = new MultiTaskHandler(20, this);
    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submit is usable only for a valid phone number, as on the login page.
            boolean valid = AppTextUtils.isValidatePhoneNum(s.toString());
            binding.submitView.setEnabled(valid);
            // Alpha is 1.0 when the number is valid and 0.4 when it is not, the same dimmed value
            // onCreate sets before any text is typed.
            binding.submitView.setAlpha(valid ? 1.0f : 0.4f);
        }
    };
    public final ClickDispatcher clickListener = new ClickDispatcher(6, this);

    public static final int DEFAULT_STATE = 0;

    public ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must be called before the activity reaches STARTED, so it runs
        // here in onCreate rather than when the launcher is used.
        resultLauncher = registerForActivityResult(contract, new InputMobileCallback(this));

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.iconView.getLayoutParams();
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // Pushes the icon below the status bar: the margin is the bar height plus what
        // CommonUtils.dip2px returns for 22, so a 63 px bar and a 66 px result give 129. The
        // params object is changed in place before the first layout pass.
        layoutParams.topMargin = statusBarHeight + CommonUtils.dip2px(22.0f);

        binding.iconView.setOnClickListener(clickListener);
        // The watcher fires only on text changes, so the empty starting field needs this disabled,
        // dimmed state set by hand.
        binding.submitView.setEnabled(false);
        binding.submitView.setAlpha(0.4f);
        binding.phoneInput.addTextChangedListener(inputWatcher);
        binding.submitView.setOnClickListener(clickListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop, not only on destroy, so anything queued under tag is cancelled as
        // soon as the screen leaves view.
        RequestManager.getInstance().cancel(tag);
    }
}
