/*
 * Builds an encrypted login token from a carrier access token and submits it through SdkConnector,
 * and separately starts carrier one-tap login through GenAuthnHelper. startGetToken queues a
 * TokenTask on the executor, and AppConfig.state keeps a second task from being queued while the
 * state is 2. requestToken splits a given access token into type and value and calls
 * buildAndReportToken. That method encrypts a JSON payload with a key derived from encryptKey,
 * sets the state back to 1 and submits the result with code 1000. App ids, timeouts and
 * accountFlag are read from SdkPrefs, where InitCallback stores them, and failures are reported
 * through CheckReporter with code 1014 and the three start times.
 */
package app.auth;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.sdk.base.api.ToolUtils;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import glide.model.MultiTaskHandler;
import app.auth2.SdkCrypto;
import app.auth2.SdkPrefs;
import app.auth2.SdkStrings;
import report.CheckReporter;

public final class AuthTokenManager {

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile AuthTokenManager instance;
    public String accessCode;
    /**
     * Created on the first startLoginAuth and reused by later logins.
     */
    public TokenCallback authListener;
    public long authStartTime;
    public GenAuthnHelper authHelper;
    /**
     * Replaced on each startGetToken. buildAndReportToken reads its context, so if no
     * startGetToken has run, the inner block there throws and the failure is reported as 1014.
     */
    public CheckReporter resultReporter;
    /**
     * Hashed by SdkCrypto.md5Hex in buildAndReportToken to derive both the key and the IV for
     * SdkCrypto.aesEncrypt.
     */
    public String encryptKey;
    public ExecutorService executor;
    public Context context;
    public long requestStartTime;
    public long tokenStartTime;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static AuthTokenManager getInstance() {
        if (instance == null) {
            synchronized (AuthTokenManager.class) {
                if (instance == null) {
                    instance = new AuthTokenManager();
                }
            }
        }
        return instance;
    }

    public final void startLoginAuth(String accessCode, long requestStartTime, long tokenStartTime, long authStartTime) {
        this.requestStartTime = requestStartTime;
        this.tokenStartTime = tokenStartTime;
        this.authStartTime = authStartTime;
        this.accessCode = accessCode;
        // The login button listener is a MultiTaskHandler holding this manager.
        authHelper.setAuthThemeConfig(new GenAuthThemeConfig.Builder()
                .setLogBtnClickListener(new MultiTaskHandler(5, this)).build());
        int timeOut = SdkPrefs.getInt(context, "openLoginAuthTimeOut", 4);
        // openLoginAuthTimeOut is stored in seconds with a default of 4, and setOverTime receives
        // milliseconds, so 4 becomes 4000.
        authHelper.setOverTime(timeOut * 1000);
        // Both values default to an empty string until InitCallback has stored them.
        String cmccAppId = SdkPrefs.getString(context, "cmccAppid", "");
        String cmccAppKey = SdkPrefs.getString(context, "cmccAppkey", "");
        if (authListener == null) {
            authListener = new TokenCallback(this);
        }
        authHelper.loginAuth(cmccAppId, cmccAppKey, authListener);
    }

    public final void startGetToken(long requestStartTime, long tokenStartTime, long authStartTime) {
        resultReporter = new CheckReporter(context, 0);
        TokenTask tokenTask = new TokenTask(this, requestStartTime, tokenStartTime, authStartTime);
        // With no context or executor nothing is queued and AppConfig.state is left unchanged. The
        // failure is reported with an unknown operator.
        if (context == null || executor == null) {
            String operatorName = AppConfig.operatorName;
            CheckReporter.report(1014, 1014, "startGetToken()未初始化", "未初始化", "Unknown_Operator",
                    requestStartTime, tokenStartTime, authStartTime);
        } else if (2 != AppConfig.state.getAndSet(2)) {
            executor.execute(tokenTask);
        }
    }

