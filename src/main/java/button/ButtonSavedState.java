/*
 * Saved view state for a checkable button that carries the parent state plus one checked flag
 * through a Parcel.
 */
package button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.p3;

import state.SavedStateBase;

public final class ButtonSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ButtonSavedState> CREATOR = new p3(9);
    public boolean checked;

    public ButtonSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        classLoader = classLoader == null ? ButtonSavedState.class.getClassLoader() : classLoader;
        // writeToParcel writes the super state before this int, so the int is read after the super
        // constructor; only 1 restores as checked.
        this.checked = parcel.readInt() == 1;
    }

    @Override // SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        // Written as 1 or 0 to match the constructor's read.
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
