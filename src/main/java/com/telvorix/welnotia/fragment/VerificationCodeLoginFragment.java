/*
 * Runs the SMS-code login screen. Typing a phone number enables the send button once the number is
 * valid, and the user must tick the privacy checkbox before a click goes on. A security-check
 * dialog then returns a ticket and random string, which are sent with the number to request an SMS
 * code. On success the code-entry activity is launched through a result launcher. Its OK or non-OK
 * result is passed on to the hosting LoginActivity as the login outcome.
 */
package com.telvorix.welnotia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.InputVerifyCodeActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.WebViewActivity;
import com.telvorix.welnotia.databinding.FragmentVerificationCodeLoginBinding;
import com.telvorix.welnotia.dialog.SMSSecurityVerificationDialog;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.AuthAPIManager;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.VoidResponse;
import com.telvorix.welnotia.utils.AppTextUtils;
import com.telvorix.welnotia.utils.ToastManager;

public class VerificationCodeLoginFragment extends BaseFragment<FragmentVerificationCodeLoginBinding> {
    /**
     * Serves as the cancel tag for every request this class starts; all instances share it because
     * it is the class's simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Stays null unless the host is a LoginActivity, so results are then dropped silently.
     */
    private OnVerificationCodeLoginListener onVerificationCodeLoginListener;
    /**
     * Starts false on every new instance, so the checkbox must be ticked again after the fragment
     * is recreated.
     */
    private boolean isReadPrivacy = false;


    public interface OnVerificationCodeLoginListener {
        void onVerifyCodeLogin(boolean isSuccess);
    }

    @Override
    protected FragmentVerificationCodeLoginBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVerificationCodeLoginBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast assumes LoginActivity implements the listener interface.
        if (context instanceof LoginActivity) {
            onVerificationCodeLoginListener = (OnVerificationCodeLoginListener) context;
        }

        // Registered in onAttach because registerForActivityResult must be called before the
        // fragment is created. Any result other than RESULT_OK, including the user backing out, is
        // reported as a failed login.
        verifyCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (onVerificationCodeLoginListener != null) {
                onVerificationCodeLoginListener.onVerifyCodeLogin(result.getResultCode() == Activity.RESULT_OK);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending SMS-code requests when the screen stops, so requestVcCb does not run
        // against a hidden fragment.
        RetrofitService.getInstance().cancelRequests(TAG);
    }


    @Override
    protected void initView(View rootView) {
        binding.phoneEt.addTextChangedListener(phoneInputWatcher);

        binding.checkPrivacyLl.readPrivacyIv.setOnClickListener(onClickListener);
        binding.verificationCodeTv.setOnClickListener(onClickListener);

        // Starts disabled at 0.4 alpha, matching what phoneInputWatcher sets for an invalid
        // number.
        binding.verificationCodeTv.setEnabled(false);
        binding.verificationCodeTv.setAlpha(0.4f);

        String content = getString(R.string.agree_with_usage_agreement);
        SpannableString builder = new SpannableString(content);

        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.launchNormalStyle(getActivity(),
                        "https://h5.app.example/eula/photo.html",
                        null,
                        null,
                        false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Sets the link colour after super and turns off the default underline, so the
                // links stand out only by colour.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF5069));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.launchNormalStyle(getActivity(),
                        "https://h5.app.example/privacy/photo.html",
                        null,
                        null,
                        false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF5069));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Each bracketed title is six characters, so the first span covers exactly that title. The
        // second span runs from its title to the end of the text. The string resource must contain
        // both titles; otherwise indexOf returns -1 and setSpan throws.
        builder.setSpan(userAgreement, content.indexOf("《使用协议》"), content.indexOf("《使用协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacy, content.indexOf("《隐私政策》"), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.checkPrivacyLl.privacyTextTv.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would draw but not react to taps.
        binding.checkPrivacyLl.privacyTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击后的背景色
        binding.checkPrivacyLl.privacyTextTv.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.transparent));
    }


    private final View.OnClickListener onClickListener = view -> {
        int id = view.getId();

        if (id == R.id.read_privacy_iv) {
            // Unticking does not bring back the tip icon; it reappears only when a send is
            // attempted without agreement.
            isReadPrivacy = !isReadPrivacy;

            binding.checkPrivacyLl.readPrivacyIv.setSelected(isReadPrivacy);
            if (isReadPrivacy) {
                binding.privacyTipsIv.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.verification_code_tv) {
            // Hides the keyboard first so it does not cover the tip or the dialog.
            hideSoftInput();

            if (!isReadPrivacy) {
                binding.privacyTipsIv.setVisibility(View.VISIBLE);
            } else {
                // The number is captured at click time and used by both the request and
                // requestVcCb, so later edits to the field do not affect this attempt.
                number = binding.phoneEt.getText().toString();
                SMSSecurityVerificationDialog securityVerificationDialog = SMSSecurityVerificationDialog.newInstance();

                // The dialog supplies the ticket and random string only after its check passes;
                // here `this` is the fragment, because a lambda does not get its own `this`.
                securityVerificationDialog.setOnVerifyListener((ticket, randStr) -> requestVerifyCodeByMobile(this.number, ticket, randStr));
                securityVerificationDialog.show(getChildFragmentManager(), "SMSVerificationDialog");
            }
        }
    };

    private void requestVerifyCodeByMobile(String mobile, String ticket, String randStr) {
        AuthAPIManager.requestVerifyCodeByMobile(mobile, ticket, randStr, TAG, requestVcCb);
    }


    private String number;
    private final ResponseCallBack<VoidResponse> requestVcCb = new ResponseCallBack<VoidResponse>() {
        @Override
        public void onSuccess(VoidResponse response) {
            // Passes the captured number and mode 1 to the code-entry screen; its result comes
            // back through verifyCodeLauncher to the listener.
            InputVerifyCodeActivity.launch(getActivity(), number, 1, verifyCodeLauncher);
        }

        @Override
        public void onError(CustomException exception) {
            ToastManager.showToast(getActivity(), exception.getMessage());
        }
    };

    private final TextWatcher phoneInputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Bold text is used only while the field has content, so the empty hint stays in the
            // normal weight.
            binding.phoneEt.getPaint().setTypeface(s.length() > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The number is validated again on every edit, so the button's state always follows
            // the current text.
            boolean valid = AppTextUtils.isValidatePhoneNum(s.toString());
            binding.verificationCodeTv.setEnabled(valid);
            binding.verificationCodeTv.setAlpha(valid ? 1.0f : 0.4f);
        }
    };

    private ActivityResultLauncher<Intent> verifyCodeLauncher;
}
