package network;

/**
 * The screen-side listener a ResponseCallback hands a result on to.
 */
public interface ResultCallback {
    default void onSuccess(Object result) {
    }

    default void onFailure(ApiException exception) {
        onError(exception);
    }

    default void onError(ApiException exception) {
    }
}
