/*
 * Wraps one verify code string with no mobile number attached.
 */
package com.telvorix.welnotia.retrofit.request;

public class VerifyCodeRequest {
    private String verifyCode;

    public VerifyCodeRequest(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
