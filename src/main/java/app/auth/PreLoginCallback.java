/*
 * Receives pre-login answers from the CTCC, CUCC and Unicom SDKs through one class that implements
 * each SDK's listener, with kind telling which response format to expect. A usable answer yields
 * an access code that goes, with the stored switch code, to LoginManager.sendAuthToken. Any other
 * answer does not reach sendAuthToken.
 */
package app.auth;

import cn.com.chinatelecom.account.api.ResultListener;

import com.sdk.base.api.CallBack;

import java.util.Objects;


import org.json.JSONException;
import org.json.JSONObject;

public final class PreLoginCallback implements ResultListener, CallBack, com.unikuwei.mianmi.account.shield.ResultListener {
    /**
     * Manager whose context and sessionKey sendAuthToken uses to build the token.
     */
    public final LoginManager owner;
    /**
     * Holds the switch code passed in by LoginManager, such as "3" or "4", not an operator name;
     * it becomes the token prefix and decides whether au and nlt are added.
     */
    public final String operatorType;
    /**
     * 0 selects the CTCC format in onResult and 2 the Unicom format; 1 is the CUCC case answered
     * through onSuccess and onFailed.
     */
    public final int kind;

    /**
     * Only kind, owner and switchCode are kept; the operator string and the three timestamps are
     * accepted but not stored.
     */
    public PreLoginCallback(LoginManager owner, String operator, String switchCode, long startUptime, long startTime, long timeoutBase, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.operatorType = switchCode;
    }

    // 预取号/登录过程中的失败结果分发入口
    @Override
    public final void onFailed(int code, int status, String msg, String seq) {
        owner.getClass();
        // Example: code 1, msg "x", status 2 and seq "s" give "_code=1_msg=x_status=2_seq=s".
        String detail = "_code=" + code + "_msg=" + msg + "_status=" + status + "_seq=" + seq;
        throw null;
    }

    @Override
    public final void onResult(String response) {
        String operatorType = this.operatorType;
        int kind = this.kind;
        LoginManager owner = this.owner;
        switch (kind) {
            case 0:
                // Nested labeled blocks let each CTCC failure, once the raw response is logged,
                // break out to its own exit.
                missingCode:
                {
                    missingData:
                    {
                        failedResult:
                        {
                            try {
                                if (app.auth2.SdkStrings.isNotEmpty(response)) {
                                    JSONObject json = new JSONObject(response);
                                    int result = json.optInt("result");
                                    // Success needs result 0, a data object, and both accessCode
                                    // and gwAuth non-empty; accessCode becomes the token value and
                                    // gwAuth the au field.
                                    if (result == 0) {
                                        JSONObject data = json.optJSONObject("data");
                                        if (data != null) {
                                            String accessCode = data.optString("accessCode");
                                            String gwAuth = data.optString("gwAuth");
                                            if (app.auth2.SdkStrings.isNotEmpty(accessCode) && app.auth2.SdkStrings.isNotEmpty(gwAuth)) {
                                                LoginManager.sendAuthToken(owner, accessCode, gwAuth, operatorType);
                                                return;
                                            }
                                            owner.getClass();
                                            app.auth2.SdkStrings.logUnusable(response);
                                            break missingCode;
                                        }
                                        owner.getClass();
                                        app.auth2.SdkStrings.logUnusable(response);
                                        break missingData;
                                    }
                                    owner.getClass();
                                    app.auth2.SdkStrings.logUnusable(response);
                                    break failedResult;
                                }
                                owner.getClass();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String operatorName = AppConfig.operatorName;
                                owner.getClass();
                                e.toString();
                                throw null;
                            }
                            throw null;
                        }
                        throw null;
                    }
                    throw null;
                }
                throw null;

            default:
                try {
                    JSONObject json = new JSONObject(response);
                    int resultCode = json.optInt("resultCode");
                    String resultData = json.optString("resultData");
                    json.optString("resultMsg");
                    // A non-zero resultCode or an empty resultData stops before sendAuthToken.
                    if (resultCode != 0) {
                        owner.getClass();
                        throw null;
                    }
                    if (!app.auth2.SdkStrings.isNotEmpty(resultData)) {
                        owner.getClass();
                        throw null;
                    }
                    // resultData is itself a JSON string, so it is parsed a second time to reach
                    // accessCode.
                    JSONObject dataObj = new JSONObject(resultData);
                    String accessCode = dataObj.optString("accessCode");
                    if (!accessCode.isEmpty()) {
                        // No au is passed, and for switch codes 4 and 8 sendAuthToken would not
                        // add one anyway.
                        LoginManager.sendAuthToken(owner, accessCode, "", operatorType);
                        return;
                    }
                    owner.getClass();
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    String operatorName = AppConfig.operatorName;
                    owner.getClass();
                    e.toString();
                    throw null;
                }
        }
    }

    @Override
    public final void onSuccess(int resultCode, String resultMsg, int status, Object data, String seq) {
        LoginManager owner = this.owner;
        try {
            // Only result 0 is used: data's string form is parsed as JSON for accessCode, and a
            // null data object fails inside the try and lands in the catch.
            if (resultCode == 0) {
                String dataStr = data.toString();
                JSONObject json = new JSONObject(dataStr);
                String accessCode = json.optString("accessCode");
                if (!accessCode.isEmpty()) {
                    LoginManager.sendAuthToken(owner, accessCode, "", operatorType);
                    return;
                }
                owner.getClass();
                data.toString();
                throw null;
            }
            owner.getClass();
            Objects.toString(data);
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            String operatorName = AppConfig.operatorName;
            owner.getClass();
            e.toString();
            throw null;
        }
    }
}
