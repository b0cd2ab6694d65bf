/*
 * Singleton encoder that declines every write: shouldWrite returns false whatever data and options
 * are passed.
 */
package cache;

import app.auth2.PrefsManager;

public final class EmptyCache implements ResourceEncoder {
    public static final EmptyCache INSTANCE = new EmptyCache();
    public static final PrefsManager NOOP_FACTORY = new PrefsManager();

    @Override
    public final boolean shouldWrite(Object data, Options options) {
        return false;
    }
}
