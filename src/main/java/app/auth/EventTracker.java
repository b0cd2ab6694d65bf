package app.auth;

import android.util.Log;


/**
 * The one-click SDK's statistics. They went to the SDK maker's servers, which are not rebuilt: an
 * event is only logged.
 */
public final class EventTracker {
    public static volatile EventTracker instance;

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public void report(int code, int innerCode, String msg, String detail, String info, int processType, int step,
                       int status, long startTime, long elapsed, long totalElapsed, boolean upload, int count) {
        Log.d(AppConfig.TAG, "event " + code + "/" + innerCode + " " + msg + " " + detail + " " + info
                + " process " + processType + " (" + elapsed + " ms)");
    }
}
