/*
 * Static view and platform helpers. Theme enforcement reads the view's attributes and throws
 * IllegalArgumentException when the theme lacks AppCompat or Material attributes or a text
 * appearance; obtainValidatedAttributes runs these checks before returning the real attributes.
 * Other helpers combine a permission check with an app-op check, save a bitmap and broadcast a
 * media scan, suppress layout, and wrap a context in a themed wrapper. A lazily built LoraApi
 * proxy backs two list requests whose callbacks are wrapped in ApiCallbackDispatcher.
 */
package app.api;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.AppOpsManagerCompat;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.LoraInfoListResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import retrofit2.Call;

import network.RequestManager;
import network.ResultCallback;

public abstract class ViewHelper {

    /**
     * Index order matters: wrapContextWithStyle reads index 0 as the style to apply and uses index
     * 1 only when index 0 is unset.
     */
    public static final int[] wrapperThemeAttrs = {
            android.R.attr.theme, 2130969684
    };

    /**
     * Read at index 0 in wrapContextWithStyle as the theme resource the context is wrapped with.
     */
    public static final int[] contextStyleAttrs = { 2130969336 };

    public static final int[] appCompatThemeAttrs = {2130968837};
    public static final int[] materialThemeAttrs = {2130968844};

    /**
     * Volatile for the double-checked creation in getLoraApi.
     */
    public static volatile LoraApi loraApi;

