/*
 * Bundles a mobile number with ticket and randStr strings, all three stored unchanged and without
 * validation.
 */
package com.telvorix.welnotia.retrofit.request;

public class RequestVerifyCodeByMobileRequest {
    private String mobile;
    private String ticket;
    private String randStr;

    public RequestVerifyCodeByMobileRequest(String mobile, String ticket, String randStr) {
        this.mobile = mobile;
        this.ticket = ticket;
        this.randStr = randStr;
    }
}
