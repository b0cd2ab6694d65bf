/*
 * Handles the result of a token request on behalf of CarrierInfoFragment. On success the token is
 * read from the JSON result and sent to the auth API for login, with the response routed to the
 * fragment's loginCallback. On any other code, or when the JSON has no token, a toast shows the
 * code and message.
 */
package app.welnotia.ui;

import app.api.ApiCallbackDispatcher;
import app.api.AppUtils2;
import com.telvorix.welnotia.retrofit.request.LoginByShanYanTokenRequest;
import com.telvorix.welnotia.retrofit.response.LoginResponse;
import com.telvorix.welnotia.utils.ToastManager;
import network.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class LoginTokenCallback {

    public final CarrierInfoFragment host;

    public LoginTokenCallback(CarrierInfoFragment host) {
        this.host = host;
    }

    public final void handleTokenResult(int code, String result) {
        if (code == 1000) {    //回调获取token成功

            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when the token key is missing or the text isn't
                // JSON. That drops to the toast below, so no login request is sent.
                String token = jsonObject.getString("token");
                network.ResultCallback callback = host.loginCallback;
                Call<LoginResponse> call = AppUtils2.getAuthApi().loginByShanYanToken(new LoginByShanYanTokenRequest(token));
                // Enqueued under the host's log tag. Login results go to the host's loginCallback.
                RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(callback, 3), host.logTag);
            } catch (JSONException e) {
                ToastManager.showToast(host.getActivity(), "获取token失败 code: " + code + " msg: " + "JSONException - " + e.getMessage());
            }
        } else {
            ToastManager.showToast(host.getActivity(), "获取token失败 code: " + code + " msg: " + result);

        }
    }

}
