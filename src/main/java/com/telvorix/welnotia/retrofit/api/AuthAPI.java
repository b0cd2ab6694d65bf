/*
 * Declares the Retrofit endpoints for login, verification codes, logout and account cancellation,
 * each a POST whose request object is the body. AuthAPIManager wraps them.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.request.LoginByShanYanTokenRequest;
import com.telvorix.welnotia.retrofit.request.LoginByVerifyCodeRequest;
import com.telvorix.welnotia.retrofit.request.RequestVerifyCodeByMobileRequest;
import com.telvorix.welnotia.retrofit.request.VerifyCodeRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.LoginResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthAPI {
    /**
     * Exchanges a ShanYan token for a LoginResponse. loginByVerifyCode below returns the same
     * response type, so the manager handles both logins the same way.
     */
    @POST("auth/loginByShanYanToken")
    Call<LoginResponse> loginByShanYanToken(@Body LoginByShanYanTokenRequest token);

    @POST("auth/requestVerifyCodeByMobile")
    Call<VoidResponse> requestVerifyCodeByMobile(@Body RequestVerifyCodeByMobileRequest request);

    @POST("auth/loginByVerifyCode")
    Call<LoginResponse> loginByVerifyCode(@Body LoginByVerifyCodeRequest request);

    @POST("auth/logout")
    Call<BooleanResultResponse> logout(@Body VoidRequest voidRequest);

    /**
     * cancelAccount needs a verification code, sent in a VerifyCodeRequest, and answers with a
     * boolean result like logout.
     */
    @POST("auth/cancelAccount")
    Call<BooleanResultResponse> cancelAccount(@Body VerifyCodeRequest request);
}
