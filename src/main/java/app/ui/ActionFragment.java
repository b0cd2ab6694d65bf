/*
 * A dialog fragment with two text buttons. createBinding inflates its layout and binds both
 * buttons, and bindListeners sends clicks on either button to one shared ActionClickListener.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.ResultDialog;
import binding.BindingHolder;
import app.databinding.ActionFragmentBinding;
import app.net.ActionClickListener;

public class ActionFragment extends ResultDialog<ActionFragmentBinding> {
    /**
     * Built with the fragment itself when the fragment is created, so it already exists when
     * bindListeners attaches it to both buttons.
     */
    public final ActionClickListener clickListener = new ActionClickListener(5, this);
    public OnResultListener listener;

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492927, container, false);
        // i2 is moved to each ID just before that ID is looked up, so the exception below names
        // the first required view that was not found.
        int i2 = 2131296382;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296382);
        if (textView != null) {
            i2 = 2131296426;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296426);
            if (textView2 != null) {
                return new ActionFragmentBinding((FrameLayout) view, textView, textView2);
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the ID left in i2 into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final void bindListeners() {
        binding.cancelButton.setOnClickListener(clickListener);
        binding.confirmButton.setOnClickListener(clickListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
