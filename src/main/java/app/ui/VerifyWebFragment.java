/*
 * Full-screen dialog whose WebView loads a verification page and passes the outcome to
 * resultListener through VerifyJsBridge. onCreateView() inflates the layout and sets up the
 * WebView: wide viewport, no cache, a suffixed user agent, a WebViewCallback client and JavaScript
 * turned on. It then loads the page. onStart() stretches the dialog window to fill the screen.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.telvorix.welnotia.view.webview.BaseWebView;

import app.common.VerifyWebBinding;
import app.listeners.WebViewCallback;

public class VerifyWebFragment extends DialogFragment {
    public VerifyWebBinding binding;
    public VerifyResultListener resultListener;

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() must be non-null here, as for a fragment shown as a dialog. MATCH_PARENT in
        // both directions makes the window fill the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        // Dereferences getDialog(), so this throws unless the fragment is shown as a dialog.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(2131100443);
        View root = i.inflate(2131492939, c, false);
        BaseWebView webView = (BaseWebView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297040);
        if (webView == null) {
            String resourceName = root.getResources().getResourceName(2131297040);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new VerifyWebBinding((ConstraintLayout) root, 20, webView);
        // Settings are applied before loadUrl so they take effect for the first load.
        WebSettings ws = ((BaseWebView) binding.webView).getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ((BaseWebView) binding.webView).setWebViewClient(new WebViewCallback(1, this));
        ws.setUserAgentString(ws.getUserAgentString() + " ExampleApp/android_3.3.0");
        // JavaScript must be on for the page's script to reach the bridge registered next.
        ws.setJavaScriptEnabled(true);
        ((BaseWebView) binding.webView).addJavascriptInterface(new VerifyJsBridge(this), "telvorixNative");
        ((BaseWebView) binding.webView).loadUrl(System.getProperty("welnotia.baseUrl", "https://portal.example/") + "app/#/inApp/smsVerTentcent");
        return (ConstraintLayout) binding.root;
    }
}
