/*
 * Runs a one-tap carrier login screen that shows the passed-in phone number and operator and
 * requires the user to accept the listed agreements before logging in. When login is tapped with
 * the agreements accepted, it asks OneKeyLoginManager for an authorization result and pulls a
 * token out of its JSON. It then sends that token to the server through AuthAPIManager, and
 * loginCb reports success or failure to the host through OnOneKeyLoginListener. The agreement text
 * is a SpannableString with four clickable spans that each open a page in WebViewActivity.
 * Requests tagged with this class's simple name are cancelled in onStop.
 */
package com.telvorix.welnotia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.WebViewActivity;
import com.telvorix.welnotia.databinding.FragmentShanyanLoginBinding;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.AuthAPIManager;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.LoginResponse;
import com.telvorix.welnotia.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪验一键登录
 *
 */
public class ShanyanLoginFragment extends BaseFragment<FragmentShanyanLoginBinding> {

    private static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    private static final String EXTRA_TELECOM_NAME = "extra_telecom_name";
    private static final String EXTRA_PROTOCOL_NAME = "extra_protocol_name";
    private static final String EXTRA_PROTOCOL_URL = "extra_protocol_url";
    /**
     * This is the class's simple name. It is used as the request tag in loginByShanYanToken and
     * again to cancel requests in onStop, so the two uses must match.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * 手机号码
     */
    private String phoneNumber;

    /**
     * 运营商名称
     */
    private String telecomName;

    /**
     * 协议名称
     */
    private String protocolName;


    /**
     * 协议URL
     */
    private String protocolUrl;

    /**
     * 是否阅读协议
     */
    private boolean isReadPrivacy = false;

    /**
     * Set only when attached to LoginActivity and null otherwise, so every call site checks it
     * first.
     */
    private OnOneKeyLoginListener onOneKeyLoginListener;

