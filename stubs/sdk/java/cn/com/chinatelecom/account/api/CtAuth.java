// Stand-in for China Telecom's one-click login SDK (cn.com.chinatelecom.account.api), which no registry serves: CtAuth.
// Pre-login answers at once from the number in the system property oneclick.mobile (stub.oneclick.OneClickNumber):
// {result:0, data:{accessCode, gwAuth, number}} with the masked number, or a failure result when none is set.
package cn.com.chinatelecom.account.api;

import org.json.JSONException;
import org.json.JSONObject;

import stub.oneclick.OneClickNumber;

public final class CtAuth {
    private static final CtAuth INSTANCE = new CtAuth();

    private CtAuth() {
    }

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        JSONObject json = new JSONObject();
        try {
            String mobile = OneClickNumber.mobile();
            if (mobile == null) {
                json.put("result", -8001);
                json.put("msg", "no carrier number (" + OneClickNumber.PROPERTY + " unset)");
            } else {
                JSONObject data = new JSONObject();
                data.put("accessCode", OneClickNumber.accessCode("ctcc", mobile));
                data.put("gwAuth", "stub-gwauth");
                data.put("number", OneClickNumber.masked(mobile));
                json.put("result", 0);
                json.put("msg", "success");
                json.put("data", data);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(json.toString());
    }
}
