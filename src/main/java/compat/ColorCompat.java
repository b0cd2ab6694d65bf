package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads a colour resource for the context's theme.
 */
public final class ColorCompat {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
