package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth2.EditorCompat;

/**
 * Static helpers that R8 merged under this name (not Glide): the one-click SDK's preferences, kept in
 * "shanyan_share_data". b/c/d/e put an int/long/String/boolean, g/h/i/j read them back.
 */
public final class c_2 {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("shanyan_share_data", 0);
    }

    public static void b(Context context, String key, int value) {
        EditorCompat.applyOrCommit(prefs(context).edit().putInt(key, value));
    }

    public static void c(Context context, String key, long value) {
        EditorCompat.applyOrCommit(prefs(context).edit().putLong(key, value));
    }

    public static void d(Context context, String key, String value) {
        EditorCompat.applyOrCommit(prefs(context).edit().putString(key, value));
    }

    public static void e(Context context, String key, boolean value) {
        EditorCompat.applyOrCommit(prefs(context).edit().putBoolean(key, value));
    }

    public static int g(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long h(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String i(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /** False when unset. */
    public static boolean j(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
