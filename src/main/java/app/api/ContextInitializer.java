package app.api;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import app.auth.DeviceInfo;
import app.auth2.ActivityTracker;

/**
 * Set-up the one-click SDK needs before its init: prepare stores the device id its tokens carry ("DID"),
 * register has ActivityTracker follow the app's activities (once per process).
 */
public final class ContextInitializer {
    private static boolean registered;

    public static void prepare(Context context) {
        if (d_2.l(c_2.i(context, "DID", ""))) {
            c_2.d(context, "DID", DeviceInfo.getInstance().getDeviceId(context));
        }
    }

    public static synchronized void register(Context context) {
        if (!registered && context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
            registered = true;
        }
    }
}
