package app.shadow;

import android.content.Context;
import android.graphics.Color;

import com.bumptech.glide.b_2;

import app.api.AppUtils2;
import graphics.ColorMixer;

/**
 * Shades colors equal to the themed target color by an amount that grows with the offset,
 * and blends a faint highlight color on top when one is set.
 */
public final class ShadowColorizer {
    /** Alpha given to the highlight color before it is blended over the result. */
    public static final int SHADOW_SPREAD = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int shadowColor;
    public final int highlightColor;
    public final int targetColor;
    public final float density;

    public ShadowColorizer(Context context) {
        this.enabled = b_2.y(context, 2130968978, false);
        this.shadowColor = AppUtils2.getThemeColor(context, 2130968977, 0);
        this.highlightColor = AppUtils2.getThemeColor(context, 2130968976, 0);
        this.targetColor = AppUtils2.getThemeColor(context, 2130968850, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int applyShadow(float offset, int color) {
        // Only colors that equal targetColor once made opaque are shaded. Others, or everything
        // when disabled, are returned unchanged.
        if (!enabled || ColorMixer.withAlpha(color, 255) != targetColor) {
            return color;
        }
        float scale = 0f;
        // A zero or negative density or offset leaves scale at 0. Example: offset 3 at density 1
        // gives log1p(3) = 1.386, times 4.5 plus 2 is 8.24, so scale is 0.0824.
        if (!(density <= 0f) && !(offset <= 0f)) {
            // (log1p(offset / density) * 4.5 + 2) / 100, capped at 1
            scale = Math.min(((float) Math.log1p(offset / density) * 4.5f + 2f) / 100f, 1f);
        }
        int alpha = Color.alpha(color);
        int result = AppUtils2.applyAlpha(ColorMixer.withAlpha(color, 255), scale, shadowColor);
        // The highlight is blended only when shading happened and a highlight color is set.
        if (scale > 0 && highlightColor != 0) {
            int hue = ColorMixer.withAlpha(highlightColor, SHADOW_SPREAD);
            result = ColorMixer.blend(hue, result);
        }
        // Restores the input's original alpha on the shaded result.
        return ColorMixer.withAlpha(result, alpha);
    }
}
