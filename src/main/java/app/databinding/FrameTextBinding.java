/*
 * Wraps a FrameLayout root and its single TextView in final fields set by the constructor, with
 * getRoot returning the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class FrameTextBinding implements BindingHolder {
    public final FrameLayout rootView;

    public final TextView textView;

    public FrameTextBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
