package binding;

import android.view.View;

/**
 * A screen's view holder: the inflated root plus the views the screen looks up.
 */
public interface BindingHolder {
    View getRoot();
}
