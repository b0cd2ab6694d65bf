package app.welnotia.ui;

/**
 * The host of the one-click login page (LoginActivity): "other login way" switches it to the
 * verify-code page.
 */
public interface LoginFragmentListener {
}
