package app.auth;

import android.content.Context;
import android.os.SystemClock;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import java.util.concurrent.ThreadPoolExecutor;

import report.CheckReporter;

/**
 * Runs the one-click SDK's init on the connector's executor. init hands the context and executor to
 * the parts that run later (init request, pre-login, token request); start sends the init request.
 */
public final class SdkTaskRunner {
    public static volatile SdkTaskRunner instance;

    public Context context;
    public ThreadPoolExecutor executor;

    public static SdkTaskRunner getInstance() {
        if (instance == null) {
            synchronized (SdkTaskRunner.class) {
                if (instance == null) {
                    instance = new SdkTaskRunner();
                }
            }
        }
        return instance;
    }

    public void init(Context context, ThreadPoolExecutor executor) {
        this.context = context;
        this.executor = executor;
        FallbackScheduler scheduler = FallbackScheduler.getInstance();
        scheduler.context = context;
        scheduler.reporter = new CheckReporter(context, 1);
        PerformanceTracker tracker = PerformanceTracker.getInstance();
        tracker.context = context;
        tracker.reporter = new CheckReporter(context, 2);
        AuthTokenManager tokenManager = AuthTokenManager.getInstance();
        tokenManager.context = context;
        tokenManager.executor = executor;
        tokenManager.authHelper = GenAuthnHelper.getInstance(context);
        LoginManager.getInstance().context = context;
    }

    /** Process 1: the init request. */
    public void start() {
        FallbackScheduler.getInstance().sendInit(1, System.currentTimeMillis(), SystemClock.uptimeMillis());
    }
}
