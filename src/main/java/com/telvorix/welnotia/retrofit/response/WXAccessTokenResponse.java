package com.telvorix.welnotia.retrofit.response;

/** Filled locally from the WeChat OAuth access_token reply. */
public class WXAccessTokenResponse {
    private String accessToken;
    private String openId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
