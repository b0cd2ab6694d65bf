/*
 * Turns a one-click login result into UI on LoginActivity. Code 1022 with non-empty JSON adds a
 * fragment showing the carrier's phone number and protocol details. Any other code, or empty data,
 * falls back to the verification-code screen. The JSON must contain the keys number, telecom,
 * protocolName and protocolUrl. A missing key raises JSONException, which is rethrown unchecked.
 */
package app.listeners;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.welnotia.ui.CarrierInfoFragment;
import app.actions.ActionCallback;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneClickLoginResultHandler {
    public final LoginActivity loginActivity;

    public OneClickLoginResultHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * jsonData is the carrier payload, and a null or empty string counts as no result.
     */
    public final void handleAuthData(int code, String jsonData) {
        ActionCallback appLaunchCallback = LoginActivity.loginResultCallback;
        LoginActivity loginActivity = this.loginActivity;
        if (code != 1022) {
            loginActivity.showVerifyCodeFragment();
            return;
        }

        loginActivity.getClass();
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                // These flags are set before parsing, so they stay set even if a key is missing
                // and the exception is thrown.
                loginActivity.isFragmentMode = true;
                loginActivity.fragmentShown = true;
                JSONObject carrierData = new JSONObject(jsonData);
                String phoneNumber = carrierData.getString("number");
                String telecomName = carrierData.getString("telecom");
                String protocolName = carrierData.getString("protocolName");
                String protocolUrl = carrierData.getString("protocolUrl");

                FragmentManager fragmentManager = loginActivity.fragmentManager;
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                CarrierInfoFragment carrierInfoFragment = new CarrierInfoFragment();
                Bundle bundle = new Bundle();
                // The values travel in the fragment's argument Bundle under extra_ keys, so the
                // fragment can read them again after it is recreated.
                bundle.putString("extra_phone_number", phoneNumber);
                bundle.putString("extra_telecom_name", telecomName);
                bundle.putString("extra_protocol_name", protocolName);
                bundle.putString("extra_protocol_url", protocolUrl);
                carrierInfoFragment.setArguments(bundle);

                // Kept in passwordLoginFragment so the activity holds a reference to the fragment
                // just added.
                loginActivity.passwordLoginFragment = carrierInfoFragment;

                transaction.add(R.id.container, carrierInfoFragment, "ShanyanLoginFragment");
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // has been saved. The cost is that the transaction can be lost if that state is
                // later restored.
                transaction.commitAllowingStateLoss();
                return;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        loginActivity.showVerifyCodeFragment();
    }
}
