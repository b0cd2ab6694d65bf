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

import e0.j0_2;
import e0.u0_2;

import java.util.WeakHashMap;

import retrofit2.Call;

import z4.RequestManager;
import z4.ResultCallback;

public abstract class AppHelper {

    public static void checkArgument(String s, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(s);
        }
    }

    public static void requireNonNull(Object fontWeightAdjustment) {
        if (fontWeightAdjustment == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Only 1 selects d_2; 0 and every other value, negatives included, fall through to j_2.
     */
    public static u2.a_2 createStrategy(int index) {
        switch (index) {
            case 1:
                return new x3.d_2();
            case 0:
            default:
                return new x3.j_2();
        }
    }

    public static x3.e_2 createConfig() {
        return new x3.e_2(0);
    }

    public static CommonApi apiService;
    /**
     * Volatile so that once one thread clears it after NoClassDefFoundError, every thread skips
     * the compat loader for the rest of the process.
     */
    public static volatile boolean compatEnabled = true;
    public static final boolean[] flags = new boolean[3];

    public static CommonApi getApi() {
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
     * An IllegalStateException is retried with the other loader only when the two contexts belong
     * to different packages; otherwise it is rethrown. NotFoundException falls through to the
     * framework loader, which uses appContext's theme when none was given.
     */
    public static Drawable loadDrawable(Context context, Context appContext, int id, Resources.Theme theme) {
        try {
            if (compatEnabled) {
                return u2.a_2.p(theme != null ? new h.f_2(appContext, theme) : appContext, id);
            }
        } catch (NoClassDefFoundError e) {
            compatEnabled = false;
        } catch (IllegalStateException e) {
            String packageName = context.getPackageName();
            if (!packageName.equals(appContext.getPackageName())) {
                Object lock = u.e_2.a;
                return v.d_2.b(appContext, id);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // fall back to the framework loader below
        }

        if (theme == null) {
            theme = appContext.getTheme();
        }

        Resources resources = appContext.getResources();
        ThreadLocal cache = w.p_2.a;
        return w.i_2.a(resources, id, theme);
    }

    /**
     * The page size is fixed at 10. The dispatcher gets id 7 to route the response.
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
     * The platform signal is created at most once per wrapper, under the wrapper's own lock, so
     * concurrent queries share it. OperationCanceledException is rethrown as a0.k_2; every other
     * exception is rethrown unchanged.
     */
    public static Cursor queryWithCancellation(final ContentResolver cr, final Uri uri,
                                        String[] projection, String selection, String[] selectionArgs,
                                        String sortOrder, final a0.c_2 cancellationSignal) {
        try {
            CancellationSignal platformCancellationSignal = null;
            if (cancellationSignal != null) {
                synchronized (cancellationSignal) {
                    if (cancellationSignal.c == null) {
                        cancellationSignal.c = a0.a_2.b();
                        if (cancellationSignal.a) {
                            a0.a_2.a(cancellationSignal.c);
                        }
                    }
                    platformCancellationSignal = cancellationSignal.c;
                }
            }
            return v.a_2.a(
                    cr, uri, projection, selection, selectionArgs, sortOrder, platformCancellationSignal
            );
        } catch (Exception e) {
            if (e instanceof OperationCanceledException) {
                throw new a0.k_2();
            }
            throw e;
        }
    }

    public static void updateParentOffset(View v, x3.h_2 helper) {
        q3.a_2 overlay = helper.a.b;

        if (overlay != null && overlay.a) {

            float parentElevation = 0;
            ViewParent viewParent = v.getParent();
            // sum the elevation of every ancestor view
            while (viewParent instanceof View) {
                View parentView = ((View) viewParent);
                WeakHashMap animators = u0_2.a;
                parentElevation += j0_2.i(parentView);
                viewParent = viewParent.getParent();
            }

            // Only calls m() when the summed value actually changes, which avoids redundant
            // updates on repeated calls.
            if (helper.a.m != parentElevation) {
                helper.a.m = parentElevation;
                helper.m();
            }
        }
    }
}
