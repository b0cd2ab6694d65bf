/*
 * Phone-number login page: the send button is enabled only for a valid mobile number, the two
 * agreement phrases in the consent text become clickable spans, and the submit button and the
 * holder's image share one ClickHandler. Once a code request succeeds, the code input page is
 * started through activityLauncher, which onAttach registers with LoginResultCallback, so that
 * page's result comes back here. Pending requests are cancelled in onStop.
 */
package app.welnotia.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import binding.BindingHolder;

import app.databinding.LoginBinding;

import app.net.TaggedHolder;

import network.ApiException;
import network.RequestManager;
import network.ResultCallback;

import com.telvorix.welnotia.activity.InputVerifyCodeActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.utils.AppTextUtils;
import com.telvorix.welnotia.utils.ToastManager;


import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import base.BaseActivity;

public class UserAgreementFragment extends BaseFragment<LoginBinding> {
    /**
     * The simple class name is the same for every UserAgreementFragment, so cancelling by this tag covers
     * requests from all instances.
     */
    public final String tag = getClass().getSimpleName();

    public static final int DEFAULT_FLAG = 0;

    public boolean agreed = false;

    /**
     * Set only when the host is LoginActivity; otherwise it stays null.
     */
    public LoginListener listener;

    /**
     * Number the code was requested for; it must already hold that number when the request
     * succeeds, as pendingAction reads it then.
     */
    public String pendingText;

    /**
     * Hears the code request: once the server has sent the code, the code input page opens with
     * the number and type 1 (log in); a failure shows the server's message.
     */
    public final ResultCallback pendingAction = new ResultCallback() {
        // Started through activityLauncher, so the result of the code input page reaches
        // LoginResultCallback.
        @Override
        public void onSuccess(Object result) {
            Bundle extras = new Bundle();
            extras.putString("extra_number", pendingText);
            extras.putInt("extra_type", 1);
            BaseActivity.launch(requireActivity(), InputVerifyCodeActivity.class, extras, activityLauncher);
        }

        @Override
        public void onError(ApiException e) {
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };

    /**
     * The send button is usable only while the input holds a valid mobile number.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Alpha 0.4 matches the disabled look that setupViews gives the button at the start.
            boolean valid = AppTextUtils.isValidatePhoneNum(s.toString());
            binding.submit.setEnabled(valid);
            binding.submit.setAlpha(valid ? 1.0f : 0.4f);
        }
    };

    /**
     * One handler is shared by the holder's tertiary image and the submit button.
     */
    public final ClickHandler clickListener = new ClickHandler(this, 3);

    /**
     * Null until onAttach registers it.
     */
    public ActivityResultLauncher<android.content.Intent> activityLauncher;

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling stops a code request that is still pending from opening the code input page
        // after the page has stopped.
        RequestManager.getInstance().cancel(this.tag);
    }

    @Override
    public BindingHolder createBinding(LayoutInflater inf, ViewGroup viewgroup) {
        View inflate = inf.inflate(2131492961, viewgroup, false);
        // i starts as the toolbar id; when the toolbar is present, the assignment at 556 copies in
        // the id of whichever inner lookup failed, so the message names the view that is missing.
        int i = 2131296397;
        View toolBar = ViewBindings.findChildViewById(inflate, 2131296397);
        if (toolBar != null) {
            TaggedHolder buttonView = TaggedHolder.bind(toolBar);
            int i2 = 2131296770;
            EditText editView = (EditText) ViewBindings.findChildViewById(inflate, 2131296770);
            if (editView != null) {
                i2 = 2131296791;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296791);
                if (imageView != null) {
                    i2 = 2131297039;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297039);
                    if (textView != null) {
                        return new LoginBinding((LinearLayout) inflate, buttonView, editView, imageView, textView);
                    }
                }
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void setupViews(View view) {
        // The watcher fires only on edits, which is why setupViews sets the disabled state by
        // hand.
        binding.input.addTextChangedListener(textWatcher);
        ((ImageView) binding.holder.tertiary).setOnClickListener(clickListener);
        binding.submit.setOnClickListener(clickListener);
        binding.submit.setEnabled(false);
        binding.submit.setAlpha(0.4f);
        String str = getString(2131820599);
        SpannableString string = new SpannableString(str);
        AgreementLinkSpan userAgreementSpan = new AgreementLinkSpan(this, 0);
        AgreementLinkSpan privacyPolicySpan = new AgreementLinkSpan(this, 1);
        // The string must contain both bracketed phrases: indexOf returns -1 for a missing one,
        // and setSpan then throws.
        string.setSpan(userAgreementSpan, str.indexOf("《使用协议》"), str.indexOf("《使用协议》") + "《使用协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy span runs from its phrase to the end of the text, so any characters after
        // that phrase are part of the link too.
        string.setSpan(privacyPolicySpan, str.indexOf("《隐私政策》"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) binding.holder.secondary).setText(string);
        ((TextView) binding.holder.secondary).setMovementMethod(LinkMovementMethod.getInstance());
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        ((TextView) binding.holder.secondary).setHighlightColor(ContextCompat.getColor(activity, 2131100443));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the activity to implement LoginListener.
        if (context instanceof LoginActivity) {
            listener = (LoginListener) context;
        }

        // 初始化ActivityResultLauncher
        StartActivityForResult contract = new StartActivityForResult();
        // Registering in onAttach comes before the fragment is created, as the activity result API
        // requires; every attach registers a new launcher.
        activityLauncher = registerForActivityResult(contract, new LoginResultCallback(this));
    }
}
