package app.auth;

import app.auth2.SdkPrefs;

import report.CheckReporter;

/**
 * The token request (process 4), on the SDK's executor. After a China Mobile pre-login the token comes
 * from its login auth (TokenCallback kind 1); otherwise from the pre-login's access code, whose first
 * character is its type.
 */
public final class TokenTask implements Runnable {
    public final AuthTokenManager owner;
    public final long requestStartTime;
    public final long tokenStartTime;
    public final long authStartTime;

    public TokenTask(AuthTokenManager owner, long requestStartTime, long tokenStartTime, long authStartTime) {
        this.owner = owner;
        this.requestStartTime = requestStartTime;
        this.tokenStartTime = tokenStartTime;
        this.authStartTime = authStartTime;
    }

    @Override
    public void run() {
        try {
            // The token is sealed with the key the init reply issued.
            owner.encryptKey = SdkPrefs.getString(owner.context, "encryptKey", "");
            if ("CMCC".equals(AppConfig.operatorName)) {
                owner.startLoginAuth(owner.accessCode, requestStartTime, tokenStartTime, authStartTime);
            } else {
                AuthTokenManager.requestToken(owner, owner.accessCode, AppConfig.operatorName, requestStartTime,
                        tokenStartTime, authStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CheckReporter.report(1014, 1014, "startGetToken--Exception_e=" + e, e.getClass().getSimpleName(),
                    AppConfig.operatorName, requestStartTime, tokenStartTime, authStartTime);
        }
    }
}
