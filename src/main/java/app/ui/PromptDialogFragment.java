package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.action.ActionTrigger;
import app.base.ResultDialog;
import app.binding.BindingHolder;
import app.databinding.PromptBinding;

/**
 * Dialog with an icon, a message and cancel/confirm buttons. Tapping outside or pressing back does
 * not close it, because w() turns cancelling off.
 */
public class PromptDialogFragment extends ResultDialog<PromptBinding> {

    public static final int INITIAL_VALUE = 0x00;

    public ActionTrigger callback;

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492935, container, false);
        // missingId is updated before each lookup, so the exception below names the first required
        // view that is absent.
        int missingId = 2131296339;
        TextView cancelButton = (TextView) com.bumptech.glide.c_2.u(view, 2131296339);
        if (cancelButton != null) {
            missingId = 2131296434;
            LinearLayout contentLayout = (LinearLayout) com.bumptech.glide.c_2.u(view, 2131296434);
            if (contentLayout != null) {
                missingId = 2131296578;
                ImageView iconView = (ImageView) com.bumptech.glide.c_2.u(view, 2131296578);
                if (iconView != null) {
                    missingId = 2131296790;
                    TextView messageView = (TextView) com.bumptech.glide.c_2.u(view, 2131296790);
                    if (messageView != null) {
                        missingId = 2131296800;
                        TextView confirmButton = (TextView) com.bumptech.glide.c_2.u(view, 2131296800);
                        if (confirmButton != null) {
                            return new PromptBinding((ConstraintLayout) view, cancelButton, contentLayout, iconView,
                                    messageView, confirmButton);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setup() {
        // Queued with post, so it runs on a later pass of the main loop, after setup() has
        // returned.
        binding.root.post(new androidx.activity.b_2(14, this));

        // Cancel is built with INITIAL_VALUE (0) and confirm with INITIAL_VALUE + 1 (1); the two
        // listeners differ only in this value.
        binding.cancelButton.setOnClickListener(new PrivacyClickListener(this, INITIAL_VALUE));
        binding.confirmButton.setOnClickListener(new PrivacyClickListener(this, INITIAL_VALUE + 1));
    }

    @Override
    public final void w(Bundle bundle) {
        super.w(bundle);
        // super.w() runs first, then d0 is cleared. i0 may still be null at this point, so it is
        // checked before use.
        this.d0 = false;
        if (i0 != null) {
            i0.setCancelable(false);
        }
    }
}
