/*
 * Static helpers: dash-prefix stripping, quiet closers for streams, a release hook for
 * pooling-container views, and a lazily built PersonalApi proxy created from RequestManager's
 * retrofit. resumeContinuation takes a DispatchedTask's state once, turns it into a success or
 * failure result, and resumes either the continuation itself or, when intercepted, the wrapped
 * delegate with its thread-context elements installed for the duration of the call. Subclasses
 * must provide selectItems.
 */
package app.api;

import android.view.View;

import androidx.customview.poolingcontainer.PoolingContainer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;
import network.RequestManager;

public abstract class CommonUtil {

    public abstract   List selectItems(String str,List list) throws SSLPeerUnverifiedException;

    /**
     * Removes at most one "--" or "-" prefix, checking the double form first. For example "--v"
     * gives "v", "---v" gives "-v" and "-" gives an empty string. null is returned as null.
     */
    public static String stripDashes(String str) {
        if (str == null) {
            return null;
        }
        int indexBegin = 0;
        if (str.startsWith("--")) {
            indexBegin = 2;
        } else if (str.startsWith("-")) {
            indexBegin = 1;
        }
        return str.substring(indexBegin, str.length());
    }
    public static final Symbol closedEmptyToken = new Symbol("CLOSED_EMPTY");

    /**
     * Volatile for the double-checked creation in getPersonalApi.
     */
    public static volatile PersonalApi personalApi;

    /**
     * Walks the views yielded for view and releases the pooling-container listeners each holds
     * (the library's own PoolingContainer.callPoolingContainerOnRelease).
     */
    public static final void clearViewTags(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        PoolingContainer.callPoolingContainerOnRelease(view);
    }

    /**
     * takeState is read once, and the exceptional check and the success unwrap both work on that
     * single value. With useIntercepted the continuation must be a DispatchedContinuation, or the
     * cast throws ClassCastException. The delegate's thread context is restored in finally even
     * when resumeWith throws.
     */
    public static final void resumeContinuation(DispatchedTask task, Continuation continuation, boolean useIntercepted) {
        Object result;
        Object resumeValue = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(resumeValue);
        if (exception != null) {
            result = ResultKt.createFailure(exception);
        } else {
            result = task.getSuccessfulResult$kotlinx_coroutines_core(resumeValue);
        }
        if (!useIntercepted) {
            continuation.resumeWith(result);
            return;
        }
        DispatchedContinuation fusedContinuation = (DispatchedContinuation) continuation;
        Continuation delegateContinuation = fusedContinuation.continuation;
        CoroutineContext delegateContext = delegateContinuation.getContext();
        Object result2 = ThreadContextKt.updateThreadContext(delegateContext, fusedContinuation.countOrElement);
        Object oldValue = ThreadContextKt.NO_THREAD_ELEMENTS;
        // NO_THREAD_ELEMENTS means nothing was installed, so the undispatched-completion
        // bookkeeping is only updated when context elements actually changed.
        if (result2 != oldValue) {
            CoroutineContextKt.updateUndispatchedCompletion(delegateContinuation, delegateContext, result2);
        }
        try {
            fusedContinuation.continuation.resumeWith(result);
        } finally {
            ThreadContextKt.restoreThreadContext(delegateContext, result2);
        }
    }

    /**
     * A null stream is ignored and close failures are swallowed, so callers can use this in
     * finally blocks without nested try.
     */
    public static void closeQuietly(FileInputStream fileInputStream) {
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public static void closeQuietly(OutputStream fileOutputStream) {
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Same double-checked locking as getPayApi. The inner null check stops a second proxy from
     * being created when two threads race past the first check.
     */
    public static PersonalApi getPersonalApi() {
        if (personalApi == null) {
            synchronized (CommonUtil.class) {
                if (personalApi == null) {
                    personalApi = RequestManager.getInstance().retrofit.create(PersonalApi.class);
                }
            }
        }
        return personalApi;
    }
}
