/*
 * Handles the two verification-code requests of InputVerifyCodeActivity: mode 0 is the login with
 * the entered code, and any other mode is a request to resend the code. A successful login that
 * returns a user finishes the activity with RESULT_OK. A resend clears the four boxes, focuses the
 * first, shows the countdown text at 59 and starts the countdown. Errors appear as toasts.
 */
package app.listeners;

import android.view.View;

import base.BaseActivity;
import network.ApiException;
import network.ResultCallback;

import com.telvorix.welnotia.activity.InputVerifyCodeActivity;
import com.telvorix.welnotia.retrofit.response.LoginResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;
import com.telvorix.welnotia.utils.ToastManager;

public final class VerifyCodeResponseCallback implements ResultCallback {

    /**
     * Fixed at construction. Mode 0 expects a LoginResponse; anything else expects a VoidResponse.
     */
    public final int mode;

    public final InputVerifyCodeActivity verifyActivity;

    public VerifyCodeResponseCallback(InputVerifyCodeActivity inputVerifyCodeActivity, int i) {
        this.mode = i;
        this.verifyActivity = inputVerifyCodeActivity;
    }

    @Override
    public final void onError(ApiException apiException) {
        int i = this.mode;
        BaseActivity baseActivity = this.verifyActivity;
        switch (i) {
            case 0:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
            default:
                // Unlike mode 0, the resend error toast is shown without checking
                // isActivityInvalid.
                ToastManager.showToast(baseActivity, apiException.getMessage());
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        InputVerifyCodeActivity inputVerifyCodeActivity = this.verifyActivity;
        switch (i) {
            case 0:
                LoginResponse loginResponse = (LoginResponse) obj;
                if (!inputVerifyCodeActivity.isActivityInvalid()) {
                    // A response without a user counts as a failure. It shows a fixed
                    // network-failure toast and leaves the entered code in place.
                    if (loginResponse == null || loginResponse.getUser() == null) {
                        ToastManager.showToast(inputVerifyCodeActivity, "网络请求失败，请稍后重试。");
                        return;
                    } else {
                        // -1 is Activity.RESULT_OK, which tells the caller the login succeeded.
                        inputVerifyCodeActivity.setResult(-1);
                        inputVerifyCodeActivity.finish();
                        return;
                    }
                }
                return;
            default:
                // The response body is not inspected, so any success resets the screen.
                VoidResponse voidResponse = (VoidResponse) obj;
                // The text shows 59 straight away. The first countdown tick decrements before it
                // displays, so the next value shown is 58.
                inputVerifyCodeActivity.countdownSeconds = 59;
                inputVerifyCodeActivity.binding.inputOne.setText("");
                inputVerifyCodeActivity.binding.inputTwo.setText("");
                inputVerifyCodeActivity.binding.inputThree.setText("");
                inputVerifyCodeActivity.binding.inputFour.setText("");
                // If the boxes carry VerifyCodeTextWatcher, clearing them fires focus moves
                // between boxes. Focus is therefore set on box one only after all four are
                // cleared.
                inputVerifyCodeActivity.binding.inputOne.requestFocus();
                // GONE hides the caption while the countdown runs. The end of the countdown shows
                // it again with VISIBLE.
                inputVerifyCodeActivity.binding.captionView.setVisibility(View.GONE);
                inputVerifyCodeActivity.binding.subtitleView.setVisibility(View.VISIBLE);
                inputVerifyCodeActivity.binding.subtitleView.setText(inputVerifyCodeActivity.getString(2131820923, Integer.valueOf(inputVerifyCodeActivity.countdownSeconds)));
                inputVerifyCodeActivity.startCountdown();
                return;
        }
    }
}
