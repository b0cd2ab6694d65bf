/*
 * Pairs a mobile number with the verify code entered for it, both unchanged strings.
 */
package com.telvorix.welnotia.retrofit.request;

public class LoginByVerifyCodeRequest {
    private String mobile;
    private String verifyCode;

    public LoginByVerifyCodeRequest(String mobile, String verifyCode) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }
}
