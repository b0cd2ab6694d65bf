/*
 * Receives the ticket and randStr strings parsed from a finished verification.
 */
package app.ui;

public interface VerifyResultListener {

    void onVerified(String ticket, String randStr);
}
