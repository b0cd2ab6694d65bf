/*
 * Moves focus through the four verification-code boxes as the user types. Each mode watches one
 * box: mode 0 box one, 1 box two, 2 box three, and any other mode box four. Focus steps forward
 * when the box gains text and back when it becomes empty. Box one never steps back and box four
 * never steps forward. After every change, updateSubmitButton re-evaluates the activity's submit
 * button.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;


import com.telvorix.welnotia.activity.InputVerifyCodeActivity;

public final class VerifyCodeTextWatcher implements TextWatcher {

    public final int mode;

    public final InputVerifyCodeActivity verifyActivity;

    public VerifyCodeTextWatcher(InputVerifyCodeActivity inputVerifyCodeActivity, int i) {
        this.mode = i;
        this.verifyActivity = inputVerifyCodeActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.mode;
        InputVerifyCodeActivity inputVerifyCodeActivity = this.verifyActivity;
        switch (i) {
            case 0:
                // Any non-empty text counts, so one typed digit is enough to advance to box two.
                // Emptying box one moves focus nowhere.
                if (editable.toString().length() > 0) {
                    inputVerifyCodeActivity.binding.inputTwo.requestFocus();
                }
                InputVerifyCodeActivity.updateSubmitButton(inputVerifyCodeActivity);
                return;
            case 1:
                View view;
                // Example: typing 7 into box two focuses box three, and deleting that 7 focuses
                // box one.
                if (editable.toString().length() > 0) {
                    view = inputVerifyCodeActivity.binding.inputThree;
                } else {
                    view = inputVerifyCodeActivity.binding.inputOne;
                }
                view.requestFocus();
                InputVerifyCodeActivity.updateSubmitButton(inputVerifyCodeActivity);
                return;
            case 2:
                // Defaults to box four, but an empty box three sends focus back to box two
                // instead.
                View view2 = inputVerifyCodeActivity.binding.inputFour;
                if (editable.toString().length() == 0) {
                    view2 = inputVerifyCodeActivity.binding.inputTwo;
                }
                view2.requestFocus();
                InputVerifyCodeActivity.updateSubmitButton(inputVerifyCodeActivity);
                return;
            default:
                // Box four only ever steps back. When it gains text, focus stays there so the
                // submit button check can act on a full code.
                if (editable.toString().length() == 0) {
                    inputVerifyCodeActivity.binding.inputThree.requestFocus();
                }
                InputVerifyCodeActivity.updateSubmitButton(inputVerifyCodeActivity);
                return;
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
