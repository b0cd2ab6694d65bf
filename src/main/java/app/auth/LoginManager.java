/*
 * Starts carrier one-click pre-login for the mobile operator the device reports and turns the
 * access code each carrier SDK returns into an encrypted login token. preLogin reads per-operator
 * switch values from preferences and maps them to a one-digit switch code. It then hands off to
 * the CTCC, CUCC, Unicom wo or CMCC entry point, each of which registers a PreLoginCallback or the
 * shared TokenCallback that later calls sendAuthToken. The singleton's context must be set before
 * any call. loginCmcc stores the session fields that TokenCallback reads back when the CMCC SDK
 * answers.
 */
package app.auth;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;


import org.json.JSONObject;

public final class LoginManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile LoginManager instance;

    /**
     * Read by every preference and SDK call below, so it has to be set before preLogin or any
     * per-carrier method runs.
     */
    public Context context;
    /**
     * Hashed with MD5 in sendAuthToken to derive the AES key and IV for the token payload.
     */
    public String sessionKey;
    /**
     * operator, switchCode and the three timing fields are written by loginCmcc just before
     * mobileAuth and read back by TokenCallback when the CMCC result arrives.
     */
    public String operator;
    public String switchCode;
    /**
     * startUptime and timeoutBase come from SystemClock.uptimeMillis, while startTime is
     * wall-clock time.
     */
    public long startUptime;
    public long startTime;
    public long timeoutBase;

    /**
     * The single CMCC listener, built with kind 0 so its callback casts its target back to this
     * manager.
     */
    public final TokenCallback tokenListener;

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public LoginManager() {
        this.tokenListener = new TokenCallback(this);
    }

    /**
     * Builds the login token from a carrier result: a short-keyed JSON payload is AES-encrypted
     * with a key and IV taken from the MD5 of sessionKey, Base64-encoded, and prefixed with "A",
     * the switch code and optionally the app id. Callers pass the carrier access code or token as
     * switchCode, the CTCC gwAuth or an empty string as accessCode, and the one-digit switch code
     * as operator.
     */
    public static void sendAuthToken(LoginManager manager, String switchCode, String accessCode, String operator) {
        manager.getClass();
        try {
            String appId = app.auth2.SdkPrefs.getString(manager.context, "appId", "");
            String accountFlag = app.auth2.SdkPrefs.getString(manager.context, "accountFlag", "");
            JSONObject payload = new JSONObject();
            payload.put("ap", appId);
            payload.put("tk", switchCode);
            // au is added only for switch codes 3 and 7, the two codes preLogin assigns to CTCC,
            // whose callback supplies gwAuth.
            if (operator != null && ("3".equals(operator) || "7".equals(operator))) {
                payload.put("au", accessCode);
            }
            payload.put("dd", app.auth2.SdkPrefs.getString(manager.context, "DID", ""));
            payload.put("ud", app.auth2.SdkPrefs.getString(manager.context, "uuid", ""));
            payload.put("vs", "2.4.4.5");
            payload.put("tp", "1");
            // Switch code 2 is the one preLogin assigns when cuccSwitch is 1 and the CUCC SDK path
            // is taken.
            if ("2".equals(operator)) {
                payload.put("nlt", "1");
            }
            // The digest is split at index 16: the first 16 characters are the key and the rest
            // the IV, so a 32-character hex digest gives two 16-character halves.
            String sessionKey = app.auth2.SdkCrypto.md5Hex(manager.sessionKey);
            String keyPart = sessionKey.substring(0, 16);
            String ivPart = sessionKey.substring(16);
            byte[] encrypted = app.auth2.SdkCrypto.aesEncrypt(payload.toString().getBytes("UTF-8"), keyPart, ivPart);
            // Flag 11 combines Base64.NO_PADDING, NO_WRAP and URL_SAFE, giving a single-line
            // URL-safe string with no trailing '='.
            String encodedStr = Base64.encodeToString(encrypted, 11);
            JSONObject faceJson = new JSONObject();
            StringBuilder prefix = new StringBuilder();
            prefix.append("A");
            // Example: accountFlag "1", operator "3" and appId "abc" give "A3abc-" followed by the
            // encoded payload; any other accountFlag gives "A3-" followed by the payload.
            if (app.auth2.SdkStrings.isNotEmpty(accountFlag) && "1".equals(accountFlag)) {
                prefix.append(operator);
                prefix.append(appId);
            } else {
                prefix.append(operator);
            }
            prefix.append("-");
            prefix.append(encodedStr);
            String token = prefix.toString();
            faceJson.put("token", token);
            faceJson.toString();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            String errName = AppConfig.operatorName;
            e.toString();
            throw new RuntimeException(e);
        }
    }

    // 电信预取号
    public final void preLoginCtcc(String operator, long startUptime, long startTime, long timeoutBase, String cmccSwitch) {
        int timeoutSec = app.auth2.SdkPrefs.getInt(context, "getPhoneInfoTimeOut", 4);
        int timeoutMs = timeoutSec * 1000;
        // Example with the default of 4 seconds: timeoutMs is 4000 and half is 2000, so CtSetting
        // receives 2000, 2000 and 4000.
        int half = timeoutMs / 2;
        CtSetting setting = new CtSetting(half, half, timeoutMs);
        // The last String parameter holds the CTCC switch code "3" or "7" from preLogin; kind 0
        // sends the CTCC response to the result/data/gwAuth branch of PreLoginCallback.onResult.
        PreLoginCallback cb = new PreLoginCallback(this, operator, cmccSwitch, startUptime, startTime, timeoutBase, 0);
        CtAuth.getInstance().requestPreLogin(setting, cb);
    }

    // 移动预取号
    public final void loginCmcc(String operatorType, String switchCode) {
        String operator = operatorType;
        this.operator = operator;
        this.startUptime = SystemClock.uptimeMillis();
        this.timeoutBase = SystemClock.uptimeMillis();
        this.startTime = System.currentTimeMillis();
        this.switchCode = switchCode;
        // Missing preferences fall back to an empty app id and key, which are still passed to the
        // SDK.
        String appId = app.auth2.SdkPrefs.getString(context, "cmccAppid", new String());
        String appKey = app.auth2.SdkPrefs.getString(context, "cmccAppkey", new String());
        GenAuthnHelper helper = GenAuthnHelper.getInstance(context);
        helper.mobileAuth(appId, appKey, this.tokenListener);
    }

    /**
     * Picks the carrier SDK from OperatorHelper's operator type and a per-carrier switch
     * preference read with default 1. Apart from woSwitch, which falls back to the CUCC SDK, a
     * switch value other than 1 or 2 ends the call with an exception. Every exception here is
     * printed and rethrown as a RuntimeException.
     */
    public final void preLogin(long startUptime, long startTime, long timeoutBase) {
        try {
            OperatorHelper operatorHelper = OperatorHelper.getInstance();
            Context context = this.context;
            operatorHelper.getClass();
            String operatorType = OperatorHelper.getOperatorType(context);
            String logName = AppConfig.operatorName;

            // The hashCode comparison is only a quick pre-check; equals confirms the exact string.
            if (operatorType.hashCode() == 2079826 && operatorType.equals("CUCC")) {
                int woSwitch = app.auth2.SdkPrefs.getInt(context, "woSwitch", 1);
                int cuccSwitch = app.auth2.SdkPrefs.getInt(context, "cuccSwitch", 1);
                String unicomCode;
                // Example: woSwitch 2 gives switch code "8" via preLoginUnicom, while woSwitch 3
                // with cuccSwitch 2 gives "6" via preLoginCucc.
                if (woSwitch == 1) {
                    unicomCode = "4";
                } else if (woSwitch == 2) {
                    unicomCode = "8";
                } else {
                    // Neither wo code applies, fall back to the CUCC SDK
                    String cuccCode;
                    if (cuccSwitch == 1) {
                        cuccCode = "2";
                    } else if (cuccSwitch != 2) {
                        throw null;
                    } else {
                        cuccCode = "6";
                    }
                    preLoginCucc(operatorType, startUptime, startTime, timeoutBase, cuccCode);
                    return;
                }
                preLoginUnicom(operatorType, startUptime, startTime, timeoutBase, unicomCode);
                return;
            } else if (operatorType.hashCode() == 2078865 && operatorType.equals("CTCC")) {
                int ctccSwitch = app.auth2.SdkPrefs.getInt(context, "ctccSwitch", 1);
                String ctccCode;
                if (ctccSwitch == 1) {
                    ctccCode = "3";
                } else if (ctccSwitch != 2) {
                    throw null;
                } else {
                    ctccCode = "7";
                }
                preLoginCtcc(operatorType, startUptime, startTime, timeoutBase, ctccCode);
                return;
            } else {
                // Every operator type other than CUCC and CTCC, including unrecognised ones, is
                // treated as CMCC.
                int cmccSwitch = app.auth2.SdkPrefs.getInt(context, "cmccSwitch", 1);
                String cmccCode;
                if (cmccSwitch == 1) {
                    cmccCode = "1";
                } else if (cmccSwitch != 2) {
                    throw null;
                } else {
                    cmccCode = "5";
                }
                // The timestamps received here are not forwarded, because loginCmcc takes its own.
                loginCmcc(operatorType, cmccCode);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            OperatorHelper operatorHelper2 = OperatorHelper.getInstance();
            Context context2 = this.context;
            operatorHelper2.getClass();
            String errorCode = OperatorHelper.getOperatorType(context2);
            throw new RuntimeException(e);
        }
    }

    // 联通预取号
    public final void preLoginCucc(String operator, long startUptime, long startTime, long timeoutBase, String cuccSwitch) {
        int timeoutSec = app.auth2.SdkPrefs.getInt(context, "getPhoneInfoTimeOut", 4);
        String appId = app.auth2.SdkPrefs.getString(context, "cuccAppid", new String());
        String appKey = app.auth2.SdkPrefs.getString(context, "cuccAppkey", new String());
        // init and securityType(0) are repeated on every call, before the authorise-code request
        // is made.
        SDKManager.init(context, appKey, appId);
        SDKManager.securityType(0);
        // Kind 1 means the answer arrives through onSuccess or onFailed rather than onResult.
        PreLoginCallback cb = new PreLoginCallback(this, operator, cuccSwitch, startUptime, startTime, timeoutBase, 1);
        // The timeout goes to getAuthoriseCode in seconds as read, whereas preLoginUnicom converts
        // it to milliseconds.
        OauthManager.getInstance(context).getAuthoriseCode(timeoutSec, cb);
    }

    // 联通预取号
    public final void preLoginUnicom(String operatorType, long startUptime, long startTime, long timeoutBase, String switchCode) {
        int timeoutSec = app.auth2.SdkPrefs.getInt(context, "getPhoneInfoTimeOut", 4);
        String appId = app.auth2.SdkPrefs.getString(context, "woClientId", new String());
        String appKey = app.auth2.SdkPrefs.getString(context, "woClientSecret", new String());
        // Initialisation is repeated on every call before mobileAuth.
        UniAccountHelper.getInstance().init(context, appId, appKey);
        int timeoutMs = timeoutSec * 1000;
        // Kind 2 sends the Unicom response to the resultCode/resultData branch of
        // PreLoginCallback.onResult.
        PreLoginCallback cb = new PreLoginCallback(this, operatorType, switchCode, startUptime, startTime, timeoutBase, 2);
        UniAccountHelper.getInstance().mobileAuth(timeoutMs, cb);
    }
}
