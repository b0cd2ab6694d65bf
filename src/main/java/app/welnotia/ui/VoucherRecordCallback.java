/*
 * Receives API results for VoucherRecordFragment, with mode choosing the request. Mode 0 handles
 * the voucher record list, and any other mode handles a settle result. Every branch first checks
 * that the fragment is still available and returns otherwise, so late responses never touch its
 * views.
 */
package app.welnotia.ui;

import android.view.View;

import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;
import com.telvorix.welnotia.utils.ToastManager;
import app.base.ResultDialog;
import app.ui.ResultDialogFragment;
import network.ApiException;
import network.ResultCallback;

public final class VoucherRecordCallback implements ResultCallback {

    public final VoucherRecordFragment owner;
    public final int mode;

    public VoucherRecordCallback(VoucherRecordFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object response) {
        switch (mode) {
            case 0: {
                ListVoucherRecordResponse res = (ListVoucherRecordResponse) response;
                if (owner.isUnavailable() || res == null) return;
                // An empty list hides the list layout without changing the adapter. A non-empty
                // one shows the layout and replaces the adapter's items.
                if (res.getDataList().isEmpty()) owner.binding.listLayout.setVisibility(View.GONE);
                else {
                    owner.binding.listLayout.setVisibility(View.VISIBLE);
                    owner.voucherAdapter.setItems(res.getDataList());
                }
            }
            break;
            default: {
                BooleanResultResponse res = (BooleanResultResponse) response;
                if (owner.isUnavailable() || res == null) return;
                // A true result shows a success dialog and reloads the records through
                // loadVouchers, which routes the new list back to the mode 0 callback. A false
                // result shows a failure dialog.
                ResultDialog dialog = res.isResult() ? ResultDialogFragment.newInstance
                        (null, true) : ResultDialogFragment.newInstance(null, false);
                if (res.isResult()) owner.loadVouchers();
                dialog.show(owner.getChildFragmentManager(), "SettleVoucherResultDialog");
            }
            break;
        }
    }

    @Override
    public final void onError(ApiException error) {
        switch (mode) {
            case 0: {
                if (!owner.isUnavailable()) ToastManager.showToast(owner.requireActivity(), error.getMessage());
            }
            break;
            default: {
                if (owner.isUnavailable()) return;
                // Only error code -420 is shown as a failure dialog carrying the error message;
                // other errors become a toast.
                if (error.code == -420) ResultDialogFragment.newInstance(error.getMessage(), false)
                        .show(owner.getChildFragmentManager(), "SettleVoucherResultDialog");
                else ToastManager.showToast(owner.requireActivity(), error.getMessage());
            }
            break;
        }
    }
}
