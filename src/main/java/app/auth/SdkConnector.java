package app.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.auth2.SdkPrefs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import app.listeners.OneClickLoginHelper;
import app.listeners.OneClickLoginResultHandler;
import app.welnotia.ui.LoginTokenCallback;

/**
 * Hands the one-click SDK's results to the app's listeners on the main thread. Process types: 1 init
 * (to OneClickLoginHelper), 2 pre-login (to OneClickLoginResultHandler), 4 token (to LoginTokenCallback).
 * Each listener hears one result of its process and is then dropped, so a late result (a timeout
 * after success) reaches nobody.
 */
public final class SdkConnector {
    public static volatile SdkConnector instance;

    public Context context;
    public ThreadPoolExecutor executor;
    /** Init and pre-login listeners. */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    /** Token listeners. */
    public final List<Object> callbacks = new CopyOnWriteArrayList<>();

    public static SdkConnector getInstance() {
        if (instance == null) {
            synchronized (SdkConnector.class) {
                if (instance == null) {
                    instance = new SdkConnector();
                }
            }
        }
        return instance;
    }

    /** The carrier switches changed: a cached pre-login belongs to the old route, so it is dropped. */
    public void connect(Context context) {
        this.context = context;
        SdkPrefs.putString(context, "number", "");
        SdkPrefs.putLong(context, "timeend", 0L);
    }

    public void submitResult(int code, int innerCode, String result, String innerDesc, String operator,
                             int processType, int step, int status, long startTime, long elapsed, long totalElapsed) {
        Log.d(AppConfig.TAG, "process " + processType + " code " + code + "/" + innerCode + " " + innerDesc
                + " (" + operator + ", " + elapsed + " ms)");
        new Handler(Looper.getMainLooper()).post(() -> deliver(code, result, processType));
    }

    private void deliver(int code, String result, int processType) {
        if (processType == 4) {
            for (Object callback : callbacks) {
                callbacks.remove(callback);
                ((LoginTokenCallback) callback).handleTokenResult(code, result);
            }
            return;
        }
        for (Object listener : listeners) {
            if (processType == 1 && listener instanceof OneClickLoginHelper) {
                listeners.remove(listener);
                ((OneClickLoginHelper) listener).handleAuthResult(code);
            } else if (processType == 2 && listener instanceof OneClickLoginResultHandler) {
                listeners.remove(listener);
                ((OneClickLoginResultHandler) listener).handleAuthData(code, result);
            }
        }
    }
}
