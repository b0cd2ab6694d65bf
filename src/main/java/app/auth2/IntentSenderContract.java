/*
 * Does two separate jobs. As an ActivityResultContract, it wraps an IntentSenderRequest in the
 * androidx intent-sender action intent and returns the result code and data unchanged as an
 * ActivityResult. Separately, initIfAllowed reads stored flags and device details and may run
 * ShanYanCoreCheck.checkSdk. It counts those runs in SdkPrefs.
 */
package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;

import app.auth.ShanYanCoreCheck;
import app.auth.AppConfig;

public final class IntentSenderContract extends ActivityResultContract<IntentSenderRequest, ActivityResult> {
    /**
     * Nothing in this class assigns it.
     */
    public static volatile IntentSenderContract instance;

    public void initIfAllowed(Context context, boolean enabled, int type, long startTime, long endTime, long totalTime) {
        try {
            String ns = SdkPrefs.getString(context, "ns", "0");
            int initCount = SdkPrefs.getInt(context, "initCount", 0);
            // Uses only the first character of the release string. "9" gives 9, but "10" gives 1
            // and falls outside the 6 to 9 range. A non-digit first character throws
            // NumberFormatException, which the outer catch handles.
            int parseInt = Integer.parseInt(Build.VERSION.RELEASE.substring(0, 1));
            String manufacturer = Build.MANUFACTURER;
            // ns "1" always continues. ns "0" continues only on OPPO with release 6 to 9. Any
            // other ns value skips the check.
            if ("1".equals(ns) || ("0".equals(ns) && "OPPO".equals(manufacturer) && parseInt <= 9 && parseInt >= 6)) {
                boolean preResult = SdkPrefs.getBoolean(context, "preResult");
                // Every condition must hold. Because initCount persists in prefs, the check runs
                // at most five times across launches.
                if (DeviceInfoProvider.hasPermission(context, "android.permission.CHANGE_WIFI_STATE") && enabled && !preResult && type == 1 && initCount < 5) {
                    // The count goes up before checkSdk runs, so an attempt that throws still
                    // counts toward the limit of five.
                    SdkPrefs.putInt(context, "initCount", initCount + 1);
                    if (ShanYanCoreCheck.instance == null) {
                        synchronized (ShanYanCoreCheck.class) {
                            if (ShanYanCoreCheck.instance == null) {
                                ShanYanCoreCheck.instance = new ShanYanCoreCheck();
                            }
                        }
                    }
                    ShanYanCoreCheck coreCheck = ShanYanCoreCheck.instance;
                    coreCheck.checkSdk(context, startTime, endTime, totalTime);
                }
                String tag = AppConfig.TAG;
            }
            String tag = AppConfig.TAG;
        } catch (Exception e) {
            e.printStackTrace();
            String tag = AppConfig.TAG;
        }
    }

    @Override
    public final Intent createIntent(Context component, IntentSenderRequest obj) {
        IntentSenderRequest request = obj;
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
        Intent fillInIntent = request.getFillInIntent();
        if (fillInIntent != null) {
            Bundle bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
            if (bundleExtra != null) {
                intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                    request = new IntentSenderRequest(request.getIntentSender(), null, request.getFlagsMask(), request.getFlagsValues());
                }
            }
        }
        intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "CreateIntent created the following intent: " + intent);
        }
        return intent;
    }

    @Override
    public final ActivityResult parseResult(int resultCode, Intent intent) {
        // Applies no interpretation; callers read the code and data themselves.
        return new ActivityResult(resultCode, intent);
    }
}
