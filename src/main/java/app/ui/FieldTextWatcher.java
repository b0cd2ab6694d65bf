/*
 * Mirrors one EditText into a String field of AddressFormPage. After each edit, afterTextChanged
 * trims the whole text and stores it in name, phone or address, chosen by the field index; the
 * other two callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {

    public final int field;
    public final AddressFormPage owner;

    public FieldTextWatcher(AddressFormPage page, int index) {
        this.field = index;
        this.owner = page;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AddressFormPage owner = this.owner;
        // 0 selects name and 1 selects phone; any other value, including the 2 used for the
        // address input, goes to address. For example, "  abc " is stored as "abc".
        switch (field) {
            case 0x00: {
                owner.name = editable.toString().trim();
                break;
            }
            case 0x01: {
                owner.phone = editable.toString().trim();
                break;
            }
            default: {
                owner.address = editable.toString().trim();
                break;
            }
        }
    }
}
