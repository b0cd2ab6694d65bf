// Stand-in for China Mobile's one-click login SDK (com.cmic.gen.sdk), which no registry serves: GenAuthnHelper.
// Answers at once from the number in the system property oneclick.mobile (stub.oneclick.OneClickNumber):
// resultCode 103000 with a token naming the number, or a failure code when no number is set.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import stub.oneclick.OneClickNumber;

public final class GenAuthnHelper {
    private static volatile GenAuthnHelper instance;

    private GenAuthThemeConfig themeConfig;
    private long overTime;

    private GenAuthnHelper() {
    }

    public static GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (GenAuthnHelper.class) {
                if (instance == null) {
                    instance = new GenAuthnHelper();
                }
            }
        }
        return instance;
    }

    /** Pre-login: the token and the masked number ("securityphone"). */
    public void mobileAuth(String appId, String appKey, GenTokenListener listener) {
        listener.onGetTokenComplete(0, result());
    }

    /** Login through the carrier's auth page; the stand-in answers as if the user confirmed at once. */
    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        listener.onGetTokenComplete(0, result());
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        this.themeConfig = config;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void quitAuthActivity() {
    }

    private static JSONObject result() {
        JSONObject json = new JSONObject();
        try {
            String mobile = OneClickNumber.mobile();
            if (mobile == null) {
                json.put("resultCode", 200010);
                json.put("desc", "no carrier number (" + OneClickNumber.PROPERTY + " unset)");
            } else {
                json.put("resultCode", 103000);
                json.put("desc", "success");
                json.put("token", OneClickNumber.accessCode("cmcc", mobile));
                json.put("securityphone", OneClickNumber.masked(mobile));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
