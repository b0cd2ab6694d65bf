/*
 * Picks one of two order-state screens from a single argument: onCreate stores the state,
 * createBinding finds the three child views or fails naming the first one missing, and setupViews
 * fills the text and image from the stored state. orderState must therefore be set before
 * setupViews reads it.
 */
package app.welnotia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.constant.OrderStatus;

import app.databinding.OrderStateBinding;
import app.events.ClickDispatcher;
import base.BaseFragment;
import binding.BindingHolder;

/**
 * MakeAlbum page 4, shown after payment: a waiting state while the order is processing, a
 * completed state otherwise. The customer service button goes to the mini program (ClickDispatcher
 * default branch).
 */
public class OrderStateFragment extends BaseFragment<OrderStateBinding> {
    public int orderState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by AlbumPagerAdapter. Created any other way, getArguments() is null.
        orderState = getArguments().getInt("extra_order_state");
    }

    @Override
    public BindingHolder createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.order_state_fragment, group, false);
        // id always holds the view being looked up, so the exception below names the first one
        // missing; for example, if desc_view is absent, id is R.id.desc_view when the throw runs.
        int id = R.id.photo_view;
        ImageView photoView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (photoView != null) {
            id = R.id.desc_view;
            TextView descView = (TextView) ViewBindings.findChildViewById(view, id);
            if (descView != null) {
                id = R.id.service_button;
                TextView serviceButton = (TextView) ViewBindings.findChildViewById(view, id);
                if (serviceButton != null) {
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new OrderStateBinding((LinearLayout) view, photoView, descView, serviceButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void setupViews(View view) {
        // Only the order and parent-order processing states show the waiting text and image; every
        // other state value falls through to the completed ones.
        if (orderState == OrderStatus.ORDER_PROCESSING || orderState == OrderStatus.PARENT_ORDER_PROCESSING) {
            binding.descView.setText(R.string.make_album_wait_text);
            binding.photoView.setImageResource(R.drawable.img_make_album_processing);
        } else {
            binding.descView.setText(R.string.make_album_complete_text);
            binding.photoView.setImageResource(R.drawable.img_make_album_complete);
        }
        // Set on each setupViews call, so a rebuilt view gets a fresh listener.
        binding.serviceButton.setOnClickListener(new ClickDispatcher(29, this));
    }
}
