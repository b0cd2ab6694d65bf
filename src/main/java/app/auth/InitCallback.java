/*
 * Handles the reply to the init configuration request made for FallbackScheduler, and retries that
 * request once when it fails. The values that onSuccess writes to SdkPrefs are read elsewhere:
 * AuthTokenManager takes the cmcc app id and key, openLoginAuthTimeOut, appId and accountFlag from
 * them. onFailure uses owner.state as a one-shot flag. At 0 it sends the request again through a
 * new owner.holder with a fresh InitCallback, and otherwise it reports the failure. The request id
 * and three timestamps pass unchanged into every report and into the retry callback.
 */
package app.auth;

import android.content.Context;
import android.os.SystemClock;

import org.json.JSONObject;

import app.auth2.IntentSenderContract;
import callback.BaseCallback;
import app.auth2.SdkPrefs;
import app.auth2.SdkStrings;

/**
 * Handles the init configuration response. It checks retCode, stores the returned ids, keys, flags
 * and timeouts through SdkPrefs, starts IntentSenderContract and reports success.
 */
public final class InitCallback extends BaseCallback {
    /**
     * Supplies the context, reporter, request params, HTTP holder and retry state, which this
     * callback and its retry both use.
     */
    public final FallbackScheduler owner;
    public final int requestId;
    public final long startTime;
    /**
     * sendTime and endTime hold the constructor's loadStartTime and loadEndTime.
     */
    public final long sendTime;
    public final long endTime;

