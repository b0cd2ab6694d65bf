package com.telvorix.welnotia.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.telvorix.welnotia.app.BaseApplication;

/**
 * Screen measures, unit conversion, app file folders and small text helpers.
 */
public class CommonUtils {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns {width, height} of the screen in pixels.
     */
    public static int[] getScreenDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Path of the app's folder named dir in its external files area.
     */
    public static String getFileDir(String dir) {
        return BaseApplication.application.getExternalFilesDir(null).getAbsolutePath() + "/" + dir;
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself: "12.50" gives "12.5",
     * "12.0" gives "12".
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
