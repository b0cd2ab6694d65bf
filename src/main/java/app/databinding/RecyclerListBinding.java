/*
 * Pairs a LinearLayout root with one RecyclerView, which the constructor stores from its
 * recyclerView argument into listview; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class RecyclerListBinding implements BindingHolder {
    public final LinearLayout rootView;

    public final RecyclerView listview;

    public RecyclerListBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.listview = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
