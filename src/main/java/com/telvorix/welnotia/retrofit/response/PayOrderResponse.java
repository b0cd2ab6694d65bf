/*
 * Carries the seven strings that WXPayManager.pay takes, in the same order, read through getters
 * only.
 */
package com.telvorix.welnotia.retrofit.response;

/** WeChat Pay parameters for one order. */
public class PayOrderResponse {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Goes into PayReq.packageValue; the two names differ.
     */
    private String packageVal;
    private String nonceStr;
    /**
     * A String, as PayReq.timeStamp is in WXPayManager.pay, so no number conversion is needed.
     */
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageVal() {
        return packageVal;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
