/*
 * Runs a chain of gates before calling into the SDK: an active connected network, Wi-Fi switched
 * on, and the core native library packaged in the APK for one of the device's ABIs. A failing gate
 * returns silently with no report. When every gate passes, it calls s_2.n and sends a
 * check_success event carrying device info and elapsed times. A throwable from that call, or from
 * anywhere earlier in checkSdk, is passed to CheckReporter.reportFailure. Each checkSdk call
 * replaces the shared reporter field.
 */
package app.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.s_2;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import report.CheckReporter;

/**
 * 闪验核心组件检测器
 * <p>
 * 检测核心SO库是否存在，并上报检测结果。
 * </p>
 *
 * @see com.chuanglan.shanyan_sdk.utils.s_2
 * @see EventTracker
 * @see CheckReporter
 */
public final class ShanYanCoreCheck {

    /** 核心SO库名称 */
    private static final String CORE_SO_NAME = "libShanYCore.so";

    /** 单例实例 */
    public static volatile ShanYanCoreCheck instance;

    /** 检测结果上报器 */
    public CheckReporter reporter;

    /**
     * A missing connectivity service or no active network both give false instead of throwing.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 检测核心SO库是否存在
     * <p>
     * 通过检查APK中lib目录下是否存在libShanYCore.so文件来判断SO库是否存在。
     * </p>
     *
     * @param context Context上下文对象
     * @return true表示SO库存在，false表示不存在
     */
    public static boolean hasNativeLibrary(Context context) {
        try {
            final ApplicationInfo ai = context.getApplicationInfo();
            if (ai == null || ai.sourceDir == null) {
                return false;
            }

            ZipEntry entry = null;
            // Try-with-resources closes the APK archive on every exit, including the early return
            // below.
            try (ZipFile zipFile = new ZipFile(ai.sourceDir)) {
                // ABIs are tried in the device's preference order and the first match wins. For
                // example, with arm64-v8a then armeabi-v7a, lib/arm64-v8a/libShanYCore.so is
                // looked up first. An empty ABI list leaves entry null, so the method returns
                // false.
                if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
                    for (final String abi : Build.SUPPORTED_ABIS) {
                        entry = zipFile.getEntry("lib/" + abi + '/' + CORE_SO_NAME);
                        String tag = AppConfig.tag;
                        if (entry != null) {
                            break;
                        }
                    }
                }
                if (entry != null) {
                    return true;
                }
                String tag = AppConfig.tag;
            }
        } catch (Exception e) {
            // A failure opening or reading the APK is swallowed and treated as the library being
            // absent.
            String tag = AppConfig.tag;
        }
        return false;
    }

    /**
     * 执行闪验SDK核心组件检测
     * <p>
     * 依次执行以下检测:
     * <ol>
     *   <li>检测网络是否可用</li>
     *   <li>检测WiFi是否开启</li>
     *   <li>检测核心SO库是否存在</li>
     *   <li>调用闪验SDK</li>
     * </ol>
     * </p>
     * <p>
     * 成功时上报check_success事件，出错时通过CheckReporter上报失败。
     * </p>
     *
     * @param context 上下文对象
     * @param setTime 设置时间戳
     * @param authTime 认证开始时间戳
     * @param preauthTime 预认证开始时间戳
     */
    public final void checkSdk(Context context, long setTime, long authTime, long preauthTime) {
        // The reporter is created before the try so both catch blocks can use it.
        reporter = new CheckReporter(context, 0);
        try {
            if (!isNetworkAvailable(context)) {
                return;
            }
            boolean wifiEnabled = false;
            // An exception here leaves wifiEnabled false, so the method then returns without
            // reporting.
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    wifiEnabled = wifiManager.isWifiEnabled();
                }
            } catch (Exception e) {
                String tag = AppConfig.tag;
            }
            String tag = AppConfig.tag;
            if (!wifiEnabled) {
                return;
            }
            // SO检测
            boolean hasNative = hasNativeLibrary(context);
            if (!hasNative) {
                return;
            }
            try {
                s_2.n(context);
                String info = DeviceInfo.getInstance().getInfo(reporter.context);
                // Elapsed values are measured against uptimeMillis, so authTime and preauthTime
                // must come from the same clock. For example, a preauthTime of 1000 read at 4500
                // gives 3500. setTime is forwarded unchanged.
                long preauthElapsed = SystemClock.uptimeMillis() - preauthTime;
                long authElapsed = SystemClock.uptimeMillis() - authTime;
                EventTracker.getInstance().report(1, 1, "check_success", "check_success", info, 1, 0, 0,
                        setTime, authElapsed, preauthElapsed, false, 1);
            } catch (Throwable throwable) {
                tag = AppConfig.tag;
                // The failure report gets the raw timestamps, not elapsed values.
                reporter.reportFailure(setTime, authTime, preauthTime);
            }
        } catch (Throwable throwable) {
            String tag = AppConfig.tag;
            // Catches throwables raised by the gating steps outside the inner try.
            reporter.reportFailure(setTime, authTime, preauthTime);
        }
    }
}
