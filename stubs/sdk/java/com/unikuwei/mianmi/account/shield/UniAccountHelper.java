// Stand-in for China Unicom's "wo" one-click login SDK (com.unikuwei.mianmi.account.shield), which no registry
// serves: UniAccountHelper. mobileAuth answers at once from the number in the system property oneclick.mobile
// (stub.oneclick.OneClickNumber): {resultCode:0, resultData:"{accessCode, mobile}"} with the masked number, or a
// failure resultCode when none is set.
package com.unikuwei.mianmi.account.shield;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import stub.oneclick.OneClickNumber;

public final class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    private UniAccountHelper() {
    }

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String clientId, String clientSecret) {
    }

    public void mobileAuth(int timeoutMs, ResultListener listener) {
        JSONObject json = new JSONObject();
        try {
            String mobile = OneClickNumber.mobile();
            if (mobile == null) {
                json.put("resultCode", 1);
                json.put("resultMsg", "no carrier number (" + OneClickNumber.PROPERTY + " unset)");
                json.put("resultData", "");
            } else {
                JSONObject data = new JSONObject();
                data.put("accessCode", OneClickNumber.accessCode("cucc", mobile));
                data.put("mobile", OneClickNumber.masked(mobile));
                json.put("resultCode", 0);
                json.put("resultMsg", "success");
                json.put("resultData", data.toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(json.toString());
    }
}
