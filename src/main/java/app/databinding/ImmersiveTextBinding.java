/*
 * Keeps a LinearLayout root, four TextViews and an ImmersiveToolbar as final fields. The
 * constructor stores each argument in the field of the same name, in the order given. getRoot
 * returns the LinearLayout so a screen can show it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.welnotia.widget.ImmersiveToolbar;

import binding.BindingHolder;

public final class ImmersiveTextBinding implements BindingHolder {
    public final LinearLayout rootView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView countView;

    public final TextView statusView;

    public final ImmersiveToolbar toolbar;

    public ImmersiveTextBinding(LinearLayout rootView, TextView titleView, TextView subtitleView,
            TextView countView, TextView statusView, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.statusView = statusView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
