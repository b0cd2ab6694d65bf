package app.api;

import android.content.res.Resources;

import androidx.core.content.res.FontResourcesParserCompat;

import java.util.List;

import settings.AppSettings;

/**
 * The saved login token that every request carries, and the lazily made upload API.
 */
public final class TokenStore {
    public static volatile BabyPhotoApi babyPhotoApi;

    private TokenStore() {
    }

    public static void saveToken(String token) {
        AppSettings.getPreferences().edit().putString("token", token).apply();
    }

    public static void setToken(String token) {
        saveToken(token);
    }

    public static String getToken() {
        return AppSettings.getPreferences().getString("token", "");
    }

    /** The font provider certificates held in an array resource. */
    public static List<List<byte[]>> loadCertificates(Resources resources, int certificatesResId) {
        return FontResourcesParserCompat.readCerts(resources, certificatesResId);
    }
}
