package app.auth2;

import android.content.Context;
import android.content.pm.PackageManager;

import app.config.SdkConfig;

/**
 * The one-click SDK's gates: it runs only with a context and while the server has not disabled the
 * account (SdkConfig.enabled).
 */
public abstract class DeviceInfoProvider {

    public static boolean canInitialize(Context context) {
        return context != null && SdkConfig.enabled;
    }

    /** Pre-login may start. */
    public static boolean isReady(Context context) {
        return context != null && SdkConfig.enabled;
    }

    /** The token request may start. */
    public static boolean isDeviceInfoEnabled(Context context) {
        return context != null && SdkConfig.enabled;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
