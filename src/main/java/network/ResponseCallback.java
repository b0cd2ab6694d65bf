package network;

/**
 * Receives one request's result. Callers override the success and failure methods under the names
 * they use; each name hands on to the next, so whichever one a subclass overrides is called.
 */
public abstract class ResponseCallback<T> {
    public void onResponse(T data) {
        onSuccess(data);
    }

    public void onSuccess(T data) {
        handleResult(data);
    }

    public void handleResult(T data) {
    }

    public void onFailure(ApiException exception) {
        onError(exception);
    }

    public void onError(ApiException exception) {
        handleError(exception);
    }

    public void handleError(ApiException exception) {
    }
}
