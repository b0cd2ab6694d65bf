/*
 * Holds three LoopWheelView wheels and confirm and cancel text views under a FrameLayout root,
 * each set once by the constructor, and returns that root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.telvorix.welnotia.widget.loopwheelview.LoopWheelView;

import binding.BindingHolder;

/**
 * Views of the region picker dialog (layout 0x7f0c0040).
 */
public final class RegionPickerBinding implements BindingHolder {
    public final FrameLayout root;
    public final TextView cancelButton;
    public final LoopWheelView cityWheel;
    public final TextView confirmButton;
    public final LoopWheelView districtWheel;
    public final LoopWheelView provinceWheel;

    /**
     * The wheels come in city, district, province order, with confirmButton between city and
     * district; all three are LoopWheelView, so passing them in another order compiles but puts
     * each wheel under the wrong name.
     */
    public RegionPickerBinding(FrameLayout root, TextView cancelButton, LoopWheelView cityWheel, TextView confirmButton, LoopWheelView districtWheel, LoopWheelView provinceWheel) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.cityWheel = cityWheel;
        this.confirmButton = confirmButton;
        this.districtWheel = districtWheel;
        this.provinceWheel = provinceWheel;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
