/*
 * Serves two callbacks for UserAgreementFragment. As a VerifyResultListener, it passes the entered
 * code and password, together with the fragment's pendingText, tag and pendingAction, to
 * AppUtils2.requestVerifyCode. As an activity-result callback, it completes login when the
 * launched activity returns OK.
 */
package app.welnotia.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvorix.welnotia.activity.LoginActivity;

import app.api.AppUtils2;
import base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.actions.ActionCallback;
import event.LoopBackEvent;
import app.ui.VerifyResultListener;

public final class LoginResultCallback implements ActivityResultCallback<ActivityResult>, VerifyResultListener {
    public final UserAgreementFragment owner;

    public LoginResultCallback(UserAgreementFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onVerified(String code, String password) {
        UserAgreementFragment owner = this.owner;
        AppUtils2.requestVerifyCode(owner.pendingText, code, password,
                owner.tag, owner.pendingAction);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        LoginListener listener = owner.listener;
        if (listener != null) {
            // -1 is Activity.RESULT_OK, and any other result code is ignored.
            boolean isOk = result.getResultCode() == -1;
            // The listener is cast to LoginActivity, so any other LoginListener implementation
            // throws ClassCastException here.
            BaseActivity activity = (LoginActivity) listener;
            if (isOk) {
                // On success, a LoopBackEvent with code 3 is posted, the static
                // loginResultCallback (if set) receives true, and the activity finishes.
                EventBus.getDefault().post(new LoopBackEvent(3));
                ActionCallback loginResultCallback = LoginActivity.loginResultCallback;
                if (loginResultCallback != null) {
                    loginResultCallback.onResult(true);
                }
                activity.finish();
            }
        }
    }
}
