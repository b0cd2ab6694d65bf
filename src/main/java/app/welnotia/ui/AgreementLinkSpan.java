/*
 * A clickable text span that opens one of two agreement pages in WebViewActivity and draws its
 * link text in the theme's primary colour. Field kind picks the page: 0 opens "eula/photo.html"
 * and any other value opens "privacy/photo.html".
 */
package app.welnotia.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.WebViewActivity;

public final class AgreementLinkSpan extends ClickableSpan {
    public final int kind;
    public final UserAgreementFragment fragment;

    public AgreementLinkSpan(UserAgreementFragment owner, int kind) {
        this.kind = kind;
        this.fragment = owner;
    }

    @Override
    public final void onClick(View widget) {
        UserAgreementFragment fragment;
        String url;
        fragment = this.fragment;
        // The base URL is read from the "welnotia.baseUrl" system property on every click, with
        // the built-in default used when the property is unset, so a property set later still
        // takes effect.
        switch (this.kind) {
            case 0:
                url = System.getProperty("welnotia.baseUrl", "https://h5.app.example/") + "eula/photo.html";
                break;
            default:
                url = System.getProperty("welnotia.baseUrl", "https://h5.app.example/") + "privacy/photo.html";
                break;
        }
        // requireActivity() throws if the owning fragment is no longer attached when the link is
        // tapped.
        WebViewActivity.launch(fragment.requireActivity(), url, null);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        UserAgreementFragment fragment;
        // Both branches do the same thing. super.updateDrawState runs first so the default link
        // styling applies, and the lines after it override that styling with the primary colour,
        // no underline and no shadow.
        switch (this.kind) {
            case 0:
                super.updateDrawState(ds);
                fragment = this.fragment;
                ds.setColor(ContextCompat.getColor(fragment.requireActivity(), R.color.welnotia_theme_primary));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                return;
            default:
                super.updateDrawState(ds);
                fragment = this.fragment;
                ds.setColor(ContextCompat.getColor(fragment.requireActivity(), R.color.welnotia_theme_primary));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                return;
        }
    }
}
