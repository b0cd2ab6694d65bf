package app.auth2;

import android.util.Log;

import org.json.JSONObject;

import app.auth.AppConfig;

/**
 * The one-click SDK's string checks and result texts.
 */
public final class SdkStrings {

    /** True for a non-empty string. */
    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return !isNotEmpty(s);
    }

    /** The carrier result's description ("desc"), "" when absent. */
    public static String description(JSONObject result) {
        return result.optString("desc");
    }

    /** The description of a failed carrier result, as {@link #description} gives it. */
    public static String failureDescription(JSONObject result) {
        return description(result);
    }

    /** Logs a carrier response the SDK could not use. */
    public static void logUnusable(String response) {
        Log.w(AppConfig.TAG, "carrier response: " + response);
    }
}
