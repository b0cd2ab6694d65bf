package app.auth;

import android.content.Context;
import android.os.SystemClock;

import app.auth2.SdkPrefs;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.telvorix.welnotia.BuildConfig;

import java.util.HashMap;
import java.util.Map;

import report.CheckReporter;

/**
 * Sends the init request (InitCallback resends it once when it fails: state 0, then 1) and starts the
 * carrier pre-login. The init URL is the setting oneclick.initUrl.
 */
public final class FallbackScheduler {
    public static final String INIT_URL = "https://api.example/flash/accountInit/v3";

    public static volatile FallbackScheduler instance;

    public Context context;
    public CheckReporter reporter;
    public Map<String, String> params;
    public SdkHttpRequest holder;
    public int state;

    public static FallbackScheduler getInstance() {
        if (instance == null) {
            synchronized (FallbackScheduler.class) {
                if (instance == null) {
                    instance = new FallbackScheduler();
                }
            }
        }
        return instance;
    }

    public static String initUrl() {
        return System.getProperty("oneclick.initUrl", INIT_URL);
    }

    public void sendInit(int requestId, long startTime, long startUptime) {
        params = new HashMap<>();
        params.put("appId", BuildConfig.SHANYAN_APP_ID);
        state = 0;
        holder = new SdkHttpRequest(context, initUrl());
        holder.sendRequest(params, new InitCallback(this, requestId, startTime, startUptime,
                SystemClock.uptimeMillis()), false, "");
    }

    /**
     * Pre-login through China Mobile's helper: the tree holds a pre-login listener for that carrier only
     * (TokenCallback kind 2), which reports to PerformanceTracker.
     */
    public void schedule(int type, long startTime, long startUptime) {
        String appId = SdkPrefs.getString(context, "cmccAppid", "");
        String appKey = SdkPrefs.getString(context, "cmccAppkey", "");
        GenAuthnHelper.getInstance(context).mobileAuth(appId, appKey, new TokenCallback(PerformanceTracker.getInstance()));
    }
}
