/*
 * Provides a lazily created singleton that opens the "shanyan_share_data" preferences file in
 * private mode. It keeps the file, one editor for it and the given context in static fields. As a
 * CacheProvider, it always returns EmptyCache.
 */
package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import cache.CacheProvider;
import cache.EmptyCache;
import cache.ResourceEncoder;
import listener.ConfigListener;
import param.ConfigParam;

/**
 * 本地配置文件管理
 * SharedPreferences 单例
 */
public final class PrefsManager implements ConfigListener, CacheProvider {
    public static volatile PrefsManager instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static Context appContext;

    public static SharedPreferences getPrefs() {
        SharedPreferences prefs = preferences;
        // Falls back to opening the file from appContext. getInstance must have run first,
        // otherwise appContext is null.
        return prefs == null ? appContext.getSharedPreferences("shanyan_share_data", 0) : prefs;
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    appContext = context;
                    instance = new PrefsManager();
                    preferences = context.getSharedPreferences("shanyan_share_data", 0);
                    // The single shared editor is created once, together with the instance.
                    editor = preferences.edit();
                }
            }
        }
        return instance;
    }

    @Override
    public ResourceEncoder getCache(ConfigParam configParam) {
        return EmptyCache.INSTANCE;
    }

}
