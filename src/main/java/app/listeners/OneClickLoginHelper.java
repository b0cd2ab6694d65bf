/*
 * Reacts to a one-click login pre-check result for LoginActivity. Any code other than 1022 falls
 * back to the verification-code screen. Code 1022 registers a OneClickLoginResultHandler with the
 * SdkConnector singleton and records a timing event through PerformanceTracker. Registration only
 * happens when DeviceInfoProvider reports the connector's context ready; otherwise nothing further
 * happens and no fallback screen is shown.
 */
package app.listeners;

import android.os.SystemClock;

import app.actions.ActionCallback;
import app.auth.AppConfig;
import app.auth.LockObject;
import app.auth.SdkConnector;
import app.auth.PerformanceTracker;
import app.auth2.DeviceInfoProvider;

import com.telvorix.welnotia.activity.LoginActivity;

public final class OneClickLoginHelper {
    public final LoginActivity loginActivity;

    public OneClickLoginHelper(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * Exceptions during registration are printed and swallowed, which leaves the login screen as
     * it was.
     */
    public final void handleAuthResult(int code) {
        LoginActivity loginActivity = this.loginActivity;
        ActionCallback appLaunchCallback = LoginActivity.loginResultCallback;
        if (code != 1022) {
            loginActivity.showVerifyCodeFragment();
            return;
        }

        loginActivity.getClass();
        AppConfig appConfig = AppConfig.getInstance();
        OneClickLoginResultHandler resultHandler = new OneClickLoginResultHandler(loginActivity);
        appConfig.getClass();
        SdkConnector connector = SdkConnector.getInstance();
        connector.getClass();
        try {
            String tag = LockObject.TAG;
            if (DeviceInfoProvider.isReady(connector.context)) {
                connector.listeners.add(resultHandler);
                PerformanceTracker.getInstance().track(2, System.currentTimeMillis(), SystemClock.uptimeMillis(), SystemClock.uptimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
            String tag = LockObject.TAG;
        }
    }
}
