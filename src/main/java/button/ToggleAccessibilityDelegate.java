/*
 * Accessibility delegate shared by three host view kinds, chosen by mode: 0 for a
 * MaterialButtonToggleGroup, 1 for a CheckableImageButton, and any other value for a
 * NavigationMenuItemView. Each node path first lets the original delegate fill the node, then adds
 * its own data. For the toggle group, that data is collection item info whose column is the
 * button's position among the group's counted buttons. Only mode 1 also sets the checked flag on
 * accessibility events. The view field is the host, cast according to mode, while the view
 * parameter is the node's own view.
 */
package button;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.l_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import accessibility.AccessibilityNodeWrapper;
import views.BaseAccessibilityDelegate;

public final class ToggleAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final int mode;
    public final View view;

    public ToggleAccessibilityDelegate(View view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override // BaseAccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeWrapper info, View view) {
        switch (mode) {
            case 0:
                // The original delegate runs first so the default node fields exist before the
                // collection info is added.
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.view;
                int firstVisibleIndex = MaterialButtonToggleGroup.k;
                materialButtonToggleGroup.getClass();
                // Column index of this button among the group's counted buttons, -1 if not found
                int i = -1;
                // Views that are not MaterialButtons keep index -1.
                if (view instanceof MaterialButton) {
                    int i2 = 0;
                    // Scans children in order until the node's view is reached; only
                    // MaterialButton children passing the group's per-index check advance the
                    // count. Example: children [A counted, B not counted, C] gives C column 1.
                    for (int i3 = 0; i3 < materialButtonToggleGroup.getChildCount(); i3++) {
                        if (materialButtonToggleGroup.getChildAt(i3) == view) {
                            i = i2;
                            break;
                        }
                        if (materialButtonToggleGroup.getChildAt(i3) instanceof MaterialButton
                                && materialButtonToggleGroup.d(i3)) {
                            i2++;
                        }
                    }
                }
                info.setCollectionItemInfo(l_2.f(0, 1, i, 1, ((MaterialButton) view).isChecked()));
                return;
            case 1:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.view;
                info.nodeInfo.setCheckable(checkableImageButton.e);
                info.nodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            default:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                info.nodeInfo.setCheckable(((NavigationMenuItemView) this.view).x);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // Default event fields are filled before the checked state is set on top.
        super.onInitializeAccessibilityEvent(host, event);
        switch (mode) {
            case 1:
                CheckableImageButton button = (CheckableImageButton) view;
                event.setChecked(button.isChecked());
                break;
            default:
                break;
        }
    }
}
