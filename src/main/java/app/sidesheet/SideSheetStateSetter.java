/*
 * Applies a requested side sheet state through the HolderParent perform callback. It rejects
 * states 1 and 2. When no sheet view is held, it sets the state directly. Otherwise it runs an
 * IndexedRunnable bound to the behavior, or posts it to the sheet view when a layout is pending.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import accessibility.HolderParent;

import androidx.activity.f_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import task.IndexedRunnable;

import viewcompat.OrderInfoCallback;
import viewcompat.ViewState;

public final class SideSheetStateSetter implements HolderParent {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override // accessibility.HolderParent
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        sideSheetBehavior.getClass();
        int targetState = this.state;
        // States 1 and 2 are refused with an IllegalArgumentException naming DRAGGING or SETTLING;
        // otherwise perform returns true.
        if (targetState == 1 || targetState == 2) {
            StringBuilder sb = new StringBuilder("STATE_");
            throw new IllegalArgumentException(f_2.k(sb, targetState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference weakReference = sideSheetBehavior.o;
        if (weakReference == null || weakReference.get() == null) {
            sideSheetBehavior.s(targetState);
        } else {
            View sheetView = (View) sideSheetBehavior.o.get();
            IndexedRunnable settleRunnable = new IndexedRunnable(targetState, 1, sideSheetBehavior);
            ViewParent parent = sheetView.getParent();
            // Defer the change while a layout pass is pending on an attached sheet
            boolean postNeeded = false;
            // The runnable is posted only when the parent has a layout request pending and the
            // sheet is attached. A detached view or a settled layout runs the change at once on
            // the calling thread.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap weakHashMap = OrderInfoCallback.weakMap;
                if (ViewState.isAttached(sheetView)) {
                    postNeeded = true;
                }
            }
            if (postNeeded) {
                sheetView.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        }
        return true;
    }
}
