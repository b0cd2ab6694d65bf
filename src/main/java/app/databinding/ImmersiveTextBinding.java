package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.welnotia.widget.ImmersiveToolbar;

import binding.BindingHolder;

/**
 * Holds a LinearLayout root, four text views and an ImmersiveToolbar. Each argument goes to the
 * field of the same name, with the toolbar last.
 */
public final class ImmersiveTextBinding implements BindingHolder {
    public final LinearLayout rootView;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final ImmersiveToolbar toolbar;

    public ImmersiveTextBinding(LinearLayout rootView, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