    /**
     * Sends an empty VoidRequest. The callback is wrapped in an ApiCallbackDispatcher with 16,
     * while requestLoraCategories passes 15, and that number is the only difference between the
     * two wrappers.
     */
    public static void requestLoraList(String tag, ResultCallback callback) {
        Call<LoraInfoListResponse> call = ViewHelper.getLoraApi().listLoraInfo(new VoidRequest());
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(callback,16),tag);
    }

    public static void requestLoraCategories(String tag, ResultCallback callback) {
        Call<LoraInfoListResponse> call = ViewHelper.getLoraApi().listLoraCategories(new VoidRequest());
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(callback,15),tag);
    }

    /**
     * The simple name falls back to the part after the last dot when getSimpleName is empty, as
     * for anonymous classes; "a.b.Foo$1" gives "Foo$1", and a name with no dot is used whole. A
     * "{" and the hex identity hash follow, with no closing brace. null appends "null".
     */
    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        if (!(simpleName.length() > 0)) {
            String name = obj.getClass().getName();
            int lastIndexOf = name.lastIndexOf('.');
            if (lastIndexOf <= 0) {
                lastIndexOf = 0;
            }
            simpleName = name;
            if (lastIndexOf != 0) {
                simpleName = name.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * Styles are resolved against the theme alone, since no AttributeSet is passed, so only theme
     * values count. The array is recycled before throwing, so a failed check does not leak the
     * TypedArray.
     */
    public static void checkStyleTheme(Context context,int[] appCompatThemeAttrs,String styleName) {
        TypedArray array = context.obtainStyledAttributes(appCompatThemeAttrs);
        boolean failed = false;
        for (int i = 0; i < appCompatThemeAttrs.length; i++) {
            if (!array.hasValue(i)) {
                failed = true;
                break;
            }
        }
        array.recycle();

        if (failed) {
            throw new IllegalArgumentException("The style on this component requires your app theme to be " + styleName + " (or a descendant).");
        }
    }

    /**
     * Index 1 of ThemeEnforcement, read from the view's attributes and default style, turns on the
     * Material check. That check runs when the theme attribute cannot be resolved or resolves to
     * boolean false. The AppCompat check runs in every case.
     */
    public static void validateComponentTheme(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array =
                context.obtainStyledAttributes(
                        attrs, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean checkMaterial = array.getBoolean(1, false);
        array.recycle();
        if (checkMaterial) {
            TypedValue materialThemeOverlay = new TypedValue();
            if (!context.getTheme().resolveAttribute(2130969143, materialThemeOverlay, true)
                    || (materialThemeOverlay.type == TypedValue.TYPE_INT_BOOLEAN && materialThemeOverlay.data == 0)) {
                checkStyleTheme(context, materialThemeAttrs, "Theme.MaterialComponents");
            }
        }
        checkStyleTheme(context,appCompatThemeAttrs,"Theme.AppCompat");
    }

    // Returns 0 when granted, -1 when the permission is denied, -2 when its app op is not allowed.
    public static int checkSelfPermission(Context context, String permission) {
        // The first check compares against PERMISSION_DENIED, which is -1. A permission with no
        // matching app op counts as granted once that check passes.
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op != null) {
            // With no package name from the context, the first package registered for the uid is
            // used. No packages at all count as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            int currentUid = android.os.Process.myUid();
            String currentPackageName = context.getPackageName();
            int mode;
            // On API 29+ for its own package, the op is checked for the calling uid first and,
            // only when that is allowed, for this uid with the op package name, so both must be
            // allowed. Otherwise the op is noted as a proxy op.
            if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                    mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                    if (mode == 0) {
                        mode = manager.checkOpNoThrow(op, uid, context.getOpPackageName());
                    }
                } else {
                    mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                }
            } else {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
            }
            // 0 is MODE_ALLOWED. Any other mode, such as ignored or errored, is reported as -2.
            if (mode != 0) {
                return -2;
            }
        }
        return 0;
    }

    /**
     * Runs only when index 2 of ThemeEnforcement is true. With explicit ids, each one must resolve
     * to a resource in the given styleable set. With none, index 0 of ThemeEnforcement must
     * resolve. Both TypedArrays are recycled before the exception is thrown.
     */
    public static void checkTextAppearance(Context context , AttributeSet attrs, int[] styleableId, int defStyleAttr, int defStyleRes, int... attributeResIds) {
        TypedArray textAppearanceArray = context.obtainStyledAttributes(attrs, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean checkTextAppearance = textAppearanceArray.getBoolean(2, false);
        if (!checkTextAppearance) {
            textAppearanceArray.recycle();
            return;
        }

        boolean failed;
        if (attributeResIds.length != 0) {
            failed = false;
            TypedArray array=context.obtainStyledAttributes(attrs,styleableId,defStyleAttr,defStyleRes);
            for (int id : attributeResIds) {
                if (array.getResourceId(id, -1) == -1) {
                    failed = true;
                    break;
                }
            }
            array.recycle();
        }else{
            failed = textAppearanceArray.getResourceId(0, -1)
                    == -1;
        }
        textAppearanceArray.recycle();

        if (failed) {
            throw new IllegalArgumentException(
                    "This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * Theme validation comes first, then the text-appearance check, and only then are the real
     * attributes obtained. The caller owns the returned TypedArray and must recycle it.
     */
    public static TypedArray obtainValidatedAttributes( Context context,  AttributeSet attrs, int[] set, int defStyleAttr, int defStyleRes, int... textAppearanceResIds) {
        validateComponentTheme(context, attrs, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attrs, set, defStyleAttr, defStyleRes, textAppearanceResIds);
        return context.obtainStyledAttributes(attrs, set, defStyleAttr, defStyleRes);
    }

    public static LoraApi getLoraApi() {
        if (loraApi == null) {
            synchronized (ViewHelper.class) {
                if (loraApi == null) {
                    loraApi = RequestManager.getInstance().retrofit.create(LoraApi.class);
                }
            }
        }
        return loraApi;

    }

    /**
     * Returns false for a null or recycled bitmap, an empty path, a failure to create the
     * directory or file, or a file that cannot be opened. Otherwise returns the result of
     * compress. Bitmaps with alpha are written as PNG, where quality is ignored, and others as
     * JPEG. The bitmap is recycled afterwards, so the caller must not use it again.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, int quality, String path) {
        if (bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    boolean result = parentFile.mkdirs();
                    if (!result) {
                        return false;
                    }
                }

                if (!file.exists()) {
                    boolean ret;
                    try {
                        ret = file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                    if (!ret) {
                        return false;
                    }
                }

                OutputStream stream = null;
                stream = new FileOutputStream(path);
                Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                boolean compressed = bitmap.compress(format, quality, stream);
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
                String fileUri = "file://" + path;
                BaseApplication.application.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(fileUri)));
                return compressed;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Cleared after the first NoSuchMethodError, so later calls on older APIs skip the attempt.
     */
    public static boolean ALLOW_SUPPRESSION = true;

    /**
     * Below API 29 the suppressLayout call may not resolve at runtime. It is tried until it fails
     * once, and suppression is silently skipped after that.
     */
    public static void setLayoutSuppressed(ViewGroup parent, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            parent.suppressLayout(suppress);
        } else if (ALLOW_SUPPRESSION) {
            try {
                parent.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                ALLOW_SUPPRESSION = false;
            }
        }
    }

    /**
     * When the view's attributes name no theme (0), or the context is already a
     * ContextThemeWrapper with that theme, the context is returned unchanged. Otherwise it is
     * wrapped, and the style at wrapperThemeAttrs index 0, or index 1 when index 0 is unset, is
     * applied over the wrapper's theme with force, so its values override.
     */
    public static Context wrapContextWithStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, contextStyleAttrs, defStyleAttr, defStyleRes);
        int androidTheme = a.getResourceId(0, 0);
        a.recycle();
        boolean wrapperContext = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == androidTheme;
        Context wrappedContext = context;
        if (androidTheme != 0 && !wrapperContext) {
            wrappedContext = new ContextThemeWrapper(context, androidTheme);
            TypedArray ta = context.obtainStyledAttributes(attrs, wrapperThemeAttrs);
            int appTheme = ta.getResourceId(0, 0);
            int mdTheme = ta.getResourceId(1, 0);
            ta.recycle();
            if (appTheme == 0) {
                appTheme = mdTheme;
            }
            if (appTheme != 0) {
                wrappedContext.getTheme().applyStyle(appTheme, true);
            }
        }
        return wrappedContext;
    }
}
