/*
 * Carries the side sheet's state across save and restore. The constructor that takes a behavior
 * copies its h field. writeToParcel writes the superclass state and then that int, and the Parcel
 * constructor reads the int after the superclass has read its part, so the two orders must match.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.p3;

import com.google.android.material.sidesheet.SideSheetBehavior;

import savedstate.SavedStateBase;

public final class SideSheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new p3(11);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.h;
    }

    @Override // savedstate.SavedStateBase
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.state);
    }
}
