/*
 * Builds and maintains a button's background as a RippleDrawable. Its content is an InsetDrawable
 * around a two-layer LayerDrawable, and its mask is a white shape. The public fields hold the
 * style inputs (shape, insets, tints, corner radius, elevation), and updateBackground assembles
 * the whole stack from them. getShapeDrawable and getStrokeDrawable dig layers back out of the
 * stack. setShapeAppearance, updateTintColors and updateInsets push later changes into that stack,
 * so each of them only affects layers once updateBackground has run.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import shape.MaterialShapeDrawable;
import shape.MaterialShapeDrawableState;
import shape.ShapeAppearanceModel;
import shape.StrokeDrawable;

import app.api.AppUtils2;

import views.RelativePadding;
import views.ViewRegistry;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;

    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;
    public boolean checkable;
    public boolean useThemeColor = false;
    /**
     * While true, updateInsets changes padding but does not rebuild the background.
     */
    public boolean backgroundSet = false;
    public boolean toggled = false;
    public boolean shapeEnabled = true;

    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    /**
     * Root of the built stack; null until updateBackground runs, and every layer getter returns
     * null while it is null.
     */
    public RippleDrawable rippleDrawable;
    public MaterialShapeDrawable rippleMask;
    public int cornerRadius;
    public int elevation;
    public int strokeWidth;

    public MaterialButtonHelper(MaterialButton  button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final StrokeDrawable getStrokeDrawable() {
        LayerDrawable layerDrawable2 = this.rippleDrawable;
        // Null unless the ripple has more than one layer; with three or more layers the stroke is
        // read from index 2, otherwise from index 1.
        if (layerDrawable2 == null || this.rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (StrokeDrawable) this.rippleDrawable.getDrawable(2);
        }
        return (StrokeDrawable) this.rippleDrawable.getDrawable(1);
    }

    public final MaterialShapeDrawable getShapeDrawable(boolean z) {
        LayerDrawable layerDrawable2 = this.rippleDrawable;
        if (layerDrawable2 == null || this.rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Walks ripple layer 0, then the InsetDrawable, then the LayerDrawable: true selects layer
        // 0 (the surface shape built second in updateBackground), false selects layer 1 (the
        // tinted main shape).
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }


    /**
     * The model is stored before the layers are updated, so a later updateBackground also uses it;
     * layers that do not exist yet are skipped.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getStrokeDrawable() != null) {
            getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Takes the new top and bottom insets, rebuilds the background unless it was set externally,
     * then shifts vertical padding by each inset's change so content stays the same distance from
     * the inset edge.
     */
    public final void updateInsets(int i, int i2) {
        WeakHashMap weakHashMap = ViewRegistry.map;
        int f = RelativePadding.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int e = RelativePadding.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        if (!this.backgroundSet) {
            updateBackground();
        }
        // Example: paddingTop 10, old insetTop 4, new insetTop 6 gives top padding 10 + 6 - 4 =
        // 12; start and end padding are kept unchanged.
        RelativePadding.setPaddingRelative(button, f, (paddingTop + i) - i3, e, (i2 + paddingBottom) - i4);
    }

    /**
     * Creates new drawables on every call, replacing the previous stack, so changes applied
     * earlier to the old layers are lost.
     */
    public final void updateBackground() {
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        shapeDrawable.initializeElevationOverlay(button.getContext());
        tint.DrawableTint.setTintList(shapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            tint.DrawableTint.setTintMode(shapeDrawable, mode);
        }
        float f = this.cornerRadius;
        ColorStateList colorStateList = this.strokeColor;
        // The corner radius is written straight into the shared drawable state, so invalidateSelf
        // is needed to redraw with it.
        shapeDrawable.drawableState.cornerRadius = f;
        shapeDrawable.invalidateSelf();
        MaterialShapeDrawableState materialShapeDrawableState = shapeDrawable.drawableState;
        // strokeColor goes into the state's tintList; onStateChange runs only when the reference
        // actually changes, to avoid redundant state work.
        if (materialShapeDrawableState.tintList != colorStateList) {
            materialShapeDrawableState.tintList = colorStateList;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        // The surface layer starts transparent; with useThemeColor it takes a color resolved from
        // the button's theme, otherwise 0 (transparent).
        materialShapeDrawable2.setTint(0);
        float f2 = this.cornerRadius;
        int i = 0;
        if (this.useThemeColor) {
            i = AppUtils2.getViewThemeColor(button, 2130968850);
        }
        materialShapeDrawable2.drawableState.cornerRadius = f2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(i);
        MaterialShapeDrawableState materialShapeDrawableState2 = materialShapeDrawable2.drawableState;
        if (materialShapeDrawableState2.tintList != valueOf) {
            materialShapeDrawableState2.tintList = valueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        this.rippleMask = new MaterialShapeDrawable(this.shapeAppearance);
        // -1 is opaque white as an ARGB int, so the mask covers the whole shape and the ripple is
        // clipped to its outline.
        tint.DrawableTint.setTint(this.rippleMask, -1);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, shapeDrawable});
        ColorStateList a = ripple.RippleColors.toRippleColor(this.rippleColor);
        MaterialButton materialButton = button;
        // The InsetDrawable applies the four insets to the ripple content, so shapes are drawn
        // inside them while the view keeps its full bounds.
        RippleDrawable rippleDrawable2 = new RippleDrawable(a, new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        this.rippleDrawable = rippleDrawable2;
        materialButton.setInternalBackground(rippleDrawable2);
        // getShapeDrawable reads from this.rippleDrawable, so it must run after the field is
        // assigned above.
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(false);
        if (shapeDrawable2 != null) {
            shapeDrawable2.setElevation(this.elevation);
            shapeDrawable2.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies corner radius and colors to the existing layers without rebuilding the stack; does
     * nothing if no background has been built, and the surface layer is only updated when the main
     * layer exists.
     */
    public final void updateTintColors() {
        int i = 0;
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.strokeColor;
            shapeDrawable.drawableState.cornerRadius = f;
            shapeDrawable.invalidateSelf();
            MaterialShapeDrawableState materialShapeDrawableState = shapeDrawable.drawableState;
            if (materialShapeDrawableState.tintList != colorStateList) {
                materialShapeDrawableState.tintList = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                float f2 = this.cornerRadius;
                if (this.useThemeColor) {
                    // Same color choice as in updateBackground: transparent unless useThemeColor.
                    i = AppUtils2.getViewThemeColor(this.button, 2130968850);
                }
                shapeDrawable2.drawableState.cornerRadius = f2;
                shapeDrawable2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(i);
                MaterialShapeDrawableState materialShapeDrawableState2 = shapeDrawable2.drawableState;
                if (materialShapeDrawableState2.tintList != valueOf) {
                    materialShapeDrawableState2.tintList = valueOf;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }
}
