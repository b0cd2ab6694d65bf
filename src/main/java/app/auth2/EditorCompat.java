/*
 * Looks up SharedPreferences.Editor.apply once by reflection when the class loads. applyOrCommit
 * invokes apply through that lookup. It falls back to commit() when the lookup failed or the
 * invocation threw.
 */
package app.auth2;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

/**
 * SharedPreferences.Editor 的兼容处理：
 * 有 apply() 时用 apply()，否则用 commit()
 */
public abstract class EditorCompat {
    public static final Method applyMethod;

    static {
        Method method = null;
        try {
            method = SharedPreferences.Editor.class.getMethod("apply");
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyMethod = method;
    }

    public static void applyOrCommit(SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when apply was not found or its invocation failed.
        editor.commit();
    }
}
