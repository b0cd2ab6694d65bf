/*
 * Each span holds the fragment and a link type set in CarrierInfoFragment.setupViews, and reads
 * the fragment only when it is clicked or drawn. Type 0 opens the fragment's own protocol URL with
 * its name as the title. Types 1 and 2 open pages under a base URL taken from the welnotia.baseUrl
 * system property, or a built-in default, with no title. Any other type opens a third page under
 * that base with a fixed title.
 */
package app.welnotia.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telvorix.welnotia.activity.WebViewActivity;

import androidx.core.content.ContextCompat;

/**
 * A {@link ClickableSpan} used for the agreement links inside {@link CarrierInfoFragment}.
 * Clicking launches {@link WebViewActivity}.
 */
public final class LinkSpan extends ClickableSpan {

    public final CarrierInfoFragment fragment;
    public final int linkType;

    public LinkSpan(CarrierInfoFragment fragment, int linkType) {
        super();
        this.linkType = linkType;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View widget) {
        switch (linkType) {
            case 0:
                // Both fields are read at click time, so they reflect what onCreate stored.
                WebViewActivity.launch(
                        fragment.requireActivity(),
                        fragment.protocolUrl, fragment.protocolName);
                break;
            case 1: // 用户协议
                WebViewActivity.launch(
                        fragment.requireActivity(),
                        System.getProperty("welnotia.baseUrl", "https://h5.app.example/") + "eula/photo.html", null);
                break;
            case 2: // 隐私政策
                WebViewActivity.launch(
                        fragment.requireActivity(),
                        System.getProperty("welnotia.baseUrl", "https://h5.app.example/") + "privacy/photo.html", null);
                break;
            // Reached by type 3 and by any other unlisted value.
            default: // 保密协议
                WebViewActivity.launch(
                        fragment.requireActivity(),
                        System.getProperty("welnotia.baseUrl", "https://h5.app.example/") + "Shanyan/", "保密协议");
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super applies the paint's link colour and an underline, and the lines after it override
        // both, so it must run first.
        super.updateDrawState(ds);
        int color = ContextCompat.getColor(fragment.requireActivity(), 2131099679);
        ds.setColor(color);
        // 隐藏下划线
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
