/*
 * Declares the authentication endpoints for Retrofit. Each method POSTs its request object as the
 * body to a path relative to the Retrofit base URL and returns a Call that has not yet run.
 */
package app.api;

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

/**
 * AppUtils2.getAuthApi creates and caches one implementation from RequestManager's Retrofit
 * instance. AppUtils2.requestVerifyCode calls requestVerifyCodeByMobile through it.
 */
public interface AuthApi {

    /**
     * 请求手机验证码
     */
    @POST("auth/requestVerifyCodeByMobile")
    Call<VoidResponse> requestVerifyCodeByMobile(@Body RequestVerifyCodeByMobileRequest request);




    /**
     * 退出登录
     */
    @POST("auth/logout")
    Call<BooleanResultResponse> logout(@Body VoidRequest request);

    /**
     * 注销账号
     */
    @POST("auth/cancelAccount")
    Call<BooleanResultResponse> cancelAccount(@Body VerifyCodeRequest request);

    /**
     * 通过验证码登录
     */
    @POST("auth/loginByVerifyCode")
    Call<LoginResponse> loginByVerifyCode(@Body LoginByVerifyCodeRequest request);

    /**
     * 通过shanyan-token登录
     */
    @POST("auth/loginByShanYanToken")
    Call<LoginResponse> loginByShanYanToken(@Body LoginByShanYanTokenRequest request);

}
