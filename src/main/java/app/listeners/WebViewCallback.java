/*
 * Controls page loading for a WebView. Kind 0 is tied to a WebViewActivity, and any other kind
 * loads every URL inside the view. For kind 0, the view is hidden while a page loads and shown
 * when loading finishes, and at that point the activity's back listener is attached if sharing is
 * enabled. Non-web URLs become intents for another app, and the WebView takes over when that
 * fails.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvorix.welnotia.activity.WebViewActivity;


public final class WebViewCallback extends WebViewClient {
    public int kind;
    /**
     * Declared as Object so other kinds can carry any host; kind 0 casts it to WebViewActivity.
     */
    public final Object activity;

    /**
     * Shortcut for the WebViewActivity case, which uses kind 0.
     */
    public WebViewCallback(WebViewActivity webViewActivity) {
        this(0, webViewActivity);
    }

    public WebViewCallback(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                super.onPageFinished(webView, str);
                webView.setVisibility(View.VISIBLE);
                WebViewActivity webViewActivity = (WebViewActivity) this.activity;
                if (webViewActivity.shareEnable) {
                    // transparentToolBar picks which back view gets the listener; the other one is
                    // left as it was.
                    if (webViewActivity.transparentToolBar) {
                        webViewActivity.binding.transparentBack.setOnClickListener(webViewActivity.backClickListener);
                    } else {
                        webViewActivity.binding.normalBack.setOnClickListener(webViewActivity.backClickListener);
                    }
                    return;
                }
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                webView.setVisibility(View.GONE);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.kind) {
            case 0:
                WebViewActivity webViewActivity = (WebViewActivity) this.activity;
                boolean handled = false;
                // Any URL starting with http (which covers https) or ftp skips this block and
                // stays in the WebView.
                if (!str.startsWith("http") && !str.startsWith("https") && !str.startsWith("ftp")) {
                    // Hand non-web schemes to a browsable app
                    try {
                        Intent intent = Intent.parseUri(str, 1);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // With the component and selector cleared, the intent resolves only
                        // through its action, its data and the BROWSABLE category, not through a
                        // target named in the URL.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(805306368);
                        webViewActivity.startActivity(intent);
                        handled = true;
                    } catch (Exception ignored) {

                    }
                }
                if (!handled) {
                    WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    // A parse or start failure arrives here. An empty URL or any hit-test result
                    // defers to the default WebViewClient handling; otherwise the view loads the
                    // URL itself.
                    if (TextUtils.isEmpty(str) || hitTestResult != null) {
                        return super.shouldOverrideUrlLoading(webView, str);
                    }
                    webView.loadUrl(str);
                }
                return true;
            default:
                webView.loadUrl(str);
                return true;
        }
    }
}
