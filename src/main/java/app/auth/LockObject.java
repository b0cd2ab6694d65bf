package app.auth;

/**
 * The one-click login SDK's entry object; LoginActivity makes sure it exists before the SDK init.
 */
public final class LockObject {
    public static final String TAG = AppConfig.TAG;

    public static volatile LockObject instance;

    public static LockObject getInstance() {
        if (instance == null) {
            synchronized (LockObject.class) {
                if (instance == null) {
                    instance = new LockObject();
                }
            }
        }
        return instance;
    }
}
