package app.api;

import android.app.Application;
import android.content.Context;

import app.auth2.SdkPrefs;
import app.auth2.SdkStrings;

import app.auth.DeviceInfo;
import app.auth2.ActivityTracker;

/**
 * Set-up the one-click SDK needs before its init: prepare stores the device id its tokens carry ("DID"),
 * register has ActivityTracker follow the app's activities (once per process).
 */
public final class ContextInitializer {
    private static boolean registered;

    public static void prepare(Context context) {
        if (SdkStrings.isEmpty(SdkPrefs.getString(context, "DID", ""))) {
            SdkPrefs.putString(context, "DID", DeviceInfo.getInstance().getDeviceId(context));
        }
    }

    public static synchronized void register(Context context) {
        if (!registered && context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
            registered = true;
        }
    }
}
