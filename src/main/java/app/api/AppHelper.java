/*
 * Static helpers for an Android app: argument checks, Material shape factories, a shared Retrofit
 * CommonApi, drawable loading with fallbacks, a paged theme request, a content query with
 * cancellation, and elevation-overlay syncing. getApi creates the service once from
 * RequestManager's Retrofit instance and keeps it in a volatile field. requestThemePage builds its
 * call through getApi and hands it to RequestManager.enqueue. loadDrawable reads and may clear the
 * shared compatEnabled flag, so one failure to find AppCompat switches every later call to the
 * framework loader.
 */
package app.api;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;
import android.view.View;
import android.view.ViewParent;

import com.telvorix.welnotia.retrofit.request.PageThemeByConditionRequest;
import com.telvorix.welnotia.retrofit.response.PageThemeByConditionResponse;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.util.WeakHashMap;

import retrofit2.Call;

import network.RequestManager;
import network.ResultCallback;

public abstract class AppHelper {

    /**
     * Throws IllegalArgumentException with s as its message only when condition is false;
     * otherwise returns without effect.
     */
    public static void checkArgument(String s, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(s);
        }
    }

    /**
     * The message is fixed, so the parameter's name never appears in the thrown exception.
     */
    public static void requireNonNull(Object fontWeightAdjustment) {
        if (fontWeightAdjustment == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Only index 1 gives cut corners; 0 and every other value, including negatives or 2, give
     * rounded corners.
     */
    public static CornerTreatment createStrategy(int index) {
        switch (index) {
            case 1:
                return new CutCornerTreatment();
            case 0:
            default:
                return new RoundedCornerTreatment();
        }
    }

    /**
     * A plain EdgeTreatment draws straight edges, and each call returns a fresh instance.
     */
    public static EdgeTreatment createConfig() {
        return new EdgeTreatment();
    }

    /**
     * Filled in lazily by getApi. It is volatile so that a thread reading it outside the lock sees
     * a fully published reference.
     */
    public static volatile CommonApi apiService;
    /**
     * Starts true and is only ever set to false, after AppCompatResources proves missing at
     * runtime.
     */
    public static volatile boolean compatEnabled = true;
    public static final boolean[] flags = new boolean[3];

    public static CommonApi getApi() {
        // Double-checked locking: the outer check skips the lock once the service exists, and the
        // inner check stops two threads that both saw null from each creating a service.
        if (apiService == null) {
            synchronized (AppHelper.class) {
                if (apiService == null) {
                    apiService = RequestManager.getInstance().retrofit.create(CommonApi.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Tries AppCompatResources first, wrapping appContext in a ContextThemeWrapper when a theme is
     * given so themed attributes resolve against it. An IllegalStateException falls back to
     * ContextCompat only when context and appContext belong to different packages; within one
     * package it is rethrown. NoClassDefFoundError and Resources.NotFoundException, or compat
     * being off, drop through to ResourcesCompat.
     */
    public static Drawable loadDrawable(Context context, Context appContext, int id, Resources.Theme theme) {
        try {
            if (compatEnabled) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(appContext, theme) : appContext, id);
            }
        } catch (NoClassDefFoundError e) {
            compatEnabled = false;
        } catch (IllegalStateException e) {
            String packageName = context.getPackageName();
            if (!packageName.equals(appContext.getPackageName())) {
                return ContextCompat.getDrawable(appContext, id);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // fall back to the framework loader below
        }

        // ResourcesCompat resolves themed attributes from the theme it is given, so a null theme
        // is replaced by appContext's own theme.
        if (theme == null) {
            theme = appContext.getTheme();
        }

        Resources resources = appContext.getResources();
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    /**
     * The page size is fixed at 10, so pageNum 2 asks for items 11 to 20 of the filtered set. The
     * callback is wrapped in an ApiCallbackDispatcher with code 7, and the tag goes along to
     * enqueue.
     */
    public static void requestThemePage(Integer action, Integer type, Integer serverVersion, int pageNum,
                                        String tag, ResultCallback callback) {
        Call<PageThemeByConditionResponse> call = getApi().pageThemeByCondition(
                new PageThemeByConditionRequest(action, type, serverVersion, pageNum, 10)
        );
        ApiCallbackDispatcher holder = new ApiCallbackDispatcher(callback, 7);
        RequestManager.getInstance().enqueue(call, holder, tag);
    }

    /**
     * Unwraps the androidx signal to its platform CancellationSignal, holding the signal's lock
     * while reading it, so the query can be cancelled. A null signal runs the query without
     * cancellation. A platform OperationCanceledException is rethrown as the androidx type, so
     * callers only catch that one.
     */
    public static Cursor queryWithCancellation(final ContentResolver cr, final Uri uri,
                                        String[] projection, String selection, String[] selectionArgs,
                                        String sortOrder, final androidx.core.os.CancellationSignal cancellationSignal) {
        try {
            CancellationSignal platformCancellationSignal = null;
            if (cancellationSignal != null) {
                synchronized (cancellationSignal) {
                    platformCancellationSignal = (CancellationSignal) cancellationSignal.getCancellationSignalObject();
                }
            }
            return cr.query(
                    uri, projection, selection, selectionArgs, sortOrder, platformCancellationSignal
            );
        } catch (Exception e) {
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }
            throw e;
        }
    }

    public static void updateParentOffset(View v, MaterialShapeDrawable helper) {

        // Only shapes with the elevation overlay enabled need their parent elevation; others are
        // left untouched.
        if (helper.isElevationOverlayEnabled()) {

            float parentElevation = 0;
            ViewParent viewParent = v.getParent();
            // sum the elevation of every ancestor view
            while (viewParent instanceof View) {
                View parentView = ((View) viewParent);
                parentElevation += ViewCompat.getElevation(parentView);
                viewParent = viewParent.getParent();
            }

            // The setter is called only when the summed value differs from the stored one.
            if (helper.getParentAbsoluteElevation() != parentElevation) {
                helper.setParentAbsoluteElevation(parentElevation);
            }
        }
    }
}
