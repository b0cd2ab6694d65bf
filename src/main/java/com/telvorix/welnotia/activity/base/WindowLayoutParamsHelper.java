/*
 * Sets layoutInDisplayCutoutMode from an API 28 class; BaseActivity calls it only behind an SDK 28
 * check.
 */
package com.telvorix.welnotia.activity.base;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.P)
public final class WindowLayoutParamsHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }
}
