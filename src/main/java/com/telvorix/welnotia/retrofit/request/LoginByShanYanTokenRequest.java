/*
 * Wraps a single token string, stored as passed.
 */
package com.telvorix.welnotia.retrofit.request;

public class LoginByShanYanTokenRequest {
    private String token;

    public LoginByShanYanTokenRequest(String token) {
        this.token = token;
    }
}
