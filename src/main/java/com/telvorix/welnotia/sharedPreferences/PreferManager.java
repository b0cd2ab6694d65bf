/*
 * Saves and reads the login token and the privacy-dialog flag through BasePreferHelper under fixed
 * keys.
 */
package com.telvorix.welnotia.sharedPreferences;

public class PreferManager {
    private static final String TOKEN = "token";
    private static final String NEED_POP_PRIVACY_DIALOG = "need_pop_privacy_dialog";
    
    public static void saveToken(String token) {
        BasePreferHelper.putString(TOKEN, token);
    }

    public static String getToken() {
        // Gives an empty string when no token has been saved.
        return BasePreferHelper.getString(TOKEN, "");
    }

    public static boolean getNeedPopPrivacyDialog() {
        // Defaults to true, so the dialog is requested until false is stored.
        return BasePreferHelper.getBoolean(NEED_POP_PRIVACY_DIALOG, true);
    }

    public static void setNeedPopPrivacyDialog(boolean needPop) {
        BasePreferHelper.putBoolean(NEED_POP_PRIVACY_DIALOG, needPop);
    }
}