    public InitCallback(FallbackScheduler fallbackScheduler, int requestId, long startTime,
                        long loadStartTime, long loadEndTime) {
        super(4);
        this.owner = fallbackScheduler;
        this.requestId = requestId;
        this.startTime = startTime;
        this.sendTime = loadStartTime;
        this.endTime = loadEndTime;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            String operatorName = AppConfig.operatorName;
            if (SdkStrings.isNotEmpty(result)) {
                JSONObject json = new JSONObject(result);
                String retCode = json.optString("retCode");
                // retCode becomes the detail code. A missing or non-numeric retCode, for which
                // optString gives "" or text, makes parseInt throw, so that reply is reported as
                // 1014 by the catch instead of 1019.
                if (!"0".equals(retCode)) {
                    owner.reporter.reportError(1019, Integer.parseInt(retCode), result,
                            "retCode failed", requestId, startTime, sendTime, endTime);
                    return;
                }
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    String cmccAppid = data.optString("cmccAppid");
                    String cmccAppkey = data.optString("cmccAppkey");
                    String cuccAppid = data.optString("cuccAppid");
                    String cuccAppkey = data.optString("cuccAppkey");
                    String woClientId = data.optString("woClientId");
                    String woClientSecret = data.optString("woClientSecret");
                    String ctccAppid = data.optString("ctccAppid");
                    String ctccAppkey = data.optString("ctccAppkey");
                    String appId = data.optString("appId");
                    String reportFlag = data.optString("reportFlag");
                    String reportCount = data.optString("reportCount");
                    String reportMax = data.optString("reportMax");
                    String cmccPreFlag = data.optString("cmccPreFlag");
                    String cuccPreFlag = data.optString("cuccPreFlag");
                    String ctccPreFlag = data.optString("ctccPreFlag");
                    String initFlag = data.optString("initFlag");
                    String authPageFlag = data.optString("authPageFlag");
                    String preFailFlag = data.optString("preFailFlag");
                    String ispStatus = data.optString("ispStatus");
                    String accOff = data.optString("accOff");
                    String pks = data.optString("pks");
                    String cmccfn = data.optString("cmccfn");
                    String accountFlag = data.optString("accountFlag");
                    String ns = data.optString("ns");
                    String backrp = data.optString("backrp");
                    String rptDly = data.optString("rptDly");
                    // The credentials, encryptKey and initResult are written before the accOff
                    // check, so they are stored even when the account is then reported as
                    // disabled.
                    SdkPrefs.putLong(owner.context, "initTimestart",
                            SystemClock.uptimeMillis());
                    SdkPrefs.putString(owner.context, "cmccAppid", cmccAppid);
                    SdkPrefs.putString(owner.context, "cmccAppkey", cmccAppkey);
                    SdkPrefs.putString(owner.context, "ctccAppid", ctccAppid);
                    SdkPrefs.putString(owner.context, "ctccAppkey", ctccAppkey);
                    SdkPrefs.putString(owner.context, "cuccAppid", cuccAppid);
                    SdkPrefs.putString(owner.context, "cuccAppkey", cuccAppkey);
                    SdkPrefs.putString(owner.context, "woClientId", woClientId);
                    SdkPrefs.putString(owner.context, "woClientSecret", woClientSecret);
                    SdkPrefs.putString(owner.context, "appId", appId);
                    SdkPrefs.putString(owner.context, "encryptKey", data.optString("encryptKey"));
                    SdkPrefs.putBoolean(owner.context, "initResult", true);
                    // accOff is stored only when it is "1". This path returns before the timeouts,
                    // flags, switches and IntentSenderContract are handled.
                    if (SdkStrings.isNotEmpty(accOff) && "1".equals(accOff)) {
                        SdkPrefs.putString(owner.context, "accOff", accOff);
                        owner.reporter.reportError(1032, 1032, "用户被禁用", "check_error",
                                requestId, startTime, sendTime, endTime);
                        return;
                    }
                    // Each optional field overwrites its stored value only when SdkStrings.isNotEmpty accepts it.
                    // Otherwise the previously stored value stays.
                    if (SdkStrings.isNotEmpty(rptDly)) {
                        SdkPrefs.putString(owner.context, "rptDly", rptDly);
                    }
                    if (SdkStrings.isNotEmpty(backrp)) {
                        SdkPrefs.putString(owner.context, "backrp", backrp);
                    }
                    if (SdkStrings.isNotEmpty(ns)) {
                        SdkPrefs.putString(owner.context, "ns", ns);
                    }
                    if (SdkStrings.isNotEmpty(cmccfn)) {
                        SdkPrefs.putString(owner.context, "cmccfn", cmccfn);
                    }
                    if (SdkStrings.isNotEmpty(accountFlag)) {
                        SdkPrefs.putString(owner.context, "accountFlag", accountFlag);
                    }
                    String sto = data.optString("sto");
                    // sto must hold at least three comma-separated numbers. For "5,4,3",
                    // initTimeOut is 5 and, with OPEN_AUTH_TIME_OUT at -1, getPhoneInfoTimeOut is
                    // 4 and openLoginAuthTimeOut is 3, which AuthTokenManager.startLoginAuth turns
                    // into 3000 ms. "5,4" throws ArrayIndexOutOfBoundsException and ends in the
                    // 1014 report, and text without a comma stores nothing.
                    if (SdkStrings.isNotEmpty(sto) && sto.contains(",")) {
                        String[] parts = sto.split(",");
                        String initTimeOut = parts[0];
                        String phoneInfoTimeOut = parts[1];
                        String loginAuthTimeOut = parts[2];
                        SdkPrefs.putInt(owner.context, "initTimeOut",
                                Integer.parseInt(initTimeOut));
                        // Any OPEN_AUTH_TIME_OUT other than -1 replaces both server values, while
                        // initTimeOut still comes from the server.
                        if (AppConfig.OPEN_AUTH_TIME_OUT == -1) {
                            SdkPrefs.putInt(owner.context, "getPhoneInfoTimeOut",
                                    Integer.parseInt(phoneInfoTimeOut));
                            SdkPrefs.putInt(owner.context, "openLoginAuthTimeOut",
                                    Integer.parseInt(loginAuthTimeOut));
                        } else {
                            SdkPrefs.putInt(owner.context, "getPhoneInfoTimeOut",
                                    AppConfig.OPEN_AUTH_TIME_OUT);
                            SdkPrefs.putInt(owner.context, "openLoginAuthTimeOut",
                                    AppConfig.OPEN_AUTH_TIME_OUT);
                        }
                    }
                    // These flags are parsed as numbers. A non-numeric value throws, which skips
                    // every later store, including initFlag, pks and the switches, and gives a
                    // 1014 report.
                    if (SdkStrings.isNotEmpty(authPageFlag)) {
                        SdkPrefs.putLong(owner.context, "authPageFlag",
                                Long.parseLong(authPageFlag));
                    }
                    if (SdkStrings.isNotEmpty(reportFlag)) {
                        SdkPrefs.putLong(owner.context, "reportFlag",
                                Long.parseLong(reportFlag));
                    }
                    if (SdkStrings.isNotEmpty(reportCount)) {
                        SdkPrefs.putLong(owner.context, "reportCount",
                                Long.parseLong(reportCount));
                    }
                    if (SdkStrings.isNotEmpty(reportMax)) {
                        SdkPrefs.putInt(owner.context, "reportMax",
                                Integer.parseInt(reportMax));
                    }
                    if (SdkStrings.isNotEmpty(cmccPreFlag)) {
                        SdkPrefs.putLong(owner.context, "cmccPreFlag",
                                Long.parseLong(cmccPreFlag));
                    }
                    if (SdkStrings.isNotEmpty(cuccPreFlag)) {
                        SdkPrefs.putLong(owner.context, "cuccPreFlag",
                                Long.parseLong(cuccPreFlag));
                    }
                    if (SdkStrings.isNotEmpty(ctccPreFlag)) {
                        SdkPrefs.putLong(owner.context, "ctccPreFlag",
                                Long.parseLong(ctccPreFlag));
                    }
                    // initFlag is written on every pass that reaches this line: an empty value or
                    // "0" becomes 3600, and anything else is parsed.
                    if (SdkStrings.isEmpty(initFlag) || "0".equals(initFlag)) {
                        SdkPrefs.putLong(owner.context, "initFlag", 3600L);
                    } else {
                        SdkPrefs.putLong(owner.context, "initFlag",
                                Long.parseLong(initFlag));
                    }
                    if (SdkStrings.isNotEmpty(preFailFlag)) {
                        SdkPrefs.putLong(owner.context, "preFailFlag",
                                Long.parseLong(preFailFlag));
                    }
                    // When pks is absent or rejected by SdkStrings.isNotEmpty, the built-in value below is stored
                    // instead.
                    SdkPrefs.putString(owner.context, "pks",
                            SdkStrings.isNotEmpty(pks) ? pks :
                                    "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==");
                    // One digit per switch, in the order cmcc, cucc, ctcc, wo, and characters
                    // after the fourth are ignored. For "1101" with nothing saved yet, so that
                    // each saved switch reads as 1, ctcc changes from 1 to 0 and connect runs.
                    // connect runs before the new values are stored. A non-digit character throws
                    // and ends in the 1014 report.
                    if (SdkStrings.isNotEmpty(ispStatus) && ispStatus.length() >= 4) {
                        int cmccSwitch = Integer.parseInt(String.valueOf(ispStatus.charAt(0)));
                        int cuccSwitch = Integer.parseInt(String.valueOf(ispStatus.charAt(1)));
                        int ctccSwitch = Integer.parseInt(String.valueOf(ispStatus.charAt(2)));
                        int woSwitch = Integer.parseInt(String.valueOf(ispStatus.charAt(3)));
                        int savedCmccSwitch = SdkPrefs.getInt(owner.context, "cmccSwitch", 1);
                        int savedCuccSwitch = SdkPrefs.getInt(owner.context, "cuccSwitch", 1);
                        int savedCtccSwitch = SdkPrefs.getInt(owner.context, "ctccSwitch", 1);
                        int savedWoSwitch = SdkPrefs.getInt(owner.context, "woSwitch", 1);
                        if (savedCmccSwitch != cmccSwitch || savedCuccSwitch != cuccSwitch
                                || savedCtccSwitch != ctccSwitch || woSwitch != savedWoSwitch) {
                            SdkConnector.getInstance().connect(owner.context);
                        }
                        SdkPrefs.putInt(owner.context, "woSwitch", woSwitch);
                        SdkPrefs.putInt(owner.context, "cmccSwitch", cmccSwitch);
                        SdkPrefs.putInt(owner.context, "cuccSwitch", cuccSwitch);
                        SdkPrefs.putInt(owner.context, "ctccSwitch", ctccSwitch);
                    } else if (SdkStrings.isNotEmpty(ispStatus) && ispStatus.length() == 3) {
                        SdkPrefs.putInt(owner.context, "cmccSwitch",
                                Integer.parseInt(String.valueOf(ispStatus.charAt(0))));
                        SdkPrefs.putInt(owner.context, "cuccSwitch",
                                Integer.parseInt(String.valueOf(ispStatus.charAt(1))));
                        SdkPrefs.putInt(owner.context, "ctccSwitch",
                                Integer.parseInt(String.valueOf(ispStatus.charAt(2))));
                        SdkPrefs.putInt(owner.context, "woSwitch", 0);
                    }
                    // Created lazily with the same double-checked pattern as
                    // AuthTokenManager.getInstance.
                    if (IntentSenderContract.instance == null) {
                        synchronized (IntentSenderContract.class) {
                            if (IntentSenderContract.instance == null) {
                                IntentSenderContract.instance = new IntentSenderContract();
                            }
                        }
                    }
                    Context context = owner.context;
                    // Runs only after every value above is stored, and the success report follows
                    // it.
                    IntentSenderContract.instance.initIfAllowed(context, true, requestId, startTime,
                            sendTime, endTime);
                    owner.reporter.reportResult("初始化成功", requestId, startTime, sendTime, endTime);
                    return;
                }
                owner.reporter.reportError(1002, 1002, result, "data isEmpty", requestId,
                        startTime, sendTime, endTime);
                return;
            }
            owner.reporter.reportError(1019, 1019, "result isEmpty", "result isNotEmpty", requestId, startTime,
                    sendTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
            String operatorName = AppConfig.operatorName;
            owner.reporter.reportError(1014, 1014, "getOperatorData--Exception_e=" + e.toString(),
                    e.getClass().getSimpleName(), requestId, startTime, sendTime, endTime);
        }
    }

    @Override
    public final void onFailure(int code, String message) {
        // State 0 means that no retry has been sent yet.
        if (owner.state == 0) {
            String operatorName = AppConfig.operatorName;
            // The system property oneclick.initUrl, when set, replaces the built-in init URL.
            owner.holder = new SdkHttpRequest(owner.context,
                    System.getProperty("oneclick.initUrl", "https://api.example/flash/accountInit/v3"));
            "https://api.example/flash/accountInit/v3".substring(0, 15);
            // The state is set to 1 before sending, so a failure of the retry, which reaches the
            // new callback's onFailure, is reported instead of retried again.
            owner.state = 1;
            owner.holder.sendRequest(owner.params, new InitCallback(owner, requestId, startTime,
                    sendTime, endTime), false, "");
            return;
        }
        // On the second failure the callback's own code becomes the detail code under error 1007.
        owner.reporter.reportError(1007, code, "getOperatorInfo()__onFailure==" + message, message,
                requestId, startTime, sendTime, endTime);
    }
}
