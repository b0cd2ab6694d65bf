/*
 * Binds a RelativeLayout row holding one TextView. inflate builds the row from a layout resource
 * and looks up the child by id, failing fast if the child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class TextItemBinding implements BindingHolder {
    public final RelativeLayout rootView;

    public final TextView textView;

    public TextItemBinding(RelativeLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /** Inflates the layout without attaching it and binds its required text view. */
    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot lets parent supply the layout params without adding the
        // view to it, so the caller decides when to attach the row.
        View root = inflater.inflate(2131492985, parent, false);
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296997);
        // A missing child throws NullPointerException naming the resource id, instead of returning
        // a binding with a null textView.
        if (textView == null) {
            String missingId = root.getResources().getResourceName(2131296997);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the inflated layout's root is a RelativeLayout; any other root type
        // throws ClassCastException here.
        return new TextItemBinding((RelativeLayout) root, textView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
