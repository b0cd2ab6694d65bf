package app.config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one-click login SDK's switches for this process.
 */
public final class SdkConfig {
    /** Work that must finish before a phone-info check runs; while it is non-zero the check is retried. */
    public static final AtomicInteger pendingCount = new AtomicInteger();
    /** False once the server has disabled the account (accOff 1). */
    public static volatile boolean enabled = true;
}
