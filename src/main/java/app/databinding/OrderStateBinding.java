package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * Views of the order state page (layout order_state_fragment): state image, state text and the
 * customer service button.
 */
public final class OrderStateBinding implements BindingHolder {
    public final LinearLayout root;
    public final ImageView photoView;
    public final TextView descView;
    public final TextView serviceButton;

    public OrderStateBinding(LinearLayout root, ImageView photoView, TextView descView, TextView serviceButton) {
        this.root = root;
        this.photoView = photoView;
        this.descView = descView;
        this.serviceButton = serviceButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
