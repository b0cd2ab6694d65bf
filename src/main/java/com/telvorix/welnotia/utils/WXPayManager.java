package com.telvorix.welnotia.utils;

import com.telvorix.welnotia.app.BaseApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Hands an order the server has prepared for WeChat Pay to the WeChat app. The result comes back
 * to WXPayEntryActivity through the same IWXAPI that WXManager holds.
 */
public class WXPayManager {

    private static WXPayManager mInstance;

    public static WXPayManager getInstance() {
        if (mInstance == null) {
            synchronized (WXPayManager.class) {
                if (mInstance == null) {
                    mInstance = new WXPayManager();
                }
            }
        }
        return mInstance;
    }

    public void pay(String appId, String partnerId, String prepayId, String packageVal, String nonceStr,
                    String timestamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageVal;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        WXManager.getInstance(BaseApplication.getAppContext()).getWxAPI().sendReq(req);
    }
}
