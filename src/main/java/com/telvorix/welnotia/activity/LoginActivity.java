/*
 * Hosts the login flow. launchIfNeeded either reports success at once for a logged-in user, or
 * stores the callback in a static field and starts this activity. onCreate places the header icon
 * below the status bar and prepares the one-click login SDK with a OneClickLoginHelper listener.
 * showVerifyCodeFragment and handleExit switch fragments inside R.id.container. Leaving reports
 * false to the stored callback, except in fragment mode, where the first exit from the verify-code
 * fragment only swaps back to passwordLoginFragment.
 */
package com.telvorix.welnotia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.events.ClickDispatcher;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.utils.CommonUtils;

import app.listeners.OneClickLoginHelper;

import base.BaseActivity;

import binding.BindingHolder;

import app.actions.ActionCallback;

import app.auth.AppConfig;
import app.auth.LockObject;

import app.user.UserCache;

import app.databinding.ImageHeaderBinding;

import app.auth.SdkConnector;

import app.auth.SdkTaskRunner;

import app.auth2.DeviceInfoProvider;

import app.welnotia.ui.CarrierInfoFragment;
import app.welnotia.ui.LoginFragmentListener;
import app.welnotia.ui.LoginListener;
import app.welnotia.ui.UserAgreementFragment;

import app.api.ContextInitializer;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<ImageHeaderBinding> implements LoginFragmentListener, LoginListener {
    /**
     * Static, so it is shared by every instance and is how launchIfNeeded's caller hears a false
     * result from handleExit.
     */
    public static ActionCallback loginResultCallback;
    /**
     * In fragment mode both fragments are kept and toggled with hide and show; otherwise
     * showVerifyCodeFragment adds a fresh fragment each call.
     */
    public boolean isFragmentMode = false;
    /**
     * False while the verify-code fragment is in front. handleExit sets it to true when it swaps
     * back, so the next exit finishes the activity.
     */
    public boolean fragmentShown = false;
    public FragmentManager fragmentManager;
    public CarrierInfoFragment passwordLoginFragment;
    public UserAgreementFragment verifyCodeFragment;

    /**
     * A logged-in user gets action.onResult(true) with no screen shown; otherwise the callback
     * waits in loginResultCallback.
     */
    public static void launchIfNeeded(FragmentActivity activity, ActionCallback action) {
        if (UserCache.isLoggedIn()) {
            action.onResult(true);
        } else {
            loginResultCallback = action;
            BaseActivity.launch(activity, LoginActivity.class, null);
        }
    }

    @Override
    public final BindingHolder createBinding() {
        // Fails fast on the first missing view; the FrameLayout is checked, but only the root and
        // icon are bound.
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // Holds the id of the first required view that is missing
        int missingId = 2131296415;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131296415);
        if (iconView != null) {
            missingId = 2131296430;
            if ((FrameLayout) ViewBindings.findChildViewById(view, 2131296430) != null) {
                return new ImageHeaderBinding((ConstraintLayout) view, iconView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void handleExit() {
        // Trace in fragment mode: with fragmentShown false, the first call hides
        // verifyCodeFragment, shows passwordLoginFragment and returns; the second reports false
        // and finishes. Outside fragment mode every call reports false, if a callback is set, and
        // finishes.
        if (isFragmentMode) {
            if (!fragmentShown) {
                fragmentShown = true;
                FragmentManager fragmentManager = this.fragmentManager;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(verifyCodeFragment);
                fragmentTransaction.show(passwordLoginFragment);
                // commitAllowingStateLoss lets the swap run even after state has been saved, at
                // the cost of the change being lost if the activity is restored.
                fragmentTransaction.commitAllowingStateLoss();
                return;
            } else if (loginResultCallback != null) {
                loginResultCallback.onResult(false);
            }
        } else if (loginResultCallback != null) {
            loginResultCallback.onResult(false);
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        handleExit();
    }

    public final void showVerifyCodeFragment() {
        // Reset so the next exit returns to passwordLoginFragment instead of leaving.
        fragmentShown = false;

        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (isFragmentMode) {
            fragmentTransaction.hide(passwordLoginFragment);
            // Reuses the fragment registered under the tag: it is shown if added, or
            // verifyCodeFragment is re-added. Only when no fragment carries the tag is a new one
            // created.
            if (this.fragmentManager.findFragmentByTag("VerificationCodeLoginFragment") != null) {
                if (verifyCodeFragment.isAdded()) {
                    fragmentTransaction.show(verifyCodeFragment);
                } else {
                    UserAgreementFragment fragment = verifyCodeFragment;
                    fragmentTransaction.add(R.id.container, fragment, "VerificationCodeLoginFragment");
                }
            } else {
                UserAgreementFragment fragment = new UserAgreementFragment();
                verifyCodeFragment = fragment;
                fragmentTransaction.add(R.id.container, fragment, "VerificationCodeLoginFragment");
            }
        } else {
            // Outside fragment mode a new fragment is added on each call, under the same tag, into
            // the same container.
            UserAgreementFragment fragment = new UserAgreementFragment();
            verifyCodeFragment = fragment;
            fragmentTransaction.add(R.id.container, fragment, "VerificationCodeLoginFragment");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.iconView.getLayoutParams();
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        layoutParams.topMargin = statusBarHeight + CommonUtils.dip2px(24.0f);
        binding.iconView.setOnClickListener(new ClickDispatcher(7, this));
        // Must be set here, since showVerifyCodeFragment and handleExit read it without a null
        // check.
        fragmentManager = getSupportFragmentManager();

        // Initialise the one-click login SDK with this activity's helper as listener
        LockObject.getInstance();
        Context context = BaseApplication.getAppContext();
        OneClickLoginHelper loginHelper = new OneClickLoginHelper(this);
        SdkConnector connector = SdkConnector.getInstance();
        Context applicationContext = context.getApplicationContext();
        try {
            String logTag = AppConfig.TAG;
            // All SDK setup runs only when DeviceInfoProvider.canInitialize allows it; otherwise
            // the activity continues without it.
            if (DeviceInfoProvider.canInitialize(applicationContext)) {
                connector.context = applicationContext;
                AppConfig.resultCode = 0;
                connector.listeners.add(loginHelper);
                ContextInitializer.prepare(applicationContext);
                ContextInitializer.register(applicationContext);
                ThreadPoolExecutor executor = connector.executor;
                if (executor == null || executor.isShutdown()) {
                    // With an unbounded LinkedBlockingDeque the pool never grows past its single
                    // core thread, so its tasks run one at a time. An existing executor is reused
                    // unless it is null or shut down.
                    connector.executor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS,
                            new LinkedBlockingDeque<>());
                }
                SdkTaskRunner.getInstance().init(applicationContext, connector.executor);
                SdkTaskRunner taskRunner = SdkTaskRunner.getInstance();
                Runnable startTask = taskRunner::start;
                // Only start once: the stage is switched to 2 atomically
                if (2 != AppConfig.initStage.getAndSet(2)) {
                    // Example: with stage 0 on the first onCreate, getAndSet returns 0 and start
                    // runs; a later onCreate gets 2 back and skips it.
                    taskRunner.executor.execute(startTask);
                }
            }
        } catch (Exception e) {
            // Any exception during setup is only printed, so a failed initialisation does not stop
            // the login screen.
            e.printStackTrace();
            String logTag = AppConfig.TAG;
        }
    }
}
