/*
 * Holds final references to the seven views of one inflated layout, from the RelativeLayout root
 * to the WebView and a FrameLayout container, and returns the root from getRoot. It stores the
 * views and does nothing with them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class WebViewBinding implements BindingHolder {
    public final RelativeLayout root;

    public final ImageView normalBack;

    public final TextView transparentBack;

    public final TextView titleView;

    public final ProgressBar progressBar;

    public final WebView webView;

    public final FrameLayout customViewContainer;

    /**
     * transparentBack and titleView are both TextViews and sit next to each other in the argument
     * list, so swapping them compiles; keep the field order.
     */
    public WebViewBinding(RelativeLayout root, ImageView normalBack, TextView transparentBack, TextView titleView, ProgressBar progressBar, WebView webView, FrameLayout customViewContainer) {
        this.root = root;
        this.normalBack = normalBack;
        this.transparentBack = transparentBack;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.webView = webView;
        this.customViewContainer = customViewContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
