/*
 * Handles responses for ThemeFeedFragment. On a true result, mode 0 calls
 * themeAdapter.updateCollect for pendingId with true, and any other mode calls it with false.
 * Errors in either mode show the exception message as a toast. Nothing happens when the fragment
 * is invalid.
 */
package app.welnotia.ui;

import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.utils.ToastManager;

import network.ApiException;
import network.ResultCallback;

public final class RefundResultCallback implements ResultCallback {
    public final int mode;
    public final ThemeFeedFragment presenter;

    public RefundResultCallback(ThemeFeedFragment presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
    /**
     * A null response or a false result leaves the adapter unchanged; pendingId is read when the
     * response arrives, so it must still hold the id the request was sent for.
     */
    public void handleResult(BooleanResultResponse booleanResultResponse) {
        switch (mode) {
            case 0:
                if (presenter.isFragmentInvalid()) {
                    return;
                }
                if (booleanResultResponse != null && booleanResultResponse.isResult()) {
                    presenter.themeAdapter.updateCollect(presenter.pendingId, true);
                }
                break;
            default:
                if (presenter.isFragmentInvalid()) {
                    return;
                }
                if (booleanResultResponse != null && booleanResultResponse.isResult()) {
                    presenter.themeAdapter.updateCollect(presenter.pendingId, false);
                }
        }
    }
    @Override
    public void onError(ApiException apiException) {
        // Both branches behave the same; mode only matters on success.
        switch (mode) {
            case 0:
                if (presenter.isFragmentInvalid()) {
                    return;
                }
                ToastManager.showToast(presenter.requireActivity(), apiException.getMessage());
                break;
            default:
                if (presenter.isFragmentInvalid()) {
                    return;
                }
                ToastManager.showToast(presenter.requireActivity(), apiException.getMessage());
        }

    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {

            case 0:
                handleResult((BooleanResultResponse)obj);
                break;
            default:

                handleResult((BooleanResultResponse)obj);
        }

    }
}
