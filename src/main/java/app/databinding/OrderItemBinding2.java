/*
 * Holds the views of one order row as 37 final fields, every one passed into the constructor, with
 * no lookups and no aliases, and returns the RelativeLayout root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingHolder;

/**
 * Views of one order row (layout order_adapter), in the order the adapter looks them up.
 */
public final class OrderItemBinding2 implements BindingHolder {
    public final RelativeLayout root;
    /**
     * addressArrow, giftArrow and vipArrow are three separate ImageViews, each beside its own
     * LinearLayout block; turning or hiding one does not affect the others.
     */
    public final ImageView addressArrow;
    public final LinearLayout addressLayout;
    public final TextView addressText;
    public final RelativeLayout bottomLayout;
    /**
     * cancelButton, contactButton, deleteButton, reminderButton, complaintButton, payButton and
     * pickUpPhotoButton are seven distinct TextViews with no shared names, so each needs its own
     * click listener.
     */
    public final TextView cancelButton;
    public final TextView contactButton;
    public final TextView deleteButton;
    /**
     * finishedLayout, unpaidLayout and paidLayout are independent LinearLayouts; nothing in this
     * class ties them together, so which block is visible for an order is set entirely by the
     * caller.
     */
    public final LinearLayout finishedLayout;
    public final LinearLayout giftContentLayout;
    public final TextView mobileText;
    public final TextView orderIdText;
    public final TextView orderStatusText;
    public final TextView orderTimeText;
    public final LinearLayout packageLayout;
    public final TextView photoNumText;
    public final ImageView giftArrow;
    public final LinearLayout packageInfoLayout;
    public final TextView packageTitleText;
    public final LinearLayout unpaidLayout;
    public final TextView priceLabelText;
    public final LinearLayout photoContainer;
    public final TextView priceText;
    public final TextView deliveryText;
    public final TextView receiverNameText;
    public final TextView reminderButton;
    public final LinearLayout paidLayout;
    public final TextView complaintButton;
    public final RelativeLayout photoArea;
    public final TextView payButton;
    public final TextView pickUpPhotoButton;
    public final TextView objectTypeText;
    public final ImageView vipArrow;
    public final LinearLayout vipContentLayout;
    public final LinearLayout vipLayout;
    public final LinearLayout voucherLayout;
    public final TextView voucherText;

    /**
     * Takes all 37 views positionally: 20 are TextView, 11 LinearLayout, 3 ImageView and 3
     * RelativeLayout. Two same-typed arguments passed in the wrong slots still compile and
     * silently bind a label to the wrong field. The parameter order matches the field order, so a
     * caller's argument list can be checked against the field list line by line.
     */
    public OrderItemBinding2(RelativeLayout root, ImageView addressArrow, LinearLayout addressLayout, TextView addressText, RelativeLayout bottomLayout, TextView cancelButton, TextView contactButton, TextView deleteButton, LinearLayout finishedLayout, LinearLayout giftContentLayout, TextView mobileText, TextView orderIdText, TextView orderStatusText, TextView orderTimeText, LinearLayout packageLayout, TextView photoNumText, ImageView giftArrow, LinearLayout packageInfoLayout, TextView packageTitleText, LinearLayout unpaidLayout, TextView priceLabelText, LinearLayout photoContainer, TextView priceText, TextView deliveryText, TextView receiverNameText, TextView reminderButton, LinearLayout paidLayout, TextView complaintButton, RelativeLayout photoArea, TextView payButton, TextView pickUpPhotoButton, TextView objectTypeText, ImageView vipArrow, LinearLayout vipContentLayout, LinearLayout vipLayout, LinearLayout voucherLayout, TextView voucherText) {
        // These are plain stores; a null argument stays null and only fails when that field is
        // first dereferenced.
        this.root = root;
        this.addressArrow = addressArrow;
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.bottomLayout = bottomLayout;
        this.cancelButton = cancelButton;
        this.contactButton = contactButton;
        this.deleteButton = deleteButton;
        this.finishedLayout = finishedLayout;
        this.giftContentLayout = giftContentLayout;
        this.mobileText = mobileText;
        this.orderIdText = orderIdText;
        this.orderStatusText = orderStatusText;
        this.orderTimeText = orderTimeText;
        this.packageLayout = packageLayout;
        this.photoNumText = photoNumText;
        this.giftArrow = giftArrow;
        this.packageInfoLayout = packageInfoLayout;
        this.packageTitleText = packageTitleText;
        this.unpaidLayout = unpaidLayout;
        this.priceLabelText = priceLabelText;
        this.photoContainer = photoContainer;
        this.priceText = priceText;
        this.deliveryText = deliveryText;
        this.receiverNameText = receiverNameText;
        this.reminderButton = reminderButton;
        this.paidLayout = paidLayout;
        this.complaintButton = complaintButton;
        this.photoArea = photoArea;
        this.payButton = payButton;
        this.pickUpPhotoButton = pickUpPhotoButton;
        this.objectTypeText = objectTypeText;
        this.vipArrow = vipArrow;
        this.vipContentLayout = vipContentLayout;
        this.vipLayout = vipLayout;
        this.voucherLayout = voucherLayout;
        this.voucherText = voucherText;
    }

    /**
     * Returns the RelativeLayout root typed as View, which is the type the BindingHolder interface
     * asks for.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