    /**
     * A response counts as success only when both the data and its user are present. Any other
     * outcome, including a null body, reports failure to the host and shows a generic
     * network-failure toast.
     */
    private final ResponseCallBack<LoginResponse> loginCb = new ResponseCallBack<LoginResponse>() {
        @Override
        public void onSuccess(LoginResponse data) {
            if (data != null && data.getUser() != null) {
                if (onOneKeyLoginListener != null) {
                    onOneKeyLoginListener.onOneKeyLogin(true);
                }
            } else {
                if (onOneKeyLoginListener != null) {
                    onOneKeyLoginListener.onOneKeyLogin(false);
                }
                ToastManager.showToast(getActivity(), "网络请求失败，请稍后重试。");
            }
        }

        @Override
        public void onError(CustomException e) {
            if (onOneKeyLoginListener != null) {
                onOneKeyLoginListener.onOneKeyLogin(false);
            }
            // The exception's message is shown to the user unchanged.
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };

    private final View.OnClickListener onClickListener = v -> {
        int viewId = v.getId();
        if (viewId == R.id.read_privacy_iv) {
            // Toggles agreement acceptance. Accepting hides the warning icon, but un-accepting
            // does not show it again; only a later login tap does.
            isReadPrivacy = !isReadPrivacy;
            binding.checkPrivacyLl.readPrivacyIv.setSelected(isReadPrivacy);
            if (isReadPrivacy) {
                binding.privacyTipsIv.setVisibility(View.INVISIBLE);
            }
        } else if (viewId == R.id.other_mobile_login_tv) {
            if (onOneKeyLoginListener != null) {
                onOneKeyLoginListener.switchLogin();
            }
        } else if (viewId == R.id.login_tv) {
            // Login is blocked until the agreements are accepted, and the tip icon is shown
            // instead.
            if (!isReadPrivacy) {
                binding.privacyTipsIv.setVisibility(View.VISIBLE);
            } else {
                OneKeyLoginManager.getInstance().loginAuth((code, result) -> {
                    // Only result code 1000 is treated as success. Any other code reports failure
                    // and shows the code together with the raw result text.
                    if (code == 1000) {
                        try {
                            // The result must be JSON holding a "token" string. A parse failure or
                            // a missing key lands in the catch and is treated like a failed
                            // authorization.
                            JSONObject jsonObject = new JSONObject(result);
                            String token = jsonObject.getString("token");
                            loginByShanYanToken(token);
                        } catch (JSONException e) {
                            if (onOneKeyLoginListener != null) {
                                onOneKeyLoginListener.onOneKeyLogin(false);
                            }
                            ToastManager.showToast(getActivity(), "获取token失败 code: " + code + " msg: JSONException - " + e.getMessage());
                        }
                    } else {
                        if (onOneKeyLoginListener != null) {
                            onOneKeyLoginListener.onOneKeyLogin(false);
                        }
                        ToastManager.showToast(getActivity(), "获取token失败 code: " + code + " msg: " + result);
                    }
                });

            }
        }
    };

    /**
     * All four values travel as string arguments under the EXTRA_ keys that onCreate reads back.
     */
    public static ShanyanLoginFragment newInstance(String phoneNumber, String telecomName, String protocolName, String protocolUrl) {
        ShanyanLoginFragment fragment = new ShanyanLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PHONE_NUMBER, phoneNumber);
        bundle.putString(EXTRA_TELECOM_NAME, telecomName);
        bundle.putString(EXTRA_PROTOCOL_NAME, protocolName);
        bundle.putString(EXTRA_PROTOCOL_URL, protocolUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof LoginActivity) {
            // The check is only for LoginActivity before casting to the listener type, so
            // LoginActivity must implement OnOneKeyLoginListener or this cast throws.
            onOneKeyLoginListener = (OnOneKeyLoginListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four fields stay null.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString(EXTRA_PHONE_NUMBER);
            telecomName = getArguments().getString(EXTRA_TELECOM_NAME);
            protocolName = getArguments().getString(EXTRA_PROTOCOL_NAME);
            protocolUrl = getArguments().getString(EXTRA_PROTOCOL_URL);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the TAG passed in loginByShanYanToken, so a login request started here is
        // cancelled through RetrofitService when the fragment stops.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    @Override
    protected FragmentShanyanLoginBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentShanyanLoginBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initView(View view) {
        binding.phoneNumTv.setText(phoneNumber);
        // The operator code is mapped to a display name before it is formatted into the
        // telecom_service string.
        binding.telecomTv.setText(getString(R.string.telecom_service, getOperatorType(telecomName)));

        binding.loginTv.setOnClickListener(onClickListener);
        binding.otherMobileLoginTv.setOnClickListener(onClickListener);
        binding.checkPrivacyLl.readPrivacyIv.setOnClickListener(onClickListener);
        // The format fills in the protocol name and three fixed titles. Each one is later found by
        // indexOf to place its span.
        String privacyText = getString(R.string.shanyan_login_privacy_text, protocolName, "《隐私权政策》", "《用户协议》", "《保密协议》");
        SpannableString spannableText = new SpannableString(privacyText);
        ClickableSpan protocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.launchNormalStyle(getActivity(), protocolUrl, null, protocolName, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Each of the four spans recolours its text and removes the default underline and
                // shadow, so every link looks the same.
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF5069));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan protocolSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.launchNormalStyle(getActivity(), "https://h5.app.example/eula/photo.html", null, null, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF5069));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan protocolSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.launchNormalStyle(getActivity(), "https://h5.app.example/privacy/photo.html", null, null, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF5069));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan protocolSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.launchNormalStyle(getActivity(), "https://h5.app.example/Shanyan/", null, "保密协议", false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.C_FF5069));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Spans go at the first occurrence of each title. For example, a title starting at index
        // 12 with length 6 covers characters 12 to 18.
        int start = privacyText.indexOf(protocolName);
        int start2 = privacyText.indexOf("《隐私权政策》");
        int start3 = privacyText.indexOf("《用户协议》");
        int start4 = privacyText.indexOf("《保密协议》");

        spannableText.setSpan(protocolSpan, start, start + protocolName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // protocolSpan3 is attached to the privacy-policy title and protocolSpan2 to the
        // user-agreement title, so the span numbers do not follow text order.
        spannableText.setSpan(protocolSpan3, start2, start2 + "《隐私权政策》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(protocolSpan2, start3, start3 + "《用户协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableText.setSpan(protocolSpan4, start4, start4 + "《保密协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        binding.checkPrivacyLl.privacyTextTv.setText(spannableText);
        // LinkMovementMethod is required for ClickableSpan taps to fire, and the transparent
        // highlight hides the press colour.
        binding.checkPrivacyLl.privacyTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.checkPrivacyLl.privacyTextTv.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.transparent));
    }

    /**
     * Maps the three known operator codes to display names. A null or any other value gives the
     * unknown-operator label, because equals is called on the literal.
     */
    private String getOperatorType(String operatorType) {
        String mOperatorStr;
        if ("CMCC".equals(operatorType)) {
            mOperatorStr = "中国移动";
        } else if ("CUCC".equals(operatorType)) {
            mOperatorStr = "中国联通";
        } else if ("CTCC".equals(operatorType)) {
            mOperatorStr = "中国电信";
        } else {
            mOperatorStr = "未知运营商";
        }
        return mOperatorStr;
    }

    private void loginByShanYanToken(String token) {
        // TAG lets onStop cancel this request, and the outcome arrives at loginCb.
        AuthAPIManager.loginByShanYanToken(token, TAG, loginCb);
    }

    /**
     * onOneKeyLogin carries the login outcome, and switchLogin asks the host to offer another way
     * to log in.
     */
    public interface OnOneKeyLoginListener {
        void onOneKeyLogin(boolean success);

        void switchLogin();
    }
}
