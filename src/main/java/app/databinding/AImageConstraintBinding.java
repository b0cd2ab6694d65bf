/*
 * Bundles a ConstraintLayout root with its TextView and AImageView as final fields, each set once
 * by the constructor; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.welnotia.view.AImageView;

import binding.BindingHolder;

public final class AImageConstraintBinding implements BindingHolder {
    public final ConstraintLayout rootView;

    public final TextView textView;

    public final AImageView imageView;

    /**
     * The text view comes first and the root second, unlike most sibling bindings, so callers must
     * pass the arguments in exactly this order.
     */
    public AImageConstraintBinding(TextView textView, ConstraintLayout rootView, AImageView imageView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
