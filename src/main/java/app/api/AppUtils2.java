/*
 * Static helpers on an abstract class whose members are all static, grouped by concern: RSA
 * public-key parsing and hex-encoded cipher output, turning a drawable into a Glide
 * BitmapResource, theme color lookup, parent-activity lookup for up navigation, precomputed-text
 * parameters for a TextView, trace checks, color math, TextView baseline padding, and a
 * verification-code request. The PublicKey built by parsePublicKey is the kind encryptToHex takes.
 * getParentActivityIntent calls getParentActivityName twice, first for the source activity and
 * then for the parent it names. Shared mutable state is the lazily built AuthApi proxy, the cached
 * reflective Trace handle with its tag, and a per-thread scratch array for isLightColor.
 */
package app.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.Trace;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.google.android.material.resources.MaterialAttributes;

import app.auth2.Base64Codec;

import com.telvorix.welnotia.retrofit.request.RequestVerifyCodeByMobileRequest;
import com.telvorix.welnotia.retrofit.response.VoidResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.locks.Lock;

import javax.crypto.Cipher;

import network.RequestManager;
import network.ResultCallback;
import retrofit2.Call;

public abstract class AppUtils2 {

    /**
     * Runs the whole input through one RSA/ECB/PKCS1Padding doFinal with the given key, then
     * writes each output byte as two upper-case hex digits. Any exception, including data too long
     * for one RSA block, is printed and turns into the empty fallback string.
     */
    public static String encryptToHex(byte[] data, PublicKey publicKey) {
        String fallback = "";

        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(1, publicKey);
            byte[] encrypted = cipher.doFinal(data);
            int length = encrypted.length;
            StringBuffer buffer = new StringBuffer(length);
            byte[] bytes = encrypted;
            int count = encrypted.length;

            for(int index = 0; index < count; ++index) {
                byte value = bytes[index];
                // Masking with 255 turns the signed byte into 0 to 255, so -1 becomes ff rather
                // than ffffffff. A one-digit result such as 10 giving a gets a leading 0 below, so
                // it becomes 0A and every byte takes exactly two characters.
                String hex = Integer.toHexString(255 & value);
                if (hex.length() < 2) {
                    buffer.append(0);
                }

                String upperHex = hex.toUpperCase();
                buffer.append(upperHex);
            }

            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * The Base64 text is decoded by Base64Codec and read as an X.509-encoded RSA public key. The
     * three caught failures are rethrown as plain Exceptions carrying only a message, without the
     * original cause. Any other exception from decoding propagates unchanged.
     */
    public static PublicKey parsePublicKey(String encodedKey) throws Exception {
        try {
            byte[] keyBytes = Base64Codec.decode(encodedKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }


    /**
     * Its put does nothing, so a bitmap released through a resource that holds this pool is not
     * handed to any pool and stays with the drawable that owns it.
     */
    public static final BitmapPool fallbackTarget = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    /**
     * 将{@link Drawable}转换为Bitmap资源，其内部的{@link Bitmap}默认取{@link Drawable#getCurrent()}
     */
    public static BitmapResource toBitmapResource(BitmapPool pool, Drawable drawable, int width, int height) {
        // The current drawable decides the outcome. A BitmapDrawable lends its own bitmap, an
        // Animatable yields no bitmap, and any other drawable is drawn into a bitmap taken from
        // the pool.
        Drawable current = drawable.getCurrent();
        Bitmap bitmap = null;
        boolean recyclable = false;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            // Integer.MIN_VALUE is the size-original request named in the log text. It can only be
            // honoured on an axis where the drawable reports a positive intrinsic size; otherwise
            // a warning is logged and bitmap stays null.
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
            } else if (height == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
            } else {
                // Intrinsic size wins over the requested size on each axis. For example, intrinsic
                // 48 x -1 with a request of 100 x 200 gives a 48 x 200 bitmap.
                int targetWidth;
                if (current.getIntrinsicWidth() > 0) {
                    targetWidth = current.getIntrinsicWidth();
                } else {
                    targetWidth = width;
                }

                int targetHeight;
                if (current.getIntrinsicHeight() > 0) {
                    targetHeight = current.getIntrinsicHeight();
                } else {
                    targetHeight = height;
                }

                // The lock from TransformationUtils is held from pool.get through the drawing and
                // released in finally, so drawing here is serialised with other code that takes
                // the same lock.
                Lock lock = TransformationUtils.getBitmapDrawableLock();
                lock.lock();
                bitmap = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

                try {
                    Canvas canvas = new Canvas(bitmap);
                    // Setting bounds to the bitmap size makes the drawable fill it; otherwise it
                    // would draw at whatever bounds it already had.
                    current.setBounds(0, 0, targetWidth, targetHeight);
                    current.draw(canvas);
                    // Detaching the bitmap leaves the canvas with no reference to it once it is
                    // handed to the resource.
                    canvas.setBitmap((Bitmap) null);
                } finally {
                    lock.unlock();
                }
            }

            // 非动画Drawable的结果交由传入的pool回收
            recyclable = true;
        }

        // A bitmap drawn here came from the caller's pool and is released back to it. A
        // BitmapDrawable's bitmap gets the no-op pool, so it is never given away.
        BitmapPool resultPool = recyclable ? pool : fallbackTarget;
        return BitmapResource.obtain(bitmap, resultPool);
    }

    /**
     * Identical chars return true at once. Otherwise they can only match with ignoreCase: the
     * upper-case forms are compared, then the lower-case forms of those, which catches letters
     * whose upper cases differ but fold to the same lower case. For example, 'a' and 'A' both
     * become 'A', so the result is true.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upperFirst = Character.toUpperCase(first);
            char upperSecond = Character.toUpperCase(second);
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
        }
    }

    /**
     * Declared volatile so that a thread seeing it non-null in the unlocked first check also sees
     * the fully built proxy.
     */
    public static volatile AuthApi authApi;


    /**
     * Double-checked locking. The outer check skips the lock once the proxy exists, and the inner
     * check under the class lock stops two threads from both creating one.
     * RequestManager.getInstance().retrofit must be ready on the first call.
     */
    public static AuthApi getAuthApi() {
        if (AppUtils2.authApi == null) {
            synchronized (AppUtils2.class) {
                if (AppUtils2.authApi == null) {
                    RequestManager manager = RequestManager.getInstance();
                    AppUtils2.authApi = manager.retrofit.create(AuthApi.class);
                }
            }
        }

        return AppUtils2.authApi;
    }



    /**
     * 获取主题的颜色
     *
     * @param themeAttrId The theme attribute id for the color.
     * @return The color, or {@code def} if it could not be resolved.
     */
    @ColorInt
    public static int getThemeColor(Context context, int themeAttrId, @ColorInt int def) {
        // When the attribute points at a resource (resourceId is not 0), the color is loaded
        // through ContextCompat.getColor. Otherwise the attribute held an inline value and data is
        // the ARGB color. def is returned only when the theme does not resolve the attribute.
        TypedValue value = MaterialAttributes.resolve(context, themeAttrId);
        if (value != null) {
            int baseColor = value.resourceId;
            @ColorInt int color;

            if (baseColor != 0) {
                color = ContextCompat.getColor(context, baseColor);
            } else {
                color = value.data;
            }

            return color;
        } else {
            return def;
        }
    }

    @ColorInt
    public static int getViewThemeColor(View view, int themeAttrId) {
        Context context = view.getContext();
        // Unlike getThemeColor there is no default: an unresolved attribute makes
        // MaterialAttributes throw, and the view's class name is passed along for its error
        // message.
        TypedValue value = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), themeAttrId, view.getClass().getCanonicalName());
        int baseColor = value.resourceId;
        @ColorInt int color;

