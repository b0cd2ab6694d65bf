/*
 * Holds the settings screen's views: the root list, four text rows and the immersive toolbar, all
 * supplied by the caller. SettingClickListener tells the rows apart by their view ids rather than
 * by these fields, so swapping two arguments here does not change which row opens which page.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.welnotia.widget.ImmersiveToolbar;

import binding.BindingHolder;

public final class SettingBinding implements BindingHolder {
    public final LinearLayout root;

    public final TextView accountItem;

    public final TextView generalItem;

    public final TextView accountSettingItem;

    public final TextView generalSettingItem;

    /**
     * SettingClickListener created with mode 1 finishes SettingActivity, so that mode is the back
     * action for this toolbar.
     */
    public final ImmersiveToolbar toolbar;

    public SettingBinding(LinearLayout root, TextView accountItem, TextView generalItem, TextView accountSettingItem, TextView generalSettingItem, ImmersiveToolbar toolbar) {
        this.root = root;
        this.accountItem = accountItem;
        this.generalItem = generalItem;
        this.accountSettingItem = accountSettingItem;
        this.generalSettingItem = generalSettingItem;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout root, the single view any BindingHolder user such as BaseViewHolder
     * attaches.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
