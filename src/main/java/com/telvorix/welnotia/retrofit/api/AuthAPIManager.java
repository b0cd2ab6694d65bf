/*
 * Runs the authentication calls through one lazily created AuthAPI client and keeps local login
 * state in step with the server. When a response carries a user, both login methods store the
 * token through PreferManager and the account through UserDataManager before notifying the caller.
 * Logout clears both and posts a LoopBackEvent whatever the server answers. Most calls go through
 * RetrofitService.startUpCall with the caller's TAG, but logout enqueues its Call directly and
 * cancelAccount passes the caller's callback through untouched.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.database.manager.UserDataManager;
import com.telvorix.welnotia.eventbus.LoopBackEvent;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.request.LoginByShanYanTokenRequest;
import com.telvorix.welnotia.retrofit.request.LoginByVerifyCodeRequest;
import com.telvorix.welnotia.retrofit.request.RequestVerifyCodeByMobileRequest;
import com.telvorix.welnotia.retrofit.request.VerifyCodeRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.LoginResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;
import com.telvorix.welnotia.sharedPreferences.PreferManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class AuthAPIManager {
    private static AuthAPI authAPI = null;

    /**
     * Builds the client on first use only. The check inside the lock stops two threads that both
     * saw null from each creating one.
     */
    private static AuthAPI getAuthAPI() {
        if (authAPI == null) {
            synchronized (AuthAPIManager.class) {
                if (authAPI == null) {
                    authAPI = RetrofitService.getInstance().getRetrofit().create(AuthAPI.class);
                }
            }
        }
        return authAPI;
    }

    public static void loginByShanYanToken(String token, String TAG, final ResponseCallBack<LoginResponse> callback) {
        Call<LoginResponse> call = getAuthAPI().loginByShanYanToken(new LoginByShanYanTokenRequest(token));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // State is saved only when a user is present. A null response, or one without a
                // user, still reaches callback.onSuccess, so callers must check getUser
                // themselves. Saving first means the token and account are already stored when the
                // caller's onSuccess runs.
                if (response != null && response.getUser() != null) {
                    PreferManager.saveToken(response.getToken());
                    UserDataManager.setLoginAccount(response.getUser());
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    /**
     * ticket and randStr are sent with the mobile number in one RequestVerifyCodeByMobileRequest,
     * and the VoidResponse is forwarded as is.
     */
    public static void requestVerifyCodeByMobile(String mobile, String ticket, String randStr,
                                                 String TAG, final ResponseCallBack<VoidResponse> callback) {
        Call<VoidResponse> call = getAuthAPI().requestVerifyCodeByMobile(
                new RequestVerifyCodeByMobileRequest(mobile, ticket, randStr));
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<VoidResponse>() {
            @Override
            public void onSuccess(VoidResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    public static void loginByVerifyCode(String mobile, String verifyCode, String TAG, final ResponseCallBack<LoginResponse> callback) {
        Call<LoginResponse> call = getAuthAPI().loginByVerifyCode(new LoginByVerifyCodeRequest(mobile, verifyCode));
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                if (response != null && response.getUser() != null) {
                    PreferManager.saveToken(response.getToken());
                    UserDataManager.setLoginAccount(response.getUser());
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    public static void logout() {
        // Enqueued directly instead of through startUpCall, so no TAG is attached and no caller is
        // told the outcome. The RetrofitCallBack itself serves as the enqueue callback.
        getAuthAPI().logout(new VoidRequest()).enqueue(new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                PreferManager.saveToken("");
                UserDataManager.logout();
                EventBus.getDefault().post(new LoopBackEvent(4));
            }

            @Override
            public void onError(CustomException e) {
                // The error path repeats the success steps. A failed or unreachable server still
                // clears the stored token to an empty string, logs the user out locally and posts
                // LoopBackEvent 4.
                PreferManager.saveToken("");
                UserDataManager.logout();
                EventBus.getDefault().post(new LoopBackEvent(4));
            }
        });
    }

    /**
     * The caller's RetrofitCallBack goes to startUpCall unwrapped, so unlike the logins no local
     * state changes here, even on success.
     */
    public static void cancelAccount(String verifyCode, String TAG, RetrofitCallBack<BooleanResultResponse> callback) {
        Call<BooleanResultResponse> call = getAuthAPI().cancelAccount(new VerifyCodeRequest(verifyCode));
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }
}
