/*
 * Gives a lazily made, shared instance that reads the device's ANDROID_ID and builds a one-line
 * text of maker, model, Android release and app package.
 */
package app.auth;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device's id and a one-line description, for the SDK's reports.
 */
public final class DeviceInfo {
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile DeviceInfo instance;

    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /** ANDROID_ID; "" when the device gives none. */
    public String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getInfo(Context context) {
        // Gives "<maker> <model> Android <release> <package>", with single spaces between the
        // parts.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " " + context.getPackageName();
    }
}
