/*
 * Serves InputMobileActivity in two roles. Once verification passes, it requests a code for the
 * activity's phone number, passing the two returned strings. As an activity-result callback, it
 * finishes the screen with the same OK code when the launched screen succeeded.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvorix.welnotia.activity.InputMobileActivity;

import app.api.AppUtils2;
import app.ui.VerifyResultListener;

public final class InputMobileCallback implements ActivityResultCallback, VerifyResultListener {
    public final InputMobileActivity activity;

    public InputMobileCallback(InputMobileActivity inputMobileActivity) {
        this.activity = inputMobileActivity;
    }

    @Override
    public void onVerified(String str, String str2) {
        InputMobileActivity inputMobileActivity = this.activity;
        AppUtils2.requestVerifyCode(inputMobileActivity.phoneNumber, str, str2, inputMobileActivity.tag, inputMobileActivity.actionListener);
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        final InputMobileActivity inputMobileActivity = this.activity;
        // -1 is Activity.RESULT_OK; any other code, including a cancel, leaves this screen open.
        if (result.getResultCode() == -1) {
            inputMobileActivity.setResult(-1);
            inputMobileActivity.finish();
        }
    }
}
