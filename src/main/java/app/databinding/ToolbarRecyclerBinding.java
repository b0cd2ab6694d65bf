/*
 * Gives a screen typed access to a title TextView, a RecyclerView list and an AppCompat Toolbar
 * under one ConstraintLayout. Each view is stored once by the constructor from the argument of the
 * same name, in field order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Holds a ConstraintLayout root, a text view, a RecyclerView, and a Toolbar.
 * getRoot returns the root.
 */
public final class ToolbarRecyclerBinding implements BindingHolder {
    public final ConstraintLayout rootView;

    public final TextView titleView;

    public final RecyclerView listView;

    /**
     * This is the androidx.appcompat Toolbar, so it can be handed to an AppCompatActivity's
     * setSupportActionBar to serve as its action bar.
     */
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(ConstraintLayout rootView, TextView titleView, RecyclerView listView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
