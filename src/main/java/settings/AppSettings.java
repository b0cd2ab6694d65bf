package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvorix.welnotia.app.BaseApplication;

/**
 * The app's preferences: the login token ("token") and the privacy-consent flag
 * ("need_pop_privacy_dialog").
 */
public final class AppSettings {
    public static final String FILE_NAME = "app_settings";

    private AppSettings() {
    }

    public static SharedPreferences getPreferences() {
        return BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
