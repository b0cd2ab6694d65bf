package app.welnotia.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * kind picks the field: 0 babyWeight, 1 babyAge, any other value babyHeight. Empty or
 * blank text, and text that is no int, stores null.
 */
public final class IntegerTextWatcher implements TextWatcher {

    public final int kind;
    public final BabyInfoFragment fragment;

    public IntegerTextWatcher(BabyInfoFragment babyInfoFragment, int i) {
        this.kind = i;
        this.fragment = babyInfoFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                String trim = s.toString().trim();
                // Non-digit text or a value outside int range, such as "3000000000", gives null.
                // The save button is re-evaluated after every edit.
                this.fragment.babyWeight = !android.text.TextUtils.isEmpty(trim) ? parseOrNull(trim) : null;
                this.fragment.updateSaveButton();
                return;
            case 1:
                String trim2 = s.toString().trim();
                this.fragment.babyAge = !android.text.TextUtils.isEmpty(trim2) ? parseOrNull(trim2) : null;
                this.fragment.updateSaveButton();
                return;
            default:
                String trim3 = s.toString().trim();
                this.fragment.babyHeight = !android.text.TextUtils.isEmpty(trim3) ? parseOrNull(trim3) : null;
                this.fragment.updateSaveButton();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private static Integer parseOrNull(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
