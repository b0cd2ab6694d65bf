package com.telvorix.welnotia;

import com.telvorix.welnotia.retrofit.request.LoginByVerifyCodeRequest;
import com.telvorix.welnotia.retrofit.request.RequestVerifyCodeByMobileRequest;
import com.telvorix.welnotia.retrofit.response.LoginResponse;

import app.api.AppApi;
import app.api.TokenStore;
import app.user.UserCache;
import stub.server.StubServer;

/**
 * Signs a user in on the replacement server the way the app's verify-code login does, storing the
 * token and the logged-in user row, for tests of screens that sit behind the login gate.
 */
public final class Session {
    private Session() {
    }

    public static void logIn(String mobile) {
        StubServer server = TestServer.get();
        String[] captcha = server.issueCaptcha();
        Requests.await(AppApi.getAuthApi().requestVerifyCodeByMobile(
                new RequestVerifyCodeByMobileRequest(mobile, captcha[0], captcha[1])));
        LoginResponse login = (LoginResponse) Requests.await(AppApi.getAuthApi().loginByVerifyCode(
                new LoginByVerifyCodeRequest(mobile, server.verifyCodeFor(mobile))));
        TokenStore.saveToken(login.getToken());
        UserCache.saveUser(login.getUser());
    }

    public static void logOut() {
        TokenStore.saveToken("");
        UserCache.clearLoginUsers();
    }
}
