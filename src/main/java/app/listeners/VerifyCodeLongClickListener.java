package app.listeners;

import android.view.View;

import com.telvorix.welnotia.activity.InputVerifyCodeActivity;

/**
 * Long-press handler whose every mode does the same thing: it consumes the event.
 */
public final class VerifyCodeLongClickListener implements View.OnLongClickListener {

    public final int mode;

    public VerifyCodeLongClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onLongClick(final View v) {
        switch (this.mode) {
            case 0:
                int i = InputVerifyCodeActivity.DEFAULT_STATE;
                return true;
            case 1:
                int i2 = InputVerifyCodeActivity.DEFAULT_STATE;
                return true;
            case 2:
                int i3 = InputVerifyCodeActivity.DEFAULT_STATE;
                return true;
            default:
                int i4 = InputVerifyCodeActivity.DEFAULT_STATE;
                return true;
        }
    }
}
