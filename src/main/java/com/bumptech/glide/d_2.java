package com.bumptech.glide;

import android.util.Log;

import org.json.JSONObject;

import o2.AppConfig;

/**
 * Static helpers that R8 merged under this name (not Glide): the one-click SDK's string checks and
 * result texts.
 */
public final class d_2 {

    /** True for a non-empty string. */
    public static boolean o(String s) {
        return s != null && !s.isEmpty();
    }

    /** True for null or "". */
    public static boolean l(String s) {
        return !o(s);
    }

    /** The carrier result's description ("desc"), "" when absent. */
    public static String i(JSONObject result) {
        return result.optString("desc");
    }

    /** The description of a failed carrier result, as {@link #i} gives it. */
    public static String n(JSONObject result) {
        return i(result);
    }

    /** Logs a carrier response the SDK could not use. */
    public static void r(String response) {
        Log.w(AppConfig.TAG, "carrier response: " + response);
    }
}
