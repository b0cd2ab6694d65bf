/*
 * Drives entry of a four-digit verification code. onCreate reads the phone number and login type
 * from the intent extras, starts a one-second countdown message and listens for clipboard changes.
 * It also wires four single-digit fields: text watchers on all of them, key listeners on the
 * second to fourth, and long-click listeners on each. updateSubmitButton checks the fields and
 * joins them into verifyCode. For login type 1 it also enqueues a login request whose reply goes
 * to loginCallback. onDestroy cancels tagged requests, empties the countdown handler and detaches
 * the watchers and clipboard listener added in onCreate.
 */
package com.telvorix.welnotia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.retrofit.request.LoginByVerifyCodeRequest;
import com.telvorix.welnotia.retrofit.response.LoginResponse;
import com.telvorix.welnotia.utils.AppTextUtils;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.view.LastInputEditText;

import app.net.ViewClickDispatcher;

import app.listeners.ClipboardPasteListener;
import app.listeners.CountdownScrollHandler;
import app.listeners.VerifyCodeKeyListener;
import app.listeners.VerifyCodeLongClickListener;
import app.listeners.VerifyCodeResponseCallback;
import app.listeners.VerifyCodeTextWatcher;

import base.BaseActivity;

import binding.BindingHolder;

import app.user.UserCache;

import app.databinding.EditFormBinding;

import retrofit2.Call;

import app.api.ApiCallbackDispatcher;
import app.api.AppApi;

import network.RequestManager;

public class InputVerifyCodeActivity extends BaseActivity<EditFormBinding> {
    /**
     * The four digit fields joined in order; set only by updateSubmitButton once every field is
     * non-empty.
     */
    public String verifyCode;
    /**
     * Read from the "extra_type" extra. With 1, updateSubmitButton sends a login request; with 3,
     * titleView is shown and userId is loaded from UserCache.
     */
    public int loginType;

    public String userId;
    public final String tag = getClass().getSimpleName();
    public String phoneNumber;
    public int countdownSeconds = 59;
    /**
     * Created lazily by startCountdown and set back to null in onDestroy.
     */
    public CountdownScrollHandler countdownHandler;

