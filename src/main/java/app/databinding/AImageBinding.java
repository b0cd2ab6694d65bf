/*
 * Groups an already-found RelativeLayout root with the AImageView and TextView inside it as final
 * fields, so callers reach each child directly. getRoot hands back the root so it can be attached
 * to a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.welnotia.view.AImageView;

import binding.BindingHolder;

public final class AImageBinding implements BindingHolder {
    public final RelativeLayout rootView;

    public final AImageView imageView;

    public final TextView textView;

    public AImageBinding(RelativeLayout rootView, AImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
