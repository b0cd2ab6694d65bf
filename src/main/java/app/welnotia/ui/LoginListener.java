package app.welnotia.ui;

/**
 * The host of the verify-code login page (LoginActivity), told of the result through
 * LoginResultCallback.
 */
public interface LoginListener {
}
