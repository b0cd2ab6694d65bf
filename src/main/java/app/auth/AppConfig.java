package app.auth;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one-click login SDK's process-wide settings and state. (The WeChat ids are in app.config.AppConfig.)
 */
public final class AppConfig {
    public static final String TAG = "OneClickLogin";
    public static final String tag = TAG;
    public static final String key = TAG;

    /** -1: the phone-info and login-auth timeouts come from the init reply; any other value replaces both. */
    public static final int OPEN_AUTH_TIME_OUT = -1;

    /** Init: 2 while an init runs, else 0 (never) or 1 (done). */
    public static final AtomicInteger initStage = new AtomicInteger();
    /** Token request: 2 while one runs, else 0 or 1. */
    public static final AtomicInteger state = new AtomicInteger();
    public static int resultCode;

    /** The carrier whose pre-login succeeded: "CMCC", "CUCC", "CTCC". */
    public static volatile String operatorName = "Unknown_Operator";
    public static volatile String agreementContent;
    public static volatile String agreementTitle;
    public static volatile String agreementUrl;

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
