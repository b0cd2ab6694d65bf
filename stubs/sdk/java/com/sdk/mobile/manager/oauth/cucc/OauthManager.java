// Stand-in for China Unicom's one-click login SDK (com.sdk.base / com.sdk.mobile), which no registry serves:
// OauthManager. getAuthoriseCode answers at once from the number in the system property oneclick.mobile
// (stub.oneclick.OneClickNumber): onSuccess(0, .., "{accessCode, mobile}") with the masked number, or onFailed when
// none is set.
package com.sdk.mobile.manager.oauth.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;

import org.json.JSONException;
import org.json.JSONObject;

import stub.oneclick.OneClickNumber;

public final class OauthManager {
    private static final OauthManager INSTANCE = new OauthManager();

    private OauthManager() {
    }

    public static OauthManager getInstance(Context context) {
        return INSTANCE;
    }

    public void getAuthoriseCode(int timeout, CallBack callBack) {
        String mobile = OneClickNumber.mobile();
        String seq = String.valueOf(System.currentTimeMillis());
        if (mobile == null) {
            callBack.onFailed(1, 1, "no carrier number (" + OneClickNumber.PROPERTY + " unset)", seq);
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("accessCode", OneClickNumber.accessCode("cucc", mobile));
            data.put("mobile", OneClickNumber.masked(mobile));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callBack.onSuccess(0, "success", 0, data.toString(), seq);
    }
}
