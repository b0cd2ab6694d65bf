/*
 * Holds one row's views as found by the caller: a sideways RecyclerView of covers, with its date
 * and title texts under a FrameLayout root. getRoot returns that root. Nothing here lays out the
 * list or sets its orientation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Views of one personal-theme row (layout horizontal_list): the sideways cover list, date and title.
 */
public final class HorizontalListBinding implements BindingHolder {
    public final FrameLayout root;
    public final RecyclerView list;
    public final TextView date;
    public final TextView title;

    public HorizontalListBinding(FrameLayout root, RecyclerView list, TextView date, TextView title) {
        this.root = root;
        this.list = list;
        this.date = date;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
