/*
 * Holds a constraint root, an int tag and a frame container, all stored exactly as passed in.
 */
package layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

public final class SimpleBinding implements BindingHolder {
    public final ConstraintLayout root;

    /**
     * A plain int kept as given, not a view, and not used by getRoot.
     */
    public final int tag;

    public final FrameLayout container;

    public SimpleBinding(ConstraintLayout root, int tag, FrameLayout container) {
        this.root = root;
        this.tag = tag;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