        if (baseColor != 0) {
            color = ContextCompat.getColor(context, baseColor);
        } else {
            color = value.data;
        }

        return color;
    }


    /**
     * Get a navigation intent for the given activity. This intent can be used to re-create
     * the logical parent activity hierarchy in the task backstack by using
     * TaskStackBuilder or to simply navigate back to the parent by calling
     * finish().
     *
     * @param sourceActivity Activity to fetch a parent intent for
     * @return a new Intent targeting the defined parent of the given Activity
     */
    public static Intent getParentActivityIntent(@NonNull Activity sourceActivity) {
        // The platform lookup is tried first. The manifest meta-data path below runs only when it
        // returns null.
        Intent result = sourceActivity.getParentActivityIntent();
        if (result != null) {
            return result;
        }

        // Try to find it in the meta-data.
        String parentName;
        try {
            parentName = getParentActivityName(sourceActivity, sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the source activity's own entry is treated as a caller error and
            // rethrown unchecked.
            throw new IllegalArgumentException(e);
        }

        if (parentName == null) { // No parent declared.
            return null;
        }

        // The parent name is resolved against the source activity's package to form the target
        // component.
        ComponentName target = new ComponentName(sourceActivity, parentName);

        try {
            if (getParentActivityName(sourceActivity, target) == null) {
                // The parent does not declare a parent, so we'll return
                // an intent without the component name set so that the
                // correct activity is selected from those available.
                return Intent.makeMainActivity(target);
            } else {
                // When the parent declares its own parent, the intent targets it explicitly by
                // component.
                return new Intent().setComponent(target);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A declared parent that the package manager cannot find yields null rather than an
            // exception, unlike a missing source activity above.
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName +
                    "' in manifest");
            return null;
        }
    }

    /**
     * Obtain the string naming the parent activity's class name as defined in the
     * manifest metadata under the key
     * {@code android.support.PARENT_ACTIVITY} or
     * the <code>android:parentActivityName</code> attribute.
     * This value may be used to determine the target of a 'navigate up' action.
     * Note that if a parent activity is defined in the manifest
     * using {@code android.support.PARENT_ACTIVITY},
     * the class name specified will be resolved using the package of the child activity's
     * component. The rest of a parent activity's name must match the manifest
     * exactly. If a parent activity shares the exact full class name prefix
     * of its child activity, you may use a single dot to denote that the parent
     * activity shares the child's package, as is the case with class names in
     * {@link Intent}.
     *
     * @param context     The authority on the defining package to use
     * @param componentName The component of the current activity
     * @return the string described above or null if not declared
     */
    public static String getParentActivityName(@NonNull Context context,
                                                @NonNull ComponentName componentName) throws PackageManager.NameNotFoundException {
        final PackageManager pm = context.getPackageManager();
        ActivityInfo info;

        // The flag value passed to getActivityInfo is chosen by SDK level. Whatever it holds, the
        // code below reads only parentActivityName and metaData from the result.
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            flags = 269222528;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            flags = 787072;
        } else {
            flags = 640;
        }

        // Throws NameNotFoundException for an unknown component. getParentActivityIntent rethrows
        // that for the source activity but logs it and returns null for the parent.
        info = pm.getActivityInfo(componentName, flags);

        // The manifest attribute takes priority over the meta-data key.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }
        if (info.metaData == null) {
            return null;
        }
        final String parentActivity =
                info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // For example, package a.b with meta-data value .Parent gives a.b.Parent. A value without
        // the leading dot is returned unchanged.
        if (parentActivity.charAt(0) == '.') {
            // Relative to the current package
            return context.getPackageName() + parentActivity;
        }
        return parentActivity;
    }


    /**
     * From API 28 the view's own text metrics params are wrapped as they are. Below that, the
     * params are rebuilt from a copy of the view's paint, its break strategy and hyphenation
     * frequency, and a direction heuristic picked by the branches below.
     */
    public static PrecomputedTextCompat.Params createTextParams(TextView view) {
        if (Build.VERSION.SDK_INT >= 28) {
            return new PrecomputedTextCompat.Params(view.getTextMetricsParams());
        } else {
            // Copying the paint keeps later changes to the view's paint from altering these
            // params.
            TextPaint paint = new TextPaint(view.getPaint());
            TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            int breakStrategy = view.getBreakStrategy();
            int hyphenationFrequency = view.getHyphenationFrequency();
            boolean rtlLayout = false;
            // Password-transformed text gets LTR in the final else. For other views, inputs whose
            // input type masked with 15 equals 3 take the digit branch; the rest use the view's
            // text direction.
            if (!(view.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                if (Build.VERSION.SDK_INT < 28 || (view.getInputType() & 15) != 3) {
                    // Layout direction 1 selects the RTL variant of the first-strong fallback used
                    // in the default case below.
                    if (view.getLayoutDirection() == 1) {
                        rtlLayout = true;
                    }

                    byte direction;
                    // View text-direction values 2 to 7 are shifted down to 1 to 6, and any other
                    // value becomes 0. For example, 4 becomes 3, which selects RTL in the next
                    // switch.
                    switch (view.getTextDirection()) {
                        case 2:
                            direction = 1;
                            break;
                        case 3:
                            direction = 2;
                            break;
                        case 4:
                            direction = 3;
                            break;
                        case 5:
                            direction = 4;
                            break;
                        case 6:
                            direction = 5;
                            break;
                        case 7:
                            direction = 6;
                            break;
                        default:
                            direction = 0;
                    }

                    switch (direction) {
                        // Direction 0, reached for any value outside 2 to 7, falls back to
                        // first-strong: RTL when rtlLayout was set, LTR otherwise.
                        default:
                            if (rtlLayout) {
                                heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            } else {
                                heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                            }
                            break;
                        case 1:
                            heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                            break;
                        case 2:
                            heuristic = TextDirectionHeuristics.LTR;
                            break;
                        case 3:
                            heuristic = TextDirectionHeuristics.RTL;
                            break;
                        case 4:
                            heuristic = TextDirectionHeuristics.LOCALE;
                            break;
                        case 5:
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                            break;
                        case 6:
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            break;
                    }
                } else {
                    // 电话号码输入：按本地数字字符的方向决定
                    byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(view.getTextLocale()).getDigitStrings()[0].codePointAt(0));
                    // Only the first code point of the locale's first digit string is examined.
                    // Directionality 1 or 2 gives RTL; every other value gives LTR.
                    if (directionality != 1 && directionality != 2) {
                        heuristic = TextDirectionHeuristics.LTR;
                    } else {
                        heuristic = TextDirectionHeuristics.RTL;
                    }
                }
            } else {
                heuristic = TextDirectionHeuristics.LTR;
            }

            return new PrecomputedTextCompat.Params.Builder(paint).setTextDirection(heuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
        }
    }


    /**
     * Cached reflective handle. Once it is set, isTraceEnabled stops trying Trace.isEnabled and
     * goes through reflection on every call.
     */
    public static Method isTagEnabledMethod;

    /**
     * Read from Trace.TRACE_TAG_APP just before the method lookup and passed as the only argument
     * to the cached method.
     */
    public static long traceTagApp;

    /**
     * @return 优先使用Trace.isEnabled()；不可用时通过反射调用isTagEnabled，失败时返回false.
     */
    public static boolean isTraceEnabled() {
        // Trace.isEnabled is tried only while no reflective method is cached. NoSuchMethodError or
        // NoClassDefFoundError on platforms lacking it fall through to the reflective path instead
        // of propagating.
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError ignored) {
        } catch (NoClassDefFoundError ignored) {
        }

        boolean result = false;

        try {
            if (isTagEnabledMethod == null) {
                // The field and method are looked up once and kept in the static fields, so later
                // calls only pay for invoke.
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong((Object) null);
                isTagEnabledMethod =
                        Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
            }

            result = (Boolean)isTagEnabledMethod.invoke((Object) null, new Object[]{traceTagApp});
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself is unwrapped: rethrown as-is if
            // unchecked, else wrapped in RuntimeException. Lookup or access failures are only
            // logged, and the result stays false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    throw new RuntimeException(cause);
                }
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            }
        }

        return result;
    }

    @ColorInt
    public static int applyAlpha(@ColorInt int backgroundColor, float overlayAlpha, @ColorInt int overlayColor) {
        // The overlay's own alpha is scaled by overlayAlpha and rounded, then that overlay is
        // composited over backgroundColor. For example, overlay alpha 255 with overlayAlpha 0.12
        // gives round(30.6) = 31.
        int alpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        int overlay = ColorUtils.setAlphaComponent(overlayColor, alpha);
        int composite = ColorUtils.compositeColors(overlay, backgroundColor);
        return composite;
    }



    public static final float[][] rgbToLmsMatrix =
            new float[][] { { 0.401288f, 0.650173f, -0.051461f },
                    { -0.250268f, 1.204414f, 0.045854f },
                    { -0.002079f, 0.048952f, 0.953127f } };

    public static final float[][] lmsToRgbMatrix =
            new float[][] {
                    { 1.8620678f, -1.0112547f, 0.14918678f },
                    { 0.38752654f, 0.62144744f, -0.00897398f },
                    { -0.01584150f, -0.03412294f, 1.0499644f }
            };

    public static final float[] whitePoint = new float[] { 95.047f, 100f,
            108.883f };

    /**
     * Its middle row holds the same red, green and blue weights that isLightColor uses for Y.
     */
    public static final float[][] rgbToXyzMatrix = new float[][] {
            { 0.41233894f, 0.35762063f, 0.18051042f },
            { 0.2126f, 0.7152f, 0.0722f },
            { 0.01932141f, 0.11916382f, 0.9503448f } };

    /**
     * Takes a single 0 to 255 channel value, not a packed color. It is divided by 255, linearised
     * with the sRGB piecewise curve and scaled to 0 to 100. For example, 255 gives 100; 10 gives
     * 10/255 ≈ 0.0392, under 0.04045, so 0.0392/12.92 ≈ 0.0030, scaled to about 0.30.
     */
    public static float channelToLinear(@ColorInt int argb) {
        float c = (float) argb / 255f;
        if (c <= 0.04045f) {
            c /= 12.92f;
        } else {
            c = (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
        }
        c *= 100f;
        return c;
    }

    public static final int[] colorLevels = new int[] { 0, 100, 105, 106,
            110, 120, 130, 140, 143, 145, 150, 200, 201 };

    /**
     * L* = 50 对应的Y值
     */
    public static float getLightnessThreshold() {
        // (50 + 16) / 116 ≈ 0.5690, which cubed is ≈ 0.1842, so the method returns about 18.42 on
        // the 0 to 100 Y scale.
        double limitedCieY = (50 + 16) / 116.0;
        double cieY = Math.pow(limitedCieY, 3.0);
        return (float) cieY * 100f;
    }


    /**
     * Check if a color is light or dark.
     *
     * @param color The color to check.
     *
     * @return true if the color is light, false if the color is dark or 0.
     */
    public static final ThreadLocal<double[]> xyzScratch = new ThreadLocal<>();

    /**
     * Color 0 short-circuits to false, and alpha is never read. Otherwise each channel is
     * linearised and weighted into X, Y and Z on a 0 to 100 scale, and the color counts as light
     * when Y exceeds 50. For example, grey 0x808080 gives 128/255 ≈ 0.502, linear ≈ 0.216 and Y ≈
     * 21.6, so false; white gives Y = 100, so true.
     */
    public static boolean isLightColor(@ColorInt int color) {
        if (color != 0) {
            // Each thread gets one three-element array, created on first use and overwritten by
            // every later call, so calls on different threads never share it.
            ThreadLocal tempArray = xyzScratch;
            double[] xyz = (double[]) tempArray.get();
            if (xyz == null) {
                xyz = new double[3];
                tempArray.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // sRGB转线性后换算为XYZ，以Y判断亮度
            double sr = red / 255.0;
            double linearRed = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
            double sg = green / 255.0;
            double linearGreen = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
            double sb = blue / 255.0;
            double linearBlue = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
            xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            return xyz[1] / 100d > 0.5;
        }
        return false;
    }









    /**
     * The comparison is exact and case-sensitive, so only upper-case GET and HEAD return false.
     * Lower-case get returns true, and a null method throws NullPointerException.
     */
    public static boolean hasRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }



    // 请求发送手机验证码
    public static void requestVerifyCode(String mobile, String countryIso, String countryCode, String tag, ResultCallback callback) {
        // Builds the request from the mobile number and both country values, then hands the call
        // to RequestManager.enqueue wrapped in an ApiCallbackDispatcher with mode 4. tag is passed
        // through unchanged, and the outcome reaches callback through that dispatcher.
        AuthApi api = getAuthApi();
        Call<VoidResponse> call = api.requestVerifyCodeByMobile(new RequestVerifyCodeByMobileRequest(mobile,countryIso,countryCode));
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(callback,4),tag);
    }

    /**
     * Sets the text height to make the baseline of text appear at the specified distance
     * from the top of the TextView's content area, measured in pixels.
     */
    public static void setLineHeightTop(@NonNull TextView textView,@Px int textHeightTopPx) {
        // From API 28 the platform setter does the work. Below it, the top padding is set so the
        // first baseline lands at the requested distance. Metrics above the baseline are negative,
        // so with ascent -20 and a request of 30 the padding becomes 30 + (-20) = 10. top replaces
        // ascent when font padding is included, and a request not larger than that magnitude
        // leaves padding untouched.
        AppUtil.requireNonNegative(textHeightTopPx);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setFirstBaselineToTopHeight(textHeightTopPx);
        } else {
            // 计算文字顶部
            final Paint.FontMetricsInt fme = textView.getPaint().getFontMetricsInt();
            final int textTop = textView.getIncludeFontPadding() ? fme.top : fme.ascent;
            if (textHeightTopPx > Math.abs(textTop)) {
                textView.setPadding(
                        textView.getPaddingLeft(),
                        textHeightTopPx + textTop,
                        textView.getPaddingRight(),
                        textView.getPaddingBottom()
                );
            }
        }
    }

    /**
     * Sets the text height to make the bottom edge of the last line of text appear at the
     * specified distance from the bottom of the TextView's content area, measured in pixels.
     */
    public static void setLineHeightBottom(@NonNull TextView textView, @Px int textHeightBottomPx) {
        // Works by padding alone on every API level. With descent 6 and a request of 20 the bottom
        // padding becomes 20 - 6 = 14. bottom replaces descent when font padding is included, and
        // a request not larger than that metric leaves padding unchanged.
        AppUtil.requireNonNegative(textHeightBottomPx);
        // 计算文字底部
        final Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        final int textBottom = textView.getIncludeFontPadding() ? fm.bottom : fm.descent;
        if (textHeightBottomPx > Math.abs(textBottom)) {
            textView.setPadding(
                    textView.getPaddingLeft(),
                    textView.getPaddingTop(),
                    textView.getPaddingRight(),
                    textHeightBottomPx - textBottom
            );
        }
    }


    /**
     * Delegates to TextViewCompat to wrap the selection action-mode callback for this text view;
     * unwrapCallback below hands back what was wrapped.
     */
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, @NonNull TextView textView) {
        return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback);
    }

    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }



}
