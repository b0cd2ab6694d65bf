package app.auth;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.auth2.TaskExecutorHolder;
import report.CheckReporter;

/**
 * Runs the pre-login (process 2) that fetches the masked number: track starts the phone-info check
 * (PhoneInfoTask) on the connector's executor; TokenCallback kind 2 reports the carrier's answer
 * through reporter.
 */
public final class PerformanceTracker {
    public static volatile PerformanceTracker instance;

    public Context context;
    public CheckReporter reporter;
    public String sessionKey;
    public String operator;
    public long startTime;
    public long startUptime;
    public long timeoutBase;

    public static PerformanceTracker getInstance() {
        if (instance == null) {
            synchronized (PerformanceTracker.class) {
                if (instance == null) {
                    instance = new PerformanceTracker();
                }
            }
        }
        return instance;
    }

    public void track(int type, long startTime, long startUptime, long timeoutBase) {
        this.startTime = startTime;
        this.startUptime = startUptime;
        this.timeoutBase = timeoutBase;
        SdkConnector.getInstance().executor.execute(new PhoneInfoTask(this, type, startTime, startUptime, timeoutBase));
    }

    /** Other SDK work is still pending: the check runs again a second later. */
    public void retry(int type, String tag, long startTime, long startUptime, long timeoutBase) {
        TaskExecutorHolder.executor.schedule(new PhoneInfoTask(this, type, startTime, startUptime, timeoutBase),
                1, TimeUnit.SECONDS);
    }
}
