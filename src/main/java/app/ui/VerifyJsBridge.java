/*
 * Receives calls from the script of the page loaded in VerifyWebFragment's WebView. On closeVerify
 * it dismisses the dialog. On finishVerify it parses the ticket and randStr, passes them to the
 * fragment's resultListener, then dismisses.
 */
package app.ui;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Object that the verify page's script calls. Each method closes the dialog through dismiss().
 */
public final class VerifyJsBridge {

    public final VerifyWebFragment fragment;

    public VerifyJsBridge(VerifyWebFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void closeVerify() {
        fragment.dismiss();
    }

    @JavascriptInterface
    public void finishVerify(String args) {
        VerifyWebFragment fragment = this.fragment;
        JSONObject obj;
        // If args is not valid JSON or lacks ticket or randStr, JSONException skips both the
        // listener call and dismiss(), so the dialog stays open.
        try {
            obj = new JSONObject(args);
            String ticket = obj.getString("ticket");
            String randStr = obj.getString("randStr");
            // A null resultListener drops the ticket and randStr, but the dialog is still
            // dismissed.
            if (fragment.resultListener != null) {
                fragment.resultListener.onVerified(ticket, randStr);
            }
            fragment.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
