package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * Views of one voucher row. VoucherAdapter builds it from layout voucher_item (title, description,
 * state, action and expiry); RecordAdapter builds it from layout voucher_record_item (title, expiry
 * and state only). The fields of the other form stay null.
 */
public final class VoucherItemBinding implements BindingHolder {
    public final View root;
    public final TextView expirationText;
    public final View actionView;
    public final TextView stateText;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView expiryView;
    public final TextView titleView;
    public final TextView stateView;

    public VoucherItemBinding(LinearLayout root, TextView expirationText, View actionView, TextView stateText,
                              TextView descriptionText, TextView titleText) {
        this.root = root;
        this.expirationText = expirationText;
        this.actionView = actionView;
        this.stateText = stateText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.expiryView = null;
        this.titleView = null;
        this.stateView = null;
    }

    public VoucherItemBinding(RelativeLayout root, TextView expiryView, TextView titleView, TextView stateView) {
        this.root = root;
        this.expirationText = null;
        this.actionView = null;
        this.stateText = null;
        this.descriptionText = null;
        this.titleText = null;
        this.expiryView = expiryView;
        this.titleView = titleView;
        this.stateView = stateView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
