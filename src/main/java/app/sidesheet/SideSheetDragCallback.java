/*
 * Handles dragging of a Material side sheet through the DeviceInfoProvider callback base. It
 * decides whether a touched view may be captured and pins the sheet's vertical position. On
 * release it picks a target state from fling velocity and position and hands that state to the
 * behavior's t method. While the sheet moves, it updates the right margin of a sibling view that
 * the behavior holds weakly. All state lives in the shared SideSheetBehavior.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.f_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.auth2.DeviceInfoProvider;

import glide.model.MultiTaskHandler;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends DeviceInfoProvider {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override // app.auth2.DeviceInfoProvider
    public final int clampViewPositionHorizontal(View view, int newLeft) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        return DeviceInfoProvider.clampInt(newLeft, sideSheetBehavior.a.getAvailableWidth(), sideSheetBehavior.m);
    }

    @Override // app.auth2.DeviceInfoProvider
    public final int clampViewPositionVertical(View view, int newTop) {
        return view.getTop();
    }

    @Override // app.auth2.DeviceInfoProvider
    public final int getViewHorizontalDragRange(View view) {
        return this.behavior.m;
    }

    @Override // app.auth2.DeviceInfoProvider
    public final void onViewDragStateChanged(int dragState) {
        // Drag state 1 is passed on to the behavior as state 1, the value SideSheetStateSetter
        // names DRAGGING, but only when flag g is set.
        if (dragState == 1) {
            SideSheetBehavior sideSheetBehavior = this.behavior;
            if (sideSheetBehavior.g) {
                sideSheetBehavior.s(1);
            }
        }
    }

    @Override // app.auth2.DeviceInfoProvider
    public final void onViewPositionChanged(View view, int newLeft, int newTop) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        Reference weakReference = sideSheetBehavior.p;
        View siblingView = null;
        if (weakReference != null) {
            siblingView = (View) weakReference.get();
        }
        if (siblingView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
            if (marginLayoutParams != null) {
                MultiTaskHandler multiTaskHandler = sideSheetBehavior.a;
                int left = view.getLeft();
                view.getRight();
                int edge = ((SideSheetBehavior) multiTaskHandler.target).m;
                // The sibling's right margin follows the sheet's left edge: with edge 600 and left
                // 450 it becomes 150. Once left passes the edge, the margin keeps its last value,
                // but the params are still reapplied.
                if (left <= edge) {
                    marginLayoutParams.rightMargin = edge - left;
                }
                siblingView.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sideSheetBehavior.t;
        if (!set.isEmpty()) {
            MultiTaskHandler handler = sideSheetBehavior.a;
            handler.getSheetWidth();
            handler.getAvailableWidth();
            Iterator it = set.iterator();
            if (it.hasNext()) {
                f_2.r(it.next());
                throw null;
            }
        }
    }

    @Override // app.auth2.DeviceInfoProvider
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        MultiTaskHandler multiTaskHandler = sideSheetBehavior.a;
        multiTaskHandler.getClass();
        // A leftward fling (negative x velocity) targets state 3 regardless of position.
        boolean expandingOutwards = xVelocity < 0.0f;
        int targetState;
        if (expandingOutwards) {
            targetState = 3;
        } else {
            float right = view.getRight();
            // Projects the right edge by k times the x velocity. Only when that magnitude is at
            // most 0.5 does the release fall through to the settle logic below.
            boolean shouldHide = Math.abs(((SideSheetBehavior) multiTaskHandler.target).k * xVelocity + right) > 0.5f;
            if (shouldHide) {
                boolean significantSwipe = Math.abs(xVelocity) > Math.abs(yVelocity) && yVelocity > 500.0f;
                // State 5 is chosen for a mostly horizontal fling with y velocity above 500, or
                // when left is past half of sheet width minus available width; otherwise the state
                // is 3.
                if (!significantSwipe && !(view.getLeft() > (multiTaskHandler.getSheetWidth() - multiTaskHandler.getAvailableWidth()) / 2)) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else {
                // With no x velocity, or one no larger than the y velocity, the sheet settles
                // toward the nearer of available width and sheet width. For example, left 100,
                // available 80 and sheet 400 give distances 20 and 300, so the state is 3.
                boolean settleToNearest = xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity));
                if (settleToNearest) {
                    int left = view.getLeft();
                    if (Math.abs(left - multiTaskHandler.getAvailableWidth()) < Math.abs(left - multiTaskHandler.getSheetWidth())) {
                        targetState = 3;
                    } else {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }
            }
        }
        sideSheetBehavior.t(targetState, view, true);
    }

    @Override // app.auth2.DeviceInfoProvider
    public final boolean tryCaptureView(View view, int pointerId) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int currentState = sideSheetBehavior.h;
        // No capture is allowed while the behavior's state h is 1. Otherwise only the view held by
        // weak reference o may be captured, so a cleared reference blocks every capture.
        if (currentState == 1) {
            return false;
        }
        Reference weakReference = sideSheetBehavior.o;
        return weakReference != null && weakReference.get() == view;
    }
}
