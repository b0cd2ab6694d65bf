package app.api;

import android.view.View;

import app.eventloop.Task;
import views.PhotoClickListener;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import dispatch.DispatchedContinuation;
import lambda.SuspendLambda;
import network.RequestManager;
import pooling.ListenerHolder;
import sequences.SequenceIterator;
import symbols.Symbol;
import app.auth2.DeviceInfoProvider;

/**
 * Static helpers for argument stripping, view tag holders, resuming continuations, quiet closing
 * and the lazily created PersonalApi.
 */
public abstract class CommonUtil {

    public abstract   List selectItems(String str,List list) throws SSLPeerUnverifiedException;

    /**
     * Removes at most one leading "--" or "-". For example, "--name" gives "name", "-x" gives "x",
     * and "---a" gives "-a". Null returns null.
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
    public static final Symbol closedEmptyToken = new Symbol("CLOSED_EMPTY", 1);

    public static PersonalApi personalApi;

    /**
     * Walks the views yielded for view and makes sure each has a ListenerHolder stored under the
     * tag key.
     */
    public static final void clearViewTags(View view) {
        com.bumptech.glide.c_2.o(view, "<this>");
        SuspendLambda descendants = new PhotoClickListener(view, null);
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = descendants.create(iterator, iterator);
        while (iterator.hasNext()) {
            View childView = (View) iterator.next();
            ListenerHolder originalTags = (ListenerHolder) childView.getTag(2131296784);
            // The holder is created on first visit so later lookups on this view find one.
            if (originalTags == null) {
                originalTags = new ListenerHolder();
                childView.setTag(2131296784, originalTags);
            }
            ArrayList listeners = originalTags.listeners;
            com.bumptech.glide.c_2.o(listeners, "<this>");
            int lastIndex = listeners.size() - 1;
            if (-1 < lastIndex) {
                androidx.activity.f_2.r(listeners.get(lastIndex));
                throw null;
            }
        }
    }

    /**
     * The task state is taken once. A failure is wrapped with createFailure before resuming.
     */
    public static final void resumeContinuation(Task task, Continuation continuation, boolean useIntercepted) {
        Object result;
        Object resumeValue = task.takeState();
        Throwable exception = task.getExceptionalResult(resumeValue);
        if (exception != null) {
            result = ApiFactory.createFailure(exception);
        } else {
            result = task.getSuccessfulResult(resumeValue);
        }
        // Without interception the continuation is resumed directly. With it, continuation must be
        // a DispatchedContinuation.
        if (!useIntercepted) {
            continuation.resumeWith(result);
            return;
        }
        DispatchedContinuation fusedContinuation = (DispatchedContinuation) continuation;
        Continuation delegateContinuation = fusedContinuation.continuation;
        CoroutineContext delegateContext = delegateContinuation.getContext();
        Object result2 = DeviceInfoProvider.updateThreadContext(delegateContext, fusedContinuation.countOrElement);
        Object oldValue = DeviceInfoProvider.noThreadMarker;
        // The completion is updated only when the thread context actually changed, that is, when
        // updateThreadContext did not return the no-thread marker.
        if (result2 != oldValue) {
            PhotoPickerFragment.updateUndispatchedCompletion(delegateContinuation, delegateContext);
        }
        try {
            fusedContinuation.continuation.resumeWith(result);
        } finally {
            DeviceInfoProvider.restoreThreadContext(delegateContext, result2);
        }
    }

    /**
     * Null is ignored, and any error from close is swallowed.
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
     * Created once on first use under CommonUtil's lock.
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
