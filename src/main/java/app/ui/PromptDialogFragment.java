package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.ActionTrigger;
import app.base.ResultDialog;
import binding.BindingHolder;
import app.databinding.PromptBinding;

/**
 * Dialog with an icon, a message and cancel/confirm buttons. Tapping outside or pressing back does
 * not close it, because onCreate() turns cancelling off.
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
        TextView agreeButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296339);
        if (agreeButton != null) {
            missingId = 2131296434;
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296434);
            if (contentLayout != null) {
                missingId = 2131296578;
                ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296578);
                if (iconView != null) {
                    missingId = 2131296790;
                    TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296790);
                    if (messageView != null) {
                        missingId = 2131296800;
                        TextView disagreeButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296800);
                        if (disagreeButton != null) {
                            return new PromptBinding((ConstraintLayout) view, agreeButton, contentLayout, iconView,
                                    messageView, disagreeButton);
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
        binding.root.post(this::linkAgreements);

        // Agree is built with INITIAL_VALUE (0) and disagree with INITIAL_VALUE + 1 (1); the two
        // listeners differ only in this value.
        binding.agreeButton.setOnClickListener(new PrivacyClickListener(this, INITIAL_VALUE));
        binding.disagreeButton.setOnClickListener(new PrivacyClickListener(this, INITIAL_VALUE + 1));
    }

    /**
     * Runs once the prompt is laid out: 《用户协议》 and 《隐私政策》 in the message become links to
     * their pages (AgreementSpan 0 and 1), and a tapped link leaves no highlight behind.
     */
    public final void linkAgreements() {
        String text = binding.messageView.getText().toString();
        SpannableString string = new SpannableString(text);
        string.setSpan(new AgreementSpan(this, INITIAL_VALUE), text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new AgreementSpan(this, INITIAL_VALUE + 1), text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageView.setText(string);
        binding.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.messageView.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate() runs first, then cancelling is turned off. The dialog may still be null at this point, so it is
        // checked before use.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }
    }
}
