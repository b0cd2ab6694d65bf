package app.databinding;

import android.view.View;

import binding.BindingHolder;

/**
 * A progress row: only its root view.
 */
public final class ProgressItemBinding implements BindingHolder {
    public final View root;

    public ProgressItemBinding(View root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
