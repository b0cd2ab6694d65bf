package callback;

/**
 * Answer of one of the one-click SDK's HTTP requests: the whole response body, or a failure.
 */
public abstract class BaseCallback {
    /** Which request this answers (the init request passes 4). */
    public final int type;

    public BaseCallback(int type) {
        this.type = type;
    }

    public abstract void onSuccess(String result);

    /** code: the HTTP status, or -1 when no answer came. */
    public abstract void onFailure(int code, String message);
}
