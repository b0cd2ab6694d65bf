/*
 * Dialog that reports whether an operation succeeded and, on failure, shows a message.
 * newInstance() stores the result and message in the arguments bundle, and onCreate() reads them
 * back into succeeded and failMessage. setup() then picks the title string and shows the message
 * view only for a failure that has a non-empty message. The confirm button dispatches through a
 * ClickDispatcher.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.ResultDialog;
import binding.BindingHolder;
import app.databinding.ResultBinding;
import app.events.ClickDispatcher;

public class ResultDialogFragment extends ResultDialog<ResultBinding> {

    /**
     * Stays false when there are no arguments, so the failure title is shown by default.
     */
    public boolean succeeded = false;
    public String failMessage;

    public static final int INITIAL_FLAG = 0x00;

    /**
     * The arguments come in the order message, then result. The bundle keys must match the keys
     * read in onCreate().
     */
    public static ResultDialogFragment newInstance(String message, boolean result) {
        ResultDialogFragment instance = new ResultDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_result", result);
        bundle.putString("extra_fail_message", message);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131492937, parent, false);
        // missingId tracks the view being looked up, so the exception names the first one absent.
        int missingId = 2131296426;
        TextView confirmButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296426);
        if (confirmButton != null) {
            missingId = 2131296517;
            TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296517);
            if (messageView != null) {
                missingId = 2131296819;
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296819);
                if (titleView != null) {
                    // The inflated root must be a FrameLayout for this cast to succeed.
                    return new ResultBinding((FrameLayout) view, confirmButton, messageView, titleView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setup() {
        binding.confirmButton.setOnClickListener(new ClickDispatcher(INITIAL_FLAG + 0x13, this));
        // The title resource depends only on succeeded.
        binding.titleView.setText(succeeded ? 2131820928 : 2131820926);
        // The text is set whenever it is non-empty, but the view is shown only on failure.
        // Examples: succeeded=false with "timeout" is VISIBLE; succeeded=true is GONE;
        // succeeded=false with null or "" is GONE.
        if (!TextUtils.isEmpty(failMessage)) {
            binding.messageView.setText(failMessage);
        }
        binding.messageView.setVisibility((!succeeded && !TextUtils.isEmpty(failMessage)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the fragment was created without arguments, the defaults remain: succeeded is false
        // and failMessage is null.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            succeeded = arguments.getBoolean("extra_result");
            failMessage = getArguments().getString("extra_fail_message");
        }
    }
}
