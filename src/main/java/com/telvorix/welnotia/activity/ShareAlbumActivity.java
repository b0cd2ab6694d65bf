/*
 * Shows a web page for one order's album in a web view, with three clickable views that all report
 * to one click dispatcher. readIntentExtras builds two page links from the order id, and onCreate
 * configures the web view, wires the clicks and posts a task to the web view. onPause and onResume
 * work as a pair: onPause requests transient audio focus and keeps the manager and listener in
 * fields, and onResume gives that focus up and clears the manager. onDestroy detaches and hides
 * the web view, then schedules a second task after a delay.
 */
package com.telvorix.welnotia.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.webview.BaseWebView;

import app.events.ClickDispatcher;
import app.listeners.AudioFocusListener;
import app.listeners.IndexedRunnable;
import app.databinding.ShareAlbumBinding;

import settings.AppSettings;

import base.BaseActivity;

import binding.BindingHolder;

public class ShareAlbumActivity extends BaseActivity<ShareAlbumBinding> {
    public String orderId;
    /**
     * Set in onPause and reset to null in onResume once focus is abandoned, so a non-null value
     * means a focus request is still held.
     */
    public AudioManager audioManager;
    /**
     * A new listener is made on each pause, and the same instance must be passed back when focus
     * is abandoned.
     */
    public AudioFocusListener audioFocusListener;
    public String shareUrlWithToken;
    public String shareUrl;

    public final ClickDispatcher clickDispatcher = new ClickDispatcher(10, this);

    @Override
    public final BindingHolder createBinding() {
        // Each required child is looked up in a fixed order, and missingId is set to the id being
        // looked up just before each lookup, so on the first null the exception names that view's
        // resource.
        View view = getLayoutInflater().inflate(2131492905, null, false);
        int missingId = 2131296363;
        ImageView imgShareBack = (ImageView) ViewBindings.findChildViewById(view, 2131296363);
        if (imgShareBack != null) {
            missingId = 2131296900;
            RelativeLayout rlWechatShare = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296900);
            if (rlWechatShare != null) {
                missingId = 2131296901;
                RelativeLayout rlSaveImage = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296901);
                if (rlSaveImage != null) {
                    missingId = 2131297005;
                    // This view only has to be present; it is not passed into the binding.
                    if (ViewBindings.findChildViewById(view, 2131297005) != null) {
                        missingId = 2131297058;
                        FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(view, 2131297058);
                        if (flVideo != null) {
                            missingId = 2131297060;
                            BaseWebView web = (BaseWebView) ViewBindings.findChildViewById(view, 2131297060);
                            if (web != null) {
                                // The root of the inflated layout is cast to RelativeLayout, so
                                // the layout's top element must be one.
                                return new ShareAlbumBinding((RelativeLayout) view, imgShareBack, rlWechatShare,
                                        rlSaveImage, flVideo, web);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readIntentExtras(Bundle extras) {
        orderId = extras.getString("extra_order_id");
        // This link carries the saved login token, or an empty token when none is stored; the link
        // below never has a token. If the extra is absent, orderId is null and both links contain
        // the text "null". The system property welnotia.baseUrl points the page host elsewhere.
        shareUrlWithToken = System.getProperty("welnotia.baseUrl", "https://h5.share-host.example/") + "activity/#/sharePhoto?orderId=" + orderId + "&token=" + AppSettings.getPreferences().getString("token", "") + "&isApp=true";
        // Uses the same base address and order id as the link above, but has neither the token nor
        // the isApp flag.
        shareUrl = System.getProperty("welnotia.baseUrl", "https://h5.share-host.example/") + "activity/#/sharePhoto?orderId=" + orderId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.theme_primary_dark);
        WebSettings settings = binding.web.getSettings();
        //支持javascript脚本
        settings.setJavaScriptEnabled(true);
        // Appends a client marker to the default user agent rather than replacing it, so the
        // WebView's own identification is kept.
        settings.setUserAgentString(settings.getUserAgentString() + " AppClient/android_3.3.0");
        settings.setDomStorageEnabled(true);//允许DOM storage
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        settings.setBlockNetworkImage(false);
        // Pages loaded over https cannot pull subresources over plain http.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setLoadsImagesAutomatically(true);
        //缩放操作
        settings.setSupportZoom(false);//支持缩放，默认true
        settings.setBuiltInZoomControls(false);//显示内置缩放控件
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        binding.imgShareBack.setOnClickListener(clickDispatcher);
        binding.rlWechatShare.setOnClickListener(clickDispatcher);
        binding.rlSaveImage.setOnClickListener(clickDispatcher);
        // Posting through the web view runs the task on the main thread after onCreate has
        // returned, instead of during it.
        binding.web.post(new IndexedRunnable(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the web view from its container before changing its settings and hiding it.
        binding.flVideo.removeView(binding.web);
        binding.web.getSettings().setBuiltInZoomControls(true);
        binding.web.setVisibility(View.GONE);
        long timeout = ViewConfiguration.getZoomControlsTimeout();
        // The delay equals the system zoom-controls timeout, and the Handler is bound to the main
        // thread that runs onDestroy.
        new Handler().postDelayed(new IndexedRunnable(this, 0), timeout);
    }

    @Override
    public final void onPause() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The assignment inside the call stores the listener, so onResume can abandon focus with
        // that same instance.
        audioManager.requestAudioFocus(audioFocusListener = new AudioFocusListener(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
        binding.web.onPause();
    }

    @Override
    public final void onResume() {
        // On the first resume no pause has run yet and audioManager is still null, so nothing is
        // abandoned.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioManager = null;
        }
        super.onResume();
        binding.web.onResume();
    }

}
