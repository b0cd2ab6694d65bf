package res;

/**
 * Shared lock object that callers read before a colour lookup; `lock` and `LOCK` are the same object.
 */
public final class ColorResources {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
}