    public static void requestToken(AuthTokenManager authTokenManager, String accessToken, String operator,
                                    long requestStartTime, long tokenStartTime, long authStartTime) {
        try {
            if (SdkStrings.isNotEmpty(accessToken)) {
                // The first character is the token type and the rest is the token: "2abc" gives
                // type "2" and token "abc".
                String tokenType = accessToken.substring(0, 1);
                accessToken = accessToken.substring(1);
                String gwAuth;
                // Only CTCC sends its stored gwAuth value. Every other operator clears the
                // ToolUtils cache and sends an empty one.
                if ("CTCC".equals(operator)) {
                    gwAuth = SdkPrefs.getString(authTokenManager.context, "ctcc_gwAuth", "");
                } else {
                    ToolUtils.clearCache(authTokenManager.context);
                    gwAuth = "";
                }
                // The operator passed on is AppConfig.operatorName, not the operator argument,
                // which is used only in the failure reports.
                authTokenManager.buildAndReportToken(tokenType, AppConfig.operatorName, accessToken, gwAuth,
                        requestStartTime, tokenStartTime, authStartTime);
                return;
            }
            CheckReporter.report(1014, 1014, "accessToken为空", "accessToken为空", operator, requestStartTime,
                    tokenStartTime, authStartTime);
        } catch (Exception e) {
            e.printStackTrace();
            String operatorName = AppConfig.operatorName;
            CheckReporter.report(1014, 1014, "setOnClickListener--Exception_e=" + e.toString(),
                    e.getClass().getSimpleName(), operator, requestStartTime, tokenStartTime, authStartTime);
        }
    }

    public final void buildAndReportToken(String tokenType, String operator, String token, String gwAuth,
                                          long requestStartTime, long tokenStartTime, long authStartTime) {
        try {
            if ("-1".equals(tokenType)) {
                String operatorName = AppConfig.operatorName;
                CheckReporter.report(1014, 1014, "accessCode is empty", "accessCode is empty", operator,
                        requestStartTime, tokenStartTime, authStartTime);
                return;
            }
            // Clears the stored number and timeend before the token is built, so they stay cleared
            // even if a later step fails.
            SdkPrefs.putString(context, "number", "");
            SdkPrefs.putLong(context, "timeend", 0L);
            String appId = SdkPrefs.getString(context, "appId", "");
            String accountFlag = SdkPrefs.getString(context, "accountFlag", "");
            JSONObject payload = new JSONObject();
            payload.put("ap", appId);
            payload.put("tk", token);
            payload.put("au", gwAuth);
            payload.put("dd", SdkPrefs.getString(context, "DID", ""));
            payload.put("ud", SdkPrefs.getString(context, "uuid", ""));
            payload.put("vs", "2.4.4.5");
            payload.put("tp", "0");
            // Only type "2" adds nlt=1; other types omit the key.
            if ("2".equals(tokenType)) {
                payload.put("nlt", "1");
            }
            String keyMaterial = SdkCrypto.md5Hex(encryptKey);
            // The first 16 characters of the digest string become the key and the remaining
            // characters become the IV.
            String key = keyMaterial.substring(0, 16);
            String iv = keyMaterial.substring(16);
            String encrypted = Base64.encodeToString(SdkCrypto.aesEncrypt(
                    payload.toString().getBytes("UTF-8"), key, iv), 11);
            JSONObject result = new JSONObject();
            // With accountFlag "1", type "1" and appId "X", the token is "A1X-" followed by the
            // encrypted text. Any other accountFlag gives "A1-" followed by the encrypted text.
            result.put("token", SdkStrings.isNotEmpty(accountFlag) && "1".equals(accountFlag) ?
                    "A" + tokenType + appId + "-" + encrypted : "A" + tokenType + "-" + encrypted);
            String resultJson = result.toString();
            String operatorName = AppConfig.operatorName;
            // Failures in this inner block are reported by the inner catch. They never reach the
            // outer catch.
            try {
                SdkPrefs.putBoolean(resultReporter.context, "preResult", true);
                // Returning the state to 1 lets the next startGetToken queue a task again.
                AppConfig.state.set(1);
                // Both elapsed values are measured from uptimeMillis, while requestStartTime is
                // passed on unchanged.
                long authElapsed = SystemClock.uptimeMillis() - authStartTime;
                long tokenElapsed = SystemClock.uptimeMillis() - tokenStartTime;
                SdkConnector.getInstance().submitResult(1000, 1000, resultJson, "获取token成功",
                        AppConfig.operatorName, 4, 4, 1, requestStartTime, tokenElapsed, authElapsed);
            } catch (Exception e) {
                e.printStackTrace();
                String failedOperatorName = AppConfig.operatorName;
                CheckReporter.report(1014, 1014, "getMobileNum--Exception_e=" + e.toString(),
                        e.getClass().getSimpleName(), operator, requestStartTime, tokenStartTime, authStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String operatorName = AppConfig.operatorName;
            CheckReporter.report(1014, 1014, "getMobileNum--Exception_e=" + e.toString(),
                    e.getClass().getSimpleName(), operator, requestStartTime, tokenStartTime, authStartTime);
        }
    }


}
