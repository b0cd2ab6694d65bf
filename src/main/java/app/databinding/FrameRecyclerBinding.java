/*
 * Holds a FrameLayout root with a TextView and a RecyclerView inside it as final fields, set once
 * by the constructor; getRoot returns the root view for the host to display.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class FrameRecyclerBinding implements BindingHolder {
    public final FrameLayout rootView;

    public final TextView textView;

    public final RecyclerView view;

    public FrameRecyclerBinding(FrameLayout rootView, TextView textView, RecyclerView view) {
        this.rootView = rootView;
        this.textView = textView;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
