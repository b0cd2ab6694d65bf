package app.api;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContentResolverCompat;
import androidx.core.math.MathUtils;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.telvorix.welnotia.R;


import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import network.RequestManager;

public abstract class AppUtils {
    public static volatile AddressApi apiService;
    public static final Comparator<byte[]> signatureComparator = (l, r) -> {
        if (l.length != r.length) {
            return l.length - r.length;
        }
        for (int i = 0; i < l.length; i++) {
            if (l[i] != r[i]) {
                return l[i] - r[i];
            }
        }
        return 0;
    };
    public static final int[] stateListAnimatorAttr = {android.R.attr.stateListAnimator};

    public static final Object[] newArray(int capacity) {
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[capacity];
    }

    public abstract boolean isAvailable();

    public abstract void release();

    public static boolean isMainProcess(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            try {
                Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null, new Object[0]);
                if (invoke instanceof String) {
                    processName = (String) invoke;
                } else {
                    processName = null;
                }
            } catch (Throwable reflectionError) {
                reflectionError.printStackTrace();
                processName = null;
            }
            if (TextUtils.isEmpty(processName)) {
                // Fall back to the process command line
                String cmdlineName = null;
                if (context != null) {
                    int myPid = android.os.Process.myPid();
                    try {
                        BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                        String line;
                        try {
                            line = bufferedReader.readLine().replace('\u0000', ' ').trim();
                        } catch (Throwable readError) {
                            try {
                                bufferedReader.close();
                            } catch (Throwable closeError) {
                                readError.addSuppressed(closeError);
                            }
                            throw readError;
                        }
                        bufferedReader.close();
                        cmdlineName = line;
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
                processName = cmdlineName;
            }
        }
        return context.getPackageName().equals(processName);
    }

    public static AddressApi getApiService() {
        if (apiService == null) {
            synchronized (AppUtils.class) {
                if (apiService == null) {
                    apiService = RequestManager.getInstance().retrofit.create(AddressApi.class);
                }
            }
        }
        return apiService;
    }

    public static FontFamilyResult queryFontProvider(Context context, FontRequest fontRequest) throws PackageManager.NameNotFoundException {
        boolean matches;
        String authority = fontRequest.getProviderAuthority();
        PackageManager packageManager = context.getPackageManager();
        Resources resources = context.getResources();
        ProviderInfo resolveContentProvider = packageManager.resolveContentProvider(authority, 0);
        if (resolveContentProvider == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + authority);
        }
        String providerPackage = fontRequest.getProviderPackage();
        if (!resolveContentProvider.packageName.equals(providerPackage)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + authority + ", but package was not " + providerPackage);
        }
        Signature[] signatureArr = packageManager.getPackageInfo(resolveContentProvider.packageName, 64).signatures;
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatureArr) {
            arrayList.add(signature.toByteArray());
        }
        Collections.sort(arrayList, signatureComparator);
        List loadCertificates = fontRequest.getCertificates();
        if (loadCertificates == null) {
            loadCertificates = TokenStore.loadCertificates(resources, fontRequest.getCertificatesArrayResId());
        }
        int certIndex = 0;
        while (true) {
            if (certIndex < loadCertificates.size()) {
                ArrayList arrayList2 = new ArrayList((Collection) loadCertificates.get(certIndex));
                Collections.sort(arrayList2, signatureComparator);
                matches = false;
                if (arrayList.size() == arrayList2.size()) {
                    matches = true;
                    for (int position = 0; position < arrayList.size(); position++) {
                        if (!Arrays.equals((byte[]) arrayList.get(position), (byte[]) arrayList2.get(position))) {
                            matches = false;
                            break;
                        }
                    }
                }
                if (matches) {
                    break;
                }
                certIndex++;
            } else {
                resolveContentProvider = null;
                break;
            }
        }
        if (resolveContentProvider == null) {
            return new FontFamilyResult(1, null);
        }
        String providerAuthority = resolveContentProvider.authority;
        ArrayList arrayList3 = new ArrayList();
        Uri build = new Uri.Builder().scheme("content").authority(providerAuthority).build();
        Uri build2 = new Uri.Builder().scheme("content").authority(providerAuthority).appendPath("file").build();
        Cursor cursor = null;
        try {
            cursor = ContentResolverCompat.query(context.getContentResolver(), build, new String[]{"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"}, "query = ?", new String[]{fontRequest.getQuery()}, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                int resultCodeColumn = cursor.getColumnIndex("result_code");
                ArrayList arrayList5 = new ArrayList();
                int idColumn = cursor.getColumnIndex("_id");
                int fileIdColumn = cursor.getColumnIndex("file_id");
                int ttcIndexColumn = cursor.getColumnIndex("font_ttc_index");
                int weightColumn = cursor.getColumnIndex("font_weight");
                int italicColumn = cursor.getColumnIndex("font_italic");
                while (cursor.moveToNext()) {
                    int resultCode = resultCodeColumn != -1 ? cursor.getInt(resultCodeColumn) : 0;
                    int ttcIndex = ttcIndexColumn != -1 ? cursor.getInt(ttcIndexColumn) : 0;
                    Uri withAppendedId = fileIdColumn == -1 ? ContentUris.withAppendedId(build, cursor.getLong(idColumn)) : ContentUris.withAppendedId(build2, cursor.getLong(fileIdColumn));
                    int weight = weightColumn != -1 ? cursor.getInt(weightColumn) : 400;
                    boolean italic;
                    if (italicColumn != -1 && cursor.getInt(italicColumn) == 1) {
                        italic = true;
                    } else {
                        italic = false;
                    }
                    arrayList5.add(new FontInfo(withAppendedId, ttcIndex, weight, italic, resultCode));
                }
                arrayList3 = arrayList5;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new FontFamilyResult(0, (FontInfo[]) arrayList3.toArray(new FontInfo[0]));
    }

    public static boolean isTiramisuOrLater() {
        boolean codenameMatches;
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 32) {
            String codename = Build.VERSION.CODENAME;
            if ("REL".equals(codename)) {
                codenameMatches = false;
            } else {
                Locale locale = Locale.ROOT;
                codenameMatches = codename.toUpperCase(locale).compareTo("Tiramisu".toUpperCase(locale)) >= 0;
            }
            if (codenameMatches) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMediaUri(Uri uri) {
        if (uri == null || !"content".equals(uri.getScheme()) || !"media".equals(uri.getAuthority())) {
            return false;
        }
        return true;
    }

    public static Typeface adjustTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        if (configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
    }

    public static final void fillWithNull(int start, int end, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        while (start < end) {
            array[start] = null;
            start++;
        }
    }

    public static void applyElevationStateAnimator(View target, float elevation) {
        int integer = target.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted}, ObjectAnimator.ofFloat(target, "elevation", 0.0f).setDuration(integer));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(target, "elevation", elevation).setDuration(integer));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(target, "elevation", 0.0f).setDuration(0L));
        target.setStateListAnimator(stateListAnimator);
    }
}
