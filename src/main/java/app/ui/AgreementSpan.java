/*
 * A clickable span in the agreement text of a PromptDialogFragment. A click opens WebViewActivity
 * on a base URL plus a fixed page path chosen by linkIndex, and drawing keeps the default link
 * styling but recolors the text and drops any shadow.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;
import com.telvorix.welnotia.activity.WebViewActivity;

public final class AgreementSpan extends ClickableSpan {
    public final PromptDialogFragment owner;
    public final int linkIndex; // 0 opens the user agreement, any other value the privacy policy

    public AgreementSpan(PromptDialogFragment owner, int linkIndex) {
        super();
        this.linkIndex = linkIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View widget) {
        // Any linkIndex other than 0 falls to the privacy page, so an unexpected index still opens
        // a page.
        switch (this.linkIndex) {
            // User agreement
            case 0:
                // The base comes from a system property, or the built-in default when that
                // property is unset; the path is appended with no separator, so any base set there
                // must end with a slash.
                WebViewActivity.launch(owner.requireActivity(), System.getProperty("welnotia.baseUrl", "https://h5.app.example/") + "eula/photo.html", "用户协议");
                return;

            // Privacy policy
            default:
                WebViewActivity.launch(owner.requireActivity(), System.getProperty("welnotia.baseUrl", "https://h5.app.example/") + "privacy/photo.html", "隐私政策");
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (linkIndex) {
            case 0: // Agreement
                {
                    // The default link look is applied first, so the color set next overrides its
                    // link color; both branches set the same color resource.
                    super.updateDrawState(paint);
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so the span may only be drawn while its dialog is attached to an
                    // activity.
                    FragmentActivity activity = owner.requireActivity();
                    paint.setColor(ContextCompat.getColor(activity, 2131099677));
                    paint.clearShadowLayer();
                    break;
                }
            default: // Privacy
                {
                    super.updateDrawState(paint);
                    FragmentActivity activity = owner.requireActivity();
                    paint.setColor(ContextCompat.getColor(activity, 2131099677));
                    paint.clearShadowLayer();
                    break;
                }
        }
    }
}
