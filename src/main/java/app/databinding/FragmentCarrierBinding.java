/*
 * Holds the one-click login page's views under a LinearLayout root, with the agreement row held as
 * a nested holder rather than as raw views. The constructor stores the views it receives in order,
 * and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;
import layout.AgreementLayoutBinding;

/**
 * The one-click login page: agreement line, the two buttons, the masked number, the tip shown
 * while the agreement is unticked and the carrier name.
 */
public final class FragmentCarrierBinding implements BindingHolder {
    public final LinearLayout rootView;

    /**
     * A nested holder, so the agreement row's own views are reached through this field rather than
     * directly from this class.
     */
    public final AgreementLayoutBinding agreementLayout;

    public final TextView textButtonPrimary;

    public final TextView textButtonSecondary;

    public final TextView textPhoneNumber;

    public final ImageView imageView;

    public final TextView textOperator;

    /**
     * The two buttons and the phone and operator texts all share the TextView type, so arguments
     * swapped at the call site still compile.
     */
    public FragmentCarrierBinding(LinearLayout rootView, AgreementLayoutBinding agreementLayout, TextView textButtonPrimary,
                                  TextView textButtonSecondary, TextView textPhoneNumber, ImageView imageView, TextView textOperator) {
        this.rootView = rootView;
        this.agreementLayout = agreementLayout;
        this.textButtonPrimary = textButtonPrimary;
        this.textButtonSecondary = textButtonSecondary;
        this.textPhoneNumber = textPhoneNumber;
        this.imageView = imageView;
        this.textOperator = textOperator;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
