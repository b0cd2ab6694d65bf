package app.databinding;

import android.view.View;

import binding.BindingHolder;

/**
 * A row binding that holds only its root view.
 */
public final class OrderBinding2 implements BindingHolder {
    public final View root;

    public OrderBinding2(View root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
