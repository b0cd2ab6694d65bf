/*
 * Consumes every long press by returning true for all modes, so any default long-click action of
 * the target view does not run. The mode value changes nothing.
 */
package app.listeners;

import android.view.View;

import com.telvorix.welnotia.activity.InputVerifyCodeActivity;

public final class VerifyCodeLongClickListener implements View.OnLongClickListener {

    public final int mode;

    public VerifyCodeLongClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onLongClick(final View v) {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }
}
