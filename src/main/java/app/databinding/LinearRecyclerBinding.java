/*
 * Holds a LinearLayout root with its RecyclerView and TextView in final fields set by the
 * constructor; getRoot returns the root. The RecyclerView is passed before the TextView, the
 * reverse of FrameRecyclerBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class LinearRecyclerBinding implements BindingHolder {
    public final LinearLayout rootView;

    public final RecyclerView view;

    public final TextView textView;

    public LinearRecyclerBinding(LinearLayout rootView, RecyclerView view, TextView textView) {
        this.rootView = rootView;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
