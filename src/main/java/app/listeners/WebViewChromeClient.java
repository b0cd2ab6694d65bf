/*
 * Connects a WebView's progress, title and fullscreen events to WebViewActivity's views. Progress
 * drives the progress bar, and the page title fills the toolbar unless the toolbar is transparent.
 * A custom view is hosted in customViewContainer in fullscreen until it is hidden.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.WebViewActivity;

public final class WebViewChromeClient extends WebChromeClient {
    /**
     * A non-null value means a custom view is on screen; onHideCustomView removes it and sets the
     * field back to null.
     */
    public View customView;
    public static final int DEFAULT_VALUE = 0;
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int p) {
        // Any progress event makes the bar visible again after it was hidden, so each new load
        // shows it.
        if (activity.binding.progressBar.getVisibility() == View.GONE) {
            activity.binding.progressBar.setVisibility(View.VISIBLE);
        }
        activity.binding.progressBar.setProgress(p);
        if (p == 100) {
            // At 100 the bar hides after 500 ms rather than at once, and the new Handler posts to
            // the calling thread's looper.
            new Handler().postDelayed(() -> activity.binding.progressBar.setVisibility(View.GONE), 500L);
        }
        super.onProgressChanged(view, p);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (!activity.transparentToolBar) {
            // A title equal to the net_error string is replaced by the app name.
            if (activity.getString(R.string.net_error).equals(title)) {
                activity.binding.titleView.setText(R.string.app_name);
            } else {
                activity.binding.titleView.setText(title);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // A second custom view while one is showing is refused by reporting it hidden at once, so
        // the container holds only one.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        activity.binding.customViewContainer.addView(view);
        WebViewActivity.setFullScreen(activity, true);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        activity.binding.customViewContainer.removeView(customView);
        customView = null;
        WebViewActivity.setFullScreen(activity, false);
    }
}
