/*
 * Binds the included agreement line, a tick image plus its text, by looking both up under a given
 * root view. The finished binding's root is that same view.
 */
package layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import binding.BindingHolder;
import com.telvorix.welnotia.R;

/**
 * The included agreement line: its tick box and its text.
 */
public final class AgreementLayoutBinding implements BindingHolder {
    public final View rootView;

    public final ImageView imageView;

    public final TextView textView;

    public AgreementLayoutBinding(View rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * The id variable records the lookup that failed, so the exception names the exact missing
     * view. If agreement_box_parent is absent, the message names it and the text is never looked
     * up. If only agreement_text is absent, that id is named instead.
     */
    public static AgreementLayoutBinding bind(View view) {
        int id = R.id.agreement_box_parent;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.agreement_text;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new AgreementLayoutBinding(view, imageView, textView);
            }
        }
        // Reached only when one of the two lookups returned null; it is never used as a normal
        // return path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
