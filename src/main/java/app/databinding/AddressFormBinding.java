/*
 * Passive holder for the address form. The constructor stores views the caller has already found,
 * and nothing here looks them up or checks them for null. getRoot returns the root FrameLayout,
 * which a BaseSection subclass sets as the sheet's content.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * Views of the delivery address form (layout 0x7f0c004c).
 */
public final class AddressFormBinding implements BindingHolder {
    public final FrameLayout root;
    public final TextView regionView;
    public final ImageView closeView;
    public final TextView saveView;
    public final EditText addressInput;
    public final EditText phoneInput;
    public final EditText nameInput;
    public final RelativeLayout contentLayout;

    /**
     * The three EditText inputs share one type, so swapping the address, phone or name arguments
     * at the call site still compiles but wires the wrong box.
     */
    public AddressFormBinding(FrameLayout root, TextView regionView, ImageView closeView, TextView saveView, EditText addressInput, EditText phoneInput, EditText nameInput, RelativeLayout contentLayout) {
        this.root = root;
        this.regionView = regionView;
        this.closeView = closeView;
        this.saveView = saveView;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
