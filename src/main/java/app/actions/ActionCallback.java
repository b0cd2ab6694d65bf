package app.actions;

/**
 * Told whether an action that had to wait for something (a login, a confirmation) went ahead.
 */
public interface ActionCallback {
    void onResult(boolean success);
}
