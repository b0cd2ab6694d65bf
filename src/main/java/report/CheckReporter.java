package report;

import android.content.Context;
import android.os.SystemClock;

import app.auth2.SdkPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.EventTracker;
import app.auth.AppConfig;
import app.auth.SdkConnector;

/**
 * Turns the one-click SDK's outcomes into results for the app (through SdkConnector): 1022 for a
 * finished init (process 1) or pre-login (process 2), the failure code otherwise; token failures are
 * process 4. Times are start times; the elapsed values go to the connector.
 */
public final class CheckReporter {
    public final Context context;
    /** The process the reporter was made for (0 token or check, 1 init, 2 pre-login). */
    public final int kind;

    public CheckReporter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Ends a process: a new init or token request may start after this. */
    private static void submit(int code, int innerCode, String result, String desc, String operator, int type,
                               long startTime, long startUptime, long baseUptime) {
        if (type == 1) {
            AppConfig.initStage.set(1);
        } else if (type == 4) {
            AppConfig.state.set(1);
        }
        long now = SystemClock.uptimeMillis();
        SdkConnector.getInstance().submitResult(code, innerCode, result, desc, operator, type, type,
                code == 1000 || code == 1022 ? 1 : 0, startTime, now - startUptime, now - baseUptime);
    }

    /** A failed token request. */
    public static void report(int code, int innerCode, String msg, String detail, String operator,
                              long startTime, long startUptime, long baseUptime) {
        submit(code, innerCode, msg, detail, operator, 4, startTime, startUptime, baseUptime);
    }

    /** A failed token request after the carrier's auth step. */
    public static void reportAuthFailure(int code, int innerCode, String msg, String detail, String accessCode,
                                         long startTime, long startUptime, long baseUptime) {
        report(code, innerCode, msg, detail, AppConfig.operatorName, startTime, startUptime, baseUptime);
    }

    /** A failed init request. */
    public static void reportError(int code, int innerCode, String msg, String detail, String requestId,
                                   long startTime, long startUptime, long baseUptime) {
        submit(code, innerCode, msg, detail, AppConfig.operatorName, 1, startTime, startUptime, baseUptime);
    }

    /** A failed process of the given type. */
    public void reportError(int code, int innerCode, String msg, String detail, int type,
                            long startTime, long startUptime, long baseUptime) {
        submit(code, innerCode, msg, detail, AppConfig.operatorName, type, startTime, startUptime, baseUptime);
    }

    /** A finished process of the given type. */
    public void reportResult(String msg, int type, long startTime, long startUptime, long baseUptime) {
        submit(1022, 1022, msg, msg, AppConfig.operatorName, type, startTime, startUptime, baseUptime);
    }

    public void report(int code, int innerCode, String msg, String detail, int type, String deviceId,
                       long startTime, long startUptime, long baseUptime) {
        reportError(code, innerCode, msg, detail, type, startTime, startUptime, baseUptime);
    }

    public void reportTypedError(int code, int innerCode, String msg, String detail, int type, String tag,
                                 long startTime, long startUptime, long baseUptime) {
        reportError(code, innerCode, msg, detail, type, startTime, startUptime, baseUptime);
    }

    /** Pre-login done: the masked number, the carrier and its terms, as the login screen shows them. */
    public void reportPhoneInfoSuccess(String msg, String sessionKey, long startTime, long startUptime,
                                       long baseUptime) {
        JSONObject info = new JSONObject();
        try {
            info.put("number", SdkPrefs.getString(context, "number", ""));
            info.put("telecom", AppConfig.operatorName);
            info.put("protocolName", AppConfig.agreementTitle);
            info.put("protocolUrl", AppConfig.agreementUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        submit(1022, 1022, info.toString(), msg, AppConfig.operatorName, 2, startTime, startUptime, baseUptime);
    }

    public void reportPhoneInfoFailure(int code, int innerCode, String msg, String detail, String sessionKey,
                                       String operator, long startTime, long startUptime, long baseUptime) {
        submit(code, innerCode, msg, detail, operator, 2, startTime, startUptime, baseUptime);
    }

    /** The core check failed; it only concerns the SDK's own statistics. */
    public void reportFailure(long startTime, long startUptime, long baseUptime) {
        EventTracker.getInstance().report(1014, 1014, "check_error", "check_error", "", 1, 0, 0, startTime,
                SystemClock.uptimeMillis() - startUptime, SystemClock.uptimeMillis() - baseUptime, false, 0);
    }
}
