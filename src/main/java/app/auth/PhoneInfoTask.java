/*
 * Runs a device-information step for a PerformanceTracker host. It probes network and phone
 * permissions and arms a timeout report on a shared single-thread scheduler. It then does one of
 * three things: hands off to the host's retry, disables the SDK and reports when the stored
 * account-off flag is set, or schedules the fallback. The type and the three time values go
 * unchanged into each report. Any exception along the way is reported with code 1014 rather than
 * thrown.
 */
package app.auth;

import android.Manifest;
import android.content.Context;

import app.auth2.DeviceInfoProvider;
import app.auth2.TimeoutReportTask;
import app.auth2.TimerExecutorHolder;
import app.config.SdkConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 获取手机信息
 */
public final class PhoneInfoTask implements Runnable {

    public final PerformanceTracker host;
    public final int type;
    public final long timeOne;
    public final long timeTwo;
    public final long timeThree;
    public final String tag;


    /**
     * Stores the values as given; tag is always null from this constructor and is later passed to
     * the host's retry.
     */
    public PhoneInfoTask(PerformanceTracker host, int type, long timeOne, long timeTwo, long timeThree) {
        this.host = host;
        this.type = type;
        this.timeOne = timeOne;
        this.timeTwo = timeTwo;
        this.timeThree = timeThree;
        this.tag = null;
    }

    @Override
    public void run() {
        PerformanceTracker host = this.host;
        try {
            String[] needPermissions = {
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.READ_PHONE_STATE};
            Context context = host.context;
            // Check each permission in turn; stop at the first failure.
            for (String permission : needPermissions) {
                try {
                    DeviceInfoProvider.hasPermission(context, permission);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            // The timeout is stored in seconds under getPhoneInfoTimeOut and defaults to 4, so the
            // default yields 4 * 1000 = 4000 ms below.
            int timeOut = app.auth2.SdkPrefs.getInt(host.context, "getPhoneInfoTimeOut", 4);
            String deviceId = DeviceInfo.getInstance().getDeviceId(host.context);
            long timeOutMillis = timeOut * 1000;
            ExecutorService executor = TimerExecutorHolder.executor;
            // The shared scheduler is created lazily and recreated if it was shut down, since
            // scheduling on a shut-down executor would throw.
            if (executor == null || executor.isShutdown()) {
                TimerExecutorHolder.executor = new ScheduledThreadPoolExecutor(1);
            }
            // The timeout report is armed before the branches below, so it is scheduled on every
            // path that gets this far, including retry and the disabled case.
            TimerExecutorHolder.executor.schedule(
                    new TimeoutReportTask(type, timeOutMillis, timeOne, timeTwo, timeThree, host.reporter, deviceId),
                    timeOutMillis, TimeUnit.MILLISECONDS
            );

            // A nonzero pending count defers to the host's retry with the same arguments, skipping
            // the account check and the fallback.
            if (SdkConfig.pendingCount.get() != 0) {
                this.host.retry(type, tag, timeOne, timeTwo, timeThree);
                return;
            }
            // A stored accOff of 1 turns the SDK off globally through SdkConfig.enabled and
            // reports code 1032 instead of scheduling the fallback.
            if (1 == app.auth2.SdkPrefs.getInt(host.context, "accOff", 0)) {
                SdkConfig.enabled = false;
                host.reporter.report(1032,
                        1032, "\u7528\u6237\u88ab\u7981\u7528", "check_error", type,
                        DeviceInfo.getInstance().getDeviceId(host.context), timeOne, timeTwo, timeThree);
                return;
            }

            FallbackScheduler.getInstance().schedule(type, timeOne, timeTwo);

        } catch (Exception e) {
            e.printStackTrace();
            // Failures are reported with code 1014, carrying the exception text and its simple
            // class name as the error type.
            host.reporter.report(1014, 1014, "getPhoneInfoMethod--Exception_e=" +
                            e.toString(), e.getClass().getSimpleName(), type,
                    DeviceInfo.getInstance().getDeviceId(host.context), timeOne, timeTwo, timeThree);
        }
    }
}
