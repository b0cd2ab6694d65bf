/*
 * Handles the CMCC SDK's token answer for three different callers, using kind to decide how target
 * is cast and what happens next. For kind 0, a valid token goes to LoginManager.sendAuthToken with
 * the switch code that loginCmcc stored. For kind 1, the token is built and reported through
 * AuthTokenManager, or a failure code is reported via CheckReporter, and the auth screen is then
 * closed. For kind 2, pre-fetch success or failure is recorded on a PerformanceTracker. Result
 * code 103000 counts as success in all three.
 */
package app.auth;

import com.cmic.gen.sdk.auth.GenTokenListener;

import util.CursorUtil;

import report.CheckReporter;


import org.json.JSONObject;

// Token listener shared by the CMCC flows; kind tells whether the target is a
// LoginManager (0), an AuthTokenManager (1) or a PerformanceTracker (2).
public final class TokenCallback implements GenTokenListener {
    /**
     * Not final, so it can change after construction; onGetTokenComplete reads it once per call.
     */
    public int kind;
    /**
     * Cast to LoginManager, AuthTokenManager or PerformanceTracker according to kind, so the two
     * must match.
     */
    public final Object target;


    @Override
    public final void onGetTokenComplete(int code, JSONObject data) {
        // The code argument is not consulted; every decision is made on the resultCode field
        // inside data.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                try {
                    if (data != null) {
                        if (data.has("token")) {
                            String token = data.optString("token");
                            int resultCode = data.optInt("resultCode");
                            // A non-empty token and resultCode 103000 are both needed. The token
                            // becomes the tk value, with no au, and the switch code stored by
                            // loginCmcc, "1" or "5", becomes the prefix.
                            if (!token.isEmpty() && resultCode == 103000) {
                                LoginManager owner = (LoginManager) target;
                                String switchCode = ((LoginManager) target).switchCode;
                                long startTime = ((LoginManager) target).startTime;
                                long startUptime = ((LoginManager) target).startUptime;
                                long timeoutBase = ((LoginManager) target).timeoutBase;
                                LoginManager.sendAuthToken(owner, token, "", switchCode);
                                break;
                            }
                            ((LoginManager) target).getClass();
                            data.toString();
                            app.auth2.SdkStrings.description(data);
                            String operator = ((LoginManager) target).operator;
                            long startTime = ((LoginManager) target).startTime;
                            long startUptime = ((LoginManager) target).startUptime;
                            long timeoutBase = ((LoginManager) target).timeoutBase;
                            throw null;
                        }
                        ((LoginManager) target).getClass();
                        data.toString();
                        app.auth2.SdkStrings.description(data);
                        String operator = ((LoginManager) target).operator;
                        long startTime = ((LoginManager) target).startTime;
                        long startUptime = ((LoginManager) target).startUptime;
                        long timeoutBase = ((LoginManager) target).timeoutBase;
                        throw null;
                    }
                    ((LoginManager) target).getClass();
                    String operator = ((LoginManager) target).operator;
                    long startTime = ((LoginManager) target).startTime;
                    long startUptime = ((LoginManager) target).startUptime;
                    long timeoutBase = ((LoginManager) target).timeoutBase;
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    String operatorName = AppConfig.operatorName;
                    ((LoginManager) target).getClass();
                    e.toString();
                    throw null;
                }
            case 1:
                try {
                    String operatorName = AppConfig.operatorName;
                    if (data != null) {
                        if (data.has("resultCode")) {
                            // Example: 102102 is reported under category 1007, and 200020 matches
                            // no branch, so nothing is reported. 103000 without a token field
                            // falls through to the last branch and is reported as 1003, like any
                            // other code.
                            int resultCode = data.optInt("resultCode");
                            // A token with 103000 is the only success. A token that fails the
                            // SdkStrings.isNotEmpty check is still reported, as 1003 with the real resultCode.
                            if (data.has("token") && resultCode == 103000) {
                                String token = data.optString("token");
                                if (app.auth2.SdkStrings.isNotEmpty(token)) {
                                    AuthTokenManager owner = (AuthTokenManager) target;
                                    int cmccSwitch = app.auth2.SdkPrefs.getInt(((AuthTokenManager) target).context, "cmccSwitch", 1);
                                    // A fresh uuid, the current time in milliseconds as text, is
                                    // saved on each successful token, replacing the previous
                                    // preference value that sendAuthToken sends as ud.
                                    String uuid = "" + System.currentTimeMillis();
                                    app.auth2.SdkPrefs.putString(((AuthTokenManager) target).context, "uuid", uuid);
                                    // Only cmccSwitch 1 gives "1"; any other stored value,
                                    // including 2, gives "5".
                                    String switchCode = 1 == cmccSwitch ? "1" : "5";
                                    String currentOperator = AppConfig.operatorName;
                                    long requestStartTime = ((AuthTokenManager) target).requestStartTime;
                                    long tokenStartTime = ((AuthTokenManager) target).tokenStartTime;
                                    owner.buildAndReportToken(switchCode, currentOperator, token, "", requestStartTime, tokenStartTime,
                                            ((AuthTokenManager) target).authStartTime);
                                } else {
                                    CheckReporter reporter = ((AuthTokenManager) target).resultReporter;
                                    String message = "loginAuth()" + data.toString();
                                    String detail = app.auth2.SdkStrings.failureDescription(data);
                                    String accessCode = ((AuthTokenManager) target).accessCode;
                                    long requestStartTime = ((AuthTokenManager) target).requestStartTime;
                                    long tokenStartTime = ((AuthTokenManager) target).tokenStartTime;
                                    long authStartTime = ((AuthTokenManager) target).authStartTime;
                                    reporter.getClass();
                                    CheckReporter.reportAuthFailure(1003, resultCode, message, detail, accessCode, requestStartTime,
                                            tokenStartTime, authStartTime);
                                }
                            } else if (resultCode == 102101 || resultCode == 102102 || resultCode == 102103
                                    || resultCode == 200025 || resultCode == 102507) {
                                CheckReporter reporter = ((AuthTokenManager) target).resultReporter;
                                String message = "loginAuth()" + data.toString();
                                String detail = app.auth2.SdkStrings.failureDescription(data);
                                String accessCode = ((AuthTokenManager) target).accessCode;
                                long requestStartTime = ((AuthTokenManager) target).requestStartTime;
                                long tokenStartTime = ((AuthTokenManager) target).tokenStartTime;
                                long authStartTime = ((AuthTokenManager) target).authStartTime;
                                reporter.getClass();
                                CheckReporter.reportAuthFailure(1007, resultCode, message, detail, accessCode, requestStartTime,
                                        tokenStartTime, authStartTime);
                            } else if (resultCode != 200020) {
                                CheckReporter reporter = ((AuthTokenManager) target).resultReporter;
                                String message = "loginAuth()" + data.toString();
                                String detail = app.auth2.SdkStrings.failureDescription(data);
                                String accessCode = ((AuthTokenManager) target).accessCode;
                                long requestStartTime = ((AuthTokenManager) target).requestStartTime;
                                long tokenStartTime = ((AuthTokenManager) target).tokenStartTime;
                                long authStartTime = ((AuthTokenManager) target).authStartTime;
                                reporter.getClass();
                                CheckReporter.reportAuthFailure(1003, resultCode, message, detail, accessCode, requestStartTime,
                                        tokenStartTime, authStartTime);
                            }
                        } else {
                            // Data that lacks a resultCode field is reported with 1003 in both
                            // code slots.
                            CheckReporter reporter = ((AuthTokenManager) target).resultReporter;
                            String message = "loginAuth()" + data.toString();
                            String detail = app.auth2.SdkStrings.failureDescription(data);
                            String accessCode = ((AuthTokenManager) target).accessCode;
                            long requestStartTime = ((AuthTokenManager) target).requestStartTime;
                            long tokenStartTime = ((AuthTokenManager) target).tokenStartTime;
                            long authStartTime = ((AuthTokenManager) target).authStartTime;
                            reporter.getClass();
                            CheckReporter.reportAuthFailure(1003, 1003, message, detail, accessCode, requestStartTime,
                                    tokenStartTime, authStartTime);
                        }
                    } else {
                        // A null data object is reported with fixed text instead of data's string
                        // form.
                        CheckReporter reporter = ((AuthTokenManager) target).resultReporter;
                        String accessCode = ((AuthTokenManager) target).accessCode;
                        long requestStartTime = ((AuthTokenManager) target).requestStartTime;
                        long tokenStartTime = ((AuthTokenManager) target).tokenStartTime;
                        long authStartTime = ((AuthTokenManager) target).authStartTime;
                        reporter.getClass();
                        CheckReporter.reportAuthFailure(1003, 1003, "jObj isEmpty", "jObj isEmpty", accessCode, requestStartTime,
                                tokenStartTime, authStartTime);
                    }
                    ((AuthTokenManager) target).authHelper.quitAuthActivity();
                } catch (Exception e) {
                    // Any exception, such as a JSON error or a failed cast, is reported as 1014
                    // with the exception's class name as detail, and the auth activity is closed
                    // here as well.
                    e.printStackTrace();
                    String operatorName = AppConfig.operatorName;
                    AuthTokenManager owner = (AuthTokenManager) target;
                    CheckReporter reporter = owner.resultReporter;
                    StringBuilder sb = new StringBuilder();
                    sb.append("mCMCCLoginMethod onGetTokenComplete Exception=");
                    String errorText = e.toString();
                    sb.append(errorText);
                    String message = sb.toString();
                    String simpleName = e.getClass().getSimpleName();
                    String accessCode = owner.accessCode;
                    long requestStartTime = owner.requestStartTime;
                    long tokenStartTime = owner.tokenStartTime;
                    long authStartTime = owner.authStartTime;
                    reporter.getClass();
                    CheckReporter.reportAuthFailure(1014, 1014, message, simpleName, accessCode, requestStartTime, tokenStartTime,
                            authStartTime);
                    owner.authHelper.quitAuthActivity();
                }
                break;
            // Handles kind 2 and any other value besides 0 and 1.
            default:
                try {
                    String operatorName = AppConfig.operatorName;
                    // Null data or data without resultCode is reported as 1023 in both slots; any
                    // resultCode other than 103000 is reported as 1023 with the real code.
                    if (data != null && data.has("resultCode")) {
                        int resultCode = data.optInt("resultCode");
                        if (resultCode == 103000) {
                            // On success, the global agreement content, title, link and operator
                            // name are set to the CMCC values before the success report, so later
                            // readers of AppConfig see CMCC.
                            AppConfig.agreementContent = CursorUtil.getContent();
                            AppConfig.agreementTitle = "中国移动认证服务条款";
                            AppConfig.agreementUrl = "https://wap.cmpassport.com/resources/html/contract.html";
                            AppConfig.operatorName = "CMCC";
                            // optString yields an empty string when securityphone is absent, so
                            // "number" is then stored empty.
                            app.auth2.SdkPrefs.putString(((PerformanceTracker) target).context, "number", data.optString("securityphone"));
                            ((PerformanceTracker) target).reporter
                                    .reportPhoneInfoSuccess("预取号成功", ((PerformanceTracker) target).sessionKey,
                                            ((PerformanceTracker) target).startTime, ((PerformanceTracker) target).startUptime,
                                            ((PerformanceTracker) target).timeoutBase);
                            // Example: with the default cmccPreFlag of 3600, timeend becomes the
                            // current time plus 3,600,000 ms, one hour after this success.
                            long preFlag = app.auth2.SdkPrefs.getLong(((PerformanceTracker) target).context, "cmccPreFlag", 3600L);
                            app.auth2.SdkPrefs.putLong(((PerformanceTracker) target).context, "timeend",
                                    preFlag * 1000L + System.currentTimeMillis());
                        } else {
                            ((PerformanceTracker) target).reporter
                                    .reportPhoneInfoFailure(1023, resultCode, "getPhoneInfo()" + data.toString(),
                                            app.auth2.SdkStrings.description(data), ((PerformanceTracker) target).sessionKey,
                                            ((PerformanceTracker) target).operator, ((PerformanceTracker) target).startTime,
                                            ((PerformanceTracker) target).startUptime, ((PerformanceTracker) target).timeoutBase);
                        }
                    } else {
                        ((PerformanceTracker) target).reporter
                                .reportPhoneInfoFailure(1023, 1023, "getPhoneInfo() jsonObject isEmpty", "jsonObject isEmpty",
                                        ((PerformanceTracker) target).sessionKey, ((PerformanceTracker) target).operator,
                                        ((PerformanceTracker) target).startTime, ((PerformanceTracker) target).startUptime,
                                        ((PerformanceTracker) target).timeoutBase);
                    }
                } catch (Exception e) {
                    // Exceptions are reported as 1014 with the exception's class name as detail
                    // instead of being rethrown.
                    e.printStackTrace();
                    String operatorName = AppConfig.operatorName;
                    PerformanceTracker owner = (PerformanceTracker) target;
                    owner.reporter.reportPhoneInfoFailure(1014, 1014,
                            "mOperatePreCMCC onGetTokenComplete Exception_e=" + e.toString(), e.getClass().getSimpleName(),
                            owner.sessionKey, owner.operator, owner.startTime, owner.startUptime, owner.timeoutBase);
                }
                break;
        }
    }

    /**
     * Used by LoginManager's constructor; kind 0 makes onGetTokenComplete treat target as a
     * LoginManager.
     */
    public TokenCallback(LoginManager owner) {
        this(0, owner);
    }

    /**
     * General form behind the three typed constructors; it does not check that target fits kind.
     */
    public TokenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 sends results to AuthTokenManager's token building and CheckReporter failure reports.
     */
    public TokenCallback(AuthTokenManager owner) {
        this(1, owner);
    }

    /**
     * Kind 2 sends results to PerformanceTracker's phone-info success and failure reports.
     */
    public TokenCallback(PerformanceTracker owner) {
        this(2, owner);
    }
}
