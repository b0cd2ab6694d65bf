/*
 * Watches the system clipboard while the verification-code screen is open. When the first clip
 * item is text of exactly four characters, it puts one character in each of the activity's four
 * input boxes. The listener reads the activity's clipboardManager and binding fields directly. Any
 * null along the way is absorbed by the surrounding catch.
 */
package app.listeners;

import android.content.ClipboardManager;
import android.text.TextUtils;


import com.telvorix.welnotia.activity.InputVerifyCodeActivity;

public final class ClipboardPasteListener implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Activity whose clipboard manager is read, and whose input boxes are written, on every clip
     * change.
     */
    public final InputVerifyCodeActivity verifyActivity;

    public ClipboardPasteListener(InputVerifyCodeActivity inputVerifyCodeActivity) {
        this.verifyActivity = inputVerifyCodeActivity;
    }

    @Override
    public final void onPrimaryClipChanged() {
        InputVerifyCodeActivity inputVerifyCodeActivity = this.verifyActivity;
        try {
            ClipboardManager clipboardManager = inputVerifyCodeActivity.clipboardManager;
            // Each check guards the next call, so a missing manager, a missing clip or an empty
            // clip leaves the boxes untouched.
            if (clipboardManager != null && clipboardManager.hasPrimaryClip() && inputVerifyCodeActivity.clipboardManager.getPrimaryClip() != null && inputVerifyCodeActivity.clipboardManager.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = inputVerifyCodeActivity.clipboardManager.getPrimaryClip().getItemAt(0).getText();
                if (text != null) {
                    String charSequence = text.toString();
                    // Only a length of exactly 4 fills the boxes. For example, "1234" puts 1, 2, 3
                    // and 4 in boxes one to four, while "123" or "12345" is ignored.
                    if (!TextUtils.isEmpty(charSequence) && charSequence.length() == 4) {
                        inputVerifyCodeActivity.binding.inputOne.setText(String.valueOf(charSequence.charAt(0)));
                        inputVerifyCodeActivity.binding.inputTwo.setText(String.valueOf(charSequence.charAt(1)));
                        inputVerifyCodeActivity.binding.inputThree.setText(String.valueOf(charSequence.charAt(2)));
                        inputVerifyCodeActivity.binding.inputFour.setText(String.valueOf(charSequence.charAt(3)));
                    }
                }
            }
        } catch (NullPointerException unused) {
        }
    }
}
