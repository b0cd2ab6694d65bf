/*
 * WebViewActivity shows one URL in a WebView with JavaScript turned on, under a toolbar that holds
 * a back button and a title. launch packs the URL and title into extras, and readIntentExtras
 * copies them into fields. createBinding finds each required child view in the inflated layout or
 * throws. onCreate uses the binding, url and title after super.onCreate, so all three must be set
 * by then. The page and chrome callbacks receive this activity, and the chrome callback drives
 * setFullScreen.
 */
package com.telvorix.welnotia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

import app.databinding.WebViewBinding;
import app.events.ClickDispatcher;
import app.listeners.WebViewCallback;
import app.listeners.WebViewChromeClient;

import base.BaseActivity;

import binding.BindingHolder;

/**
 * Shows one web page (agreements, policies) under a toolbar with a back button and the page's
 * title. Started with launch(context, url, title); a null title leaves the page's own title.
 */
public class WebViewActivity extends BaseActivity<WebViewBinding> {
    public static final int DEFAULT_VALUE = 0;
    public String url;
    public String title;
    /**
     * Page styles read by the page callbacks; every launch in the app opens the plain style, so
     * both stay false.
     */
    public boolean transparentToolBar;
    public boolean shareEnable;
    /**
     * Set on the normal back button in onCreate.
     */
    public final ClickDispatcher backClickListener = new ClickDispatcher(12, this);

    public static void launch(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        // These keys must match the ones readIntentExtras reads, or url and title arrive as null.
        bundle.putString("extra_url", url);
        bundle.putString("extra_title", title);
        BaseActivity.launch(context, WebViewActivity.class, bundle);
    }

    /**
     * Shown while a page plays a video full screen (WebViewChromeClient): the window goes full
     * screen and the video container covers the page.
     */
    public static void setFullScreen(WebViewActivity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        activity.binding.customViewContainer.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
    }

    @Override
    public final BindingHolder createBinding() {
        // The layout is inflated without a parent, and its root must be a RelativeLayout for the
        // cast when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.web_view_activity, null, false);
        // id is reassigned just before each lookup. When a lookup returns null, id still holds
        // that view's id, so the error names the view that was missing. For example, if tv_title
        // is absent, the message ends with tv_title's resource name.
        int id = R.id.back_btn;
        ImageView normalBack = ViewBindings.findChildViewById(view, id);
        if (normalBack != null) {
            id = R.id.tv_back;
            TextView transparentBack = ViewBindings.findChildViewById(view, id);
            if (transparentBack != null) {
                id = R.id.tv_title;
                TextView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.web_view;
                        WebView webView = ViewBindings.findChildViewById(view, id);
                        if (webView != null) {
                            id = R.id.fl_video;
                            FrameLayout customViewContainer = ViewBindings.findChildViewById(view, id);
                            if (customViewContainer != null) {
                                return new WebViewBinding((RelativeLayout) view, normalBack, transparentBack, titleView,
                                        progressBar, webView, customViewContainer);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // The exception is reached only when a required view is missing; the success path returns
        // before it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readIntentExtras(Bundle extras) {
        url = extras.getString("extra_url");
        title = extras.getString("extra_title");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleView.setText(title);
        binding.normalBack.setOnClickListener(backClickListener);
        // The clients are attached before loadUrl so that they receive the callbacks for the first
        // page load.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewCallback(this));
        binding.webView.setWebChromeClient(new WebViewChromeClient(this));
        binding.webView.loadUrl(url);
    }
}