    @Override
    public final BindingHolder createBinding() {
        // Same fail-fast chain as the other screens: the first null lookup stops it and leaves
        // missingId on that view. The LinearLayout is checked but not stored, and the other nine
        // views become EditFormBinding's fields with the root cast to ConstraintLayout.
        View view = getLayoutInflater().inflate(2131492899, null, false);
        // Holds the id of the first required view that is missing
        int missingId = 2131296415;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131296415);
        if (iconView != null) {
            missingId = 2131296428;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131296428);
            if (titleView != null) {
                missingId = 2131296430;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296430) != null) {
                    missingId = 2131296444;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131296444);
                    if (subtitleView != null) {
                        missingId = 2131296772;
                        TextView hintView = (TextView) ViewBindings.findChildViewById(view, 2131296772);
                        if (hintView != null) {
                            missingId = 2131296818;
                            TextView captionView = (TextView) ViewBindings.findChildViewById(view, 2131296818);
                            if (captionView != null) {
                                missingId = 2131297035;
                                LastInputEditText inputOne = (LastInputEditText) ViewBindings.findChildViewById(view, 2131297035);
                                if (inputOne != null) {
                                    missingId = 2131297036;
                                    LastInputEditText inputTwo = (LastInputEditText) ViewBindings.findChildViewById(view,
                                            2131297036);
                                    if (inputTwo != null) {
                                        missingId = 2131297037;
                                        LastInputEditText inputThree = (LastInputEditText) ViewBindings.findChildViewById(view,
                                                2131297037);
                                        if (inputThree != null) {
                                            missingId = 2131297038;
                                            LastInputEditText inputFour = (LastInputEditText) ViewBindings.findChildViewById(view,
                                                    2131297038);
                                            if (inputFour != null) {
                                                return new EditFormBinding((ConstraintLayout) view, iconView, titleView,
                                                        subtitleView, hintView, captionView, inputOne, inputTwo,
                                                        inputThree, inputFour);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a missing view; missingId was set just before the lookup that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both callbacks wrap this activity and differ only by the int they are given; loginCallback
     * is the one handed to the login request.
     */
    public final VerifyCodeResponseCallback loginCallback = new VerifyCodeResponseCallback(this, 0);
    public final VerifyCodeResponseCallback timerCallback = new VerifyCodeResponseCallback(this, 1);
    public final VerifyCodeTextWatcher digit1Watcher = new VerifyCodeTextWatcher(this, 0);
    public final VerifyCodeTextWatcher digit2Watcher = new VerifyCodeTextWatcher(this, 1);
    public final VerifyCodeTextWatcher digit3Watcher = new VerifyCodeTextWatcher(this, 2);
    public final VerifyCodeTextWatcher digit4Watcher = new VerifyCodeTextWatcher(this, 3);
    /**
     * Added to the system clipboard in onCreate and removed in onDestroy; while registered, the
     * ClipboardManager holds a path to this activity.
     */
    public final ClipboardPasteListener clipboardListener = new ClipboardPasteListener(this);
    /**
     * Key listeners exist only for digits two to four, indexed 0 to 2, so the first field gets
     * none.
     */
    public final VerifyCodeKeyListener digit2KeyListener = new VerifyCodeKeyListener(this, 0);
    public final VerifyCodeKeyListener digit3KeyListener = new VerifyCodeKeyListener(this, 1);
    public final VerifyCodeKeyListener digit4KeyListener = new VerifyCodeKeyListener(this, 2);
    public final ViewClickDispatcher clickListener = new ViewClickDispatcher(4, this);
    public ClipboardManager clipboardManager;

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);

        // getExtras() is dereferenced directly, so the launching intent must carry extras. A
        // missing "extra_type" yields 0, which matches neither 1 nor 3.
        phoneNumber = getIntent().getExtras().getString("extra_number");
        loginType = getIntent().getExtras().getInt("extra_type");
        startCountdown();
        clipboardManager  = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipboardListener);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.iconView.getLayoutParams();
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        layoutParams.topMargin = statusBarHeight + CommonUtils.dip2px(24.0f);

        binding.inputOne.addTextChangedListener(digit1Watcher);
        binding.inputTwo.addTextChangedListener(digit2Watcher);
        binding.inputThree.addTextChangedListener(digit3Watcher);
        binding.inputFour.addTextChangedListener(digit4Watcher);
        binding.inputOne.requestFocus();
        binding.inputTwo.setOnKeyListener(digit2KeyListener);
        binding.inputThree.setOnKeyListener(digit3KeyListener);
        binding.inputFour.setOnKeyListener(digit4KeyListener);

        binding.inputOne.setOnLongClickListener(new VerifyCodeLongClickListener(0));
        binding.inputTwo.setOnLongClickListener(new VerifyCodeLongClickListener(1));
        binding.inputThree.setOnLongClickListener(new VerifyCodeLongClickListener(2));
        binding.inputFour.setOnLongClickListener(new VerifyCodeLongClickListener(3));

        // The hint is filled only for a non-empty number, formatted by
        // AppTextUtils.formatPhoneNumber; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding.hintView.setText(getString(2131820987, AppTextUtils.formatPhoneNumber(phoneNumber)));
        }

        binding.subtitleView.setText(getString(2131820923, countdownSeconds));

        // titleView appears only for login type 3 and starts disabled until updateSubmitButton
        // sees four filled fields.
        binding.titleView.setVisibility(loginType == 3 ? View.VISIBLE : View.GONE);
        binding.titleView.setEnabled(false);

        binding.iconView.setOnClickListener(clickListener);
        binding.captionView.setOnClickListener(clickListener);
        binding.titleView.setOnClickListener(clickListener);

        if (loginType == 3) {
            // getLoginUser's result is dereferenced, so type 3 requires a logged-in user in
            // UserCache.
            userId = UserCache.getLoginUser().getUserId();
        }
    }

    /**
     * Schedules one message with what 0 after 1000 ms. Pending what-0 messages are removed first,
     * so repeated calls leave only one tick queued.
     */
    public final void startCountdown() {
        if (countdownHandler == null) {
            countdownHandler = new CountdownScrollHandler(this, 0);
        }
        countdownHandler.removeMessages(0);
        Message message = countdownHandler.obtainMessage();
        message.what = 0;
        countdownHandler.sendMessageDelayed(message, 1000L);
    }

    /**
     * If any of the four fields is empty, titleView is disabled and nothing is sent. Otherwise the
     * digits are joined in field order, so "4", "0", "7", "1" gives verifyCode "4071", and the
     * login type decides what follows.
     */
    public static void updateSubmitButton(InputVerifyCodeActivity activity) {
        if (TextUtils.isEmpty(activity.binding.inputOne.getText().toString()) || TextUtils.isEmpty(activity.binding.inputTwo.getText().toString()) || TextUtils.isEmpty(activity.binding.inputThree.getText().toString()) ||
                TextUtils.isEmpty(activity.binding.inputFour.getText().toString())) {
            activity.binding.titleView.setEnabled(false);
            return;
        }
        activity.binding.titleView.setEnabled(true);
        activity.verifyCode = activity.binding.inputOne.getText().toString() +
                activity.binding.inputTwo.getText().toString() +
                activity.binding.inputThree.getText().toString() +
                activity.binding.inputFour.getText().toString();
        switch (activity.loginType) {
            case 1: {
                String phoneNumber = activity.phoneNumber;
                // Type 1 posts phoneNumber and verifyCode. The call is enqueued under
                // activity.tag, so onDestroy's cancel(tag) covers it, and the reply is routed to
                // loginCallback through ApiCallbackDispatcher.
                Call<LoginResponse> ret = AppApi.getAuthApi().loginByVerifyCode(new LoginByVerifyCodeRequest(phoneNumber, activity.verifyCode));
                RequestManager.getInstance().enqueue(ret, new ApiCallbackDispatcher(activity.loginCallback, 5), activity.tag);
                break;
            }
            // Type 3 sends nothing and leaves titleView, which carries clickListener, enabled.
            // Other types skip the switch entirely.
            case 3: {
                activity.binding.titleView.setEnabled(true);
                break;
            }
        }
        // The keyboard is hidden only when the input method is active and some view holds focus;
        // flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Requests are cancelled and all handler messages are removed before the field is nulled,
        // so no queued countdown tick arrives after destroy.
        RequestManager.getInstance().cancel(tag);
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }

        // Removes the same watcher instances added in onCreate. The clipboard listener must also
        // be the registered instance, which is why it is kept in a field.
        binding.inputOne.removeTextChangedListener(digit1Watcher);
        binding.inputTwo.removeTextChangedListener(digit2Watcher);
        binding.inputThree.removeTextChangedListener(digit3Watcher);
        binding.inputFour.removeTextChangedListener(digit4Watcher);
        clipboardManager.removePrimaryClipChangedListener(clipboardListener);
    }
}
