/*
 * Typed read and write helpers over one preferences file, so callers across the SDK share state by
 * key: connect clears "number" and "timeend", the HTTP request reads "initTimeOut" (default 5
 * seconds) and the token task reads "encryptKey". Each put builds a new editor holding just that
 * one change and passes it to EditorCompat.applyOrCommit. Each get returns the caller's default
 * when the key is unset.
 */
package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth2.EditorCompat;

/**
 * The one-click SDK's preferences, kept in "shanyan_share_data".
 */
public final class SdkPrefs {

    /**
     * Every accessor resolves the file by name on each call, in mode 0 (MODE_PRIVATE). A null
     * context throws here.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("shanyan_share_data", 0);
    }

    public static void putInt(Context context, String key, int value) {
        EditorCompat.applyOrCommit(prefs(context).edit().putInt(key, value));
    }

    public static void putLong(Context context, String key, long value) {
        EditorCompat.applyOrCommit(prefs(context).edit().putLong(key, value));
    }

    public static void putString(Context context, String key, String value) {
        EditorCompat.applyOrCommit(prefs(context).edit().putString(key, value));
    }

    public static void putBoolean(Context context, String key, boolean value) {
        EditorCompat.applyOrCommit(prefs(context).edit().putBoolean(key, value));
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /** False when unset. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
