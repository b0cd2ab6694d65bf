/*
 * Handles the delete key in the four-box verification code. Each mode watches one box: mode 0 box
 * two, mode 1 box three, and any other mode box four. When a delete key event arrives while that
 * box is empty, focus moves back to the previous box. The listener always returns false, so the
 * key event continues on to the view and the delete itself still takes effect.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import base.BaseActivity;
import app.databinding.EditFormBinding;

import com.telvorix.welnotia.activity.InputVerifyCodeActivity;

public final class VerifyCodeKeyListener implements View.OnKeyListener {

    public final int mode;
    public final InputVerifyCodeActivity verifyActivity;

    public VerifyCodeKeyListener(InputVerifyCodeActivity inputVerifyCodeActivity, int i) {
        this.mode = i;
        this.verifyActivity = inputVerifyCodeActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.mode;
        BaseActivity baseActivity = this.verifyActivity;
        switch (i2) {
            case 0:
                // Key code 67 is KeyEvent.KEYCODE_DEL. The listener runs before the EditText
                // handles the key, so the emptiness test sees the box as it was at the moment of
                // the event.
                if (i == 67) {
                    if (TextUtils.isEmpty(((EditFormBinding) baseActivity.binding).inputTwo.getText().toString())) {
                        ((EditFormBinding) baseActivity.binding).inputOne.requestFocus();
                    }
                } else {
                    baseActivity.getClass();
                }
                return false;
            case 1:
                if (i == 67) {
                    if (TextUtils.isEmpty(((EditFormBinding) baseActivity.binding).inputThree.getText().toString())) {
                        ((EditFormBinding) baseActivity.binding).inputTwo.requestFocus();
                    }
                } else {
                    baseActivity.getClass();
                }
                return false;
            default:
                if (i == 67) {
                    if (TextUtils.isEmpty(((EditFormBinding) baseActivity.binding).inputFour.getText().toString())) {
                        ((EditFormBinding) baseActivity.binding).inputThree.requestFocus();
                    }
                } else {
                    baseActivity.getClass();
                }
                return false;
        }
    }
}
