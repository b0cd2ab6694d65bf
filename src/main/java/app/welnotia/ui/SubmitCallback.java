package app.welnotia.ui;

import com.telvorix.welnotia.utils.ToastManager;

import network.ApiException;
import network.ResponseCallback;

/**
 * The result of saving the baby info: kind 0 a new record, 1 an update. Once saved the order is
 * under review (state 110), so the save button shows the review text and stays disabled.
 */
public final class SubmitCallback extends ResponseCallback {
    public final BabyInfoFragment owner;
    public final int kind;

    public SubmitCallback(BabyInfoFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object o) {
        if (owner.isFragmentInvalid()) {
            return;
        }
        owner.orderState = 110;
        owner.binding.labelThirty.setText(2131820601);
        owner.binding.labelThirty.setEnabled(false);
    }

    @Override
    public final void onError(ApiException e) {
        if (owner.isFragmentInvalid()) {
            return;
        }
        ToastManager.showToast(owner.requireContext(), e.getMessage());
        owner.updateSaveButton();
    }
}
