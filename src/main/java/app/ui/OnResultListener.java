/*
 * Single-method callback that reports a dialog's result as one boolean.
 */
package app.ui;

public interface OnResultListener {
    void onResult(boolean isConfirmed);
}
