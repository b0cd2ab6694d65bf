/*
 * Static helpers for several layers of the app. One lazily built PayApi proxy sends pay-order
 * requests through RequestManager's queue. MD5 hex hashing is used to fingerprint the app's first
 * signing certificate, and package lookups fall back to "-1". Kotlin-style helpers add suppressed
 * exceptions and close resources. Other helpers sniff GIF and WebP file headers, describe
 * coroutines, route coroutine exceptions and check arguments. A theme rebase calls the platform
 * method on API 29+ and a reflective lookup, cached under its own lock, below that.
 * RequestManager's retrofit must be ready before the first getPayApi call.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.telvorix.welnotia.retrofit.request.PayOrderByAppRequest;
import com.telvorix.welnotia.retrofit.response.PayOrderResponse;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;

import retrofit2.Call;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import network.RequestManager;
import network.ResponseCallback;

public abstract class AppUtil {

    public static Context appContext;

    public static int sdkVersionCode = 0;

    /**
     * Volatile so that the double-checked creation in getPayApi publishes a fully built proxy to
     * threads that read it without taking the lock.
     */
    public static volatile PayApi payApi;

    /**
     * Wraps the order id and channel in a PayOrderByAppRequest and passes the resulting Call, with
     * the callback and tag, to RequestManager's enqueue, which runs it and reports to the
     * callback.
     */
    public static void requestPayOrder(String orderId, Integer paymentChannel, String tag, ResponseCallback callback) {
        Call<PayOrderResponse> call = getPayApi().payOrderByApp(new PayOrderByAppRequest(orderId, paymentChannel));
        RequestManager.getInstance().enqueue(call, callback, tag);
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the proxy exists, and the
     * second check inside the lock stops two threads that both saw null from each creating a
     * proxy.
     */
    public static PayApi getPayApi() {
        if (payApi == null) {
            synchronized (AppUtil.class) {
                if (payApi == null) {
                    payApi = RequestManager.getInstance().retrofit.create(PayApi.class);
                }
            }
        }
        return payApi;
    }



    /**
     * Masking with 0xFF turns negative bytes into 0 to 255, and single-digit hex values get a
     * leading zero, so each byte yields exactly two lowercase characters. For example 0x0A gives
     * "0a" and -1 gives 255, which is "ff". MD5 output is 32 characters. If an exception is
     * thrown, whatever was appended so far is returned, which is empty when the failure comes
     * before the loop.
     */
    public static String md5Hex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(bytes);
            byte[] digestBytes = digest.digest();
            for (int index = 0; index < digestBytes.length; index++) {
                int value = digestBytes[index] & 0xFF;
                if (Integer.toHexString(value).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(value));
                } else {
                    buffer.append(Integer.toHexString(value));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * Only the first signature entry is hashed, and the hex is uppercased into 32 characters. A
     * null context, a null or empty signatures array and any exception all give "-1".
     */
    public static String getSignatureHash(Context context) {
        try {
            if (context != null) {
                PackageInfo pi = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

                if (pi != null && pi.signatures != null) {
                    int length = pi.signatures.length;
                    if (length > 0) {
                        return md5Hex(pi.signatures[0].toByteArray()).toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "-1";
    }

    /**
     * Reads the package name back from the PackageInfo. A null context, a null PackageInfo or any
     * exception, such as a missing package, all give "-1".
     */
    public static String getPackageNameSafe(Context context) {
        try {
            if (context != null) {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                if (pi != null) {
                    return pi.packageName;
                }
            }
        } catch (Exception e) {
        }
        return "-1";
    }

    /**
     * Null arguments are rejected by Intrinsics with an exception. Adding an exception to itself
     * is skipped because Throwable.addSuppressed throws IllegalArgumentException on
     * self-suppression.
     */
    public static final void addSuppressedException(Throwable $this$addSuppressed, Throwable exception) {
        Intrinsics.checkNotNullParameter($this$addSuppressed, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if ($this$addSuppressed != exception) {
            $this$addSuppressed.addSuppressed(exception);
        }
    }

    /**
     * The closing step of a use-block. With no pending cause, a close failure propagates. With a
     * cause, the close failure is attached to the cause as suppressed, so the original error stays
     * the primary one.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable exception) {
                        addSuppressedException(cause, exception);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, checked ones included, without declaring
            // them. sneakyThrow never returns, and the throw keyword only satisfies the compiler.
            throw AppUtil.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Returns 0 for unknown, 1 for GIF, 2 for animated WebP, 3 for other WebP.
    public static int detectImageFormat(File imageFile) {
        // Stays 0 when the file cannot be opened or read, is empty, or matches neither signature.
        int imageType = 0;
        try (FileInputStream stream = new FileInputStream(imageFile)) {
            // Header bytes needed to tell GIF and WebP variants apart
            byte[] buffer = new byte[21];

            // read can return fewer than 21 bytes, or -1 for an empty file, so each branch checks
            // the count before comparing bytes. A count of -1 fails every branch and leaves 0.
            int header = stream.read(buffer);
            if (header >= 3 && buffer[0] == 'G' && buffer[1] == 'I' && buffer[2] == 'F') {
                imageType =1;
            } else if (header >= 12 && buffer[0] == 'R' && buffer[1] == 'I' && buffer[2] == 'F'
                    && buffer[3] == 'F' && buffer[8] == 'W' && buffer[9] == 'E' && buffer[10] == 'B' && buffer[11] == 'P') {
                // A WebP whose chunk at bytes 12 to 15 is VP8X and whose byte 20 has bit 0x02 set
                // is reported as 2. The buffer starts zero-filled, so a read of 17 to 20 bytes
                // leaves byte 20 at 0 and yields 3.
                if (header >= 17 && buffer[12] == 'V' && buffer[13] == 'P' && buffer[14] == '8' && buffer[15] == 'X' && (buffer[20] & 0x02) != 0) {
                    imageType = 2;
                } else {
                    imageType = 3;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageType;
    }

    public static final String hexIdentityHash(Object $this$hexAddress) {
        // Uses the identity hash, so an overridden hashCode does not matter. An identity hash of
        // 255 gives "ff".
        return Integer.toHexString(System.identityHashCode($this$hexAddress));
    }

    /**
     * A DispatchedContinuation describes itself through its own toString. Any other continuation
     * gets "toString@hexhash". If toString throws, the caught failure is replaced by
     * "className@hexhash", so a description is always returned.
     */
    public static final String describeContinuation(Continuation continuation) {
        String name;
        if (continuation instanceof DispatchedContinuation) {
            name = continuation.toString();
        } else {
            Object description;
            try {
                description = continuation + "@" + hexIdentityHash(continuation);
            } catch (Throwable exception) {
                description = ResultKt.createFailure(exception);
            }
            if (description instanceof Result.Failure) {
                description = continuation.getClass().getName() + '@' + hexIdentityHash(continuation);
            }
            name = (String) description;
        }
        return name;
    }

    /**
     * The exception goes to the context's CoroutineExceptionHandler when one is present. Without a
     * handler it goes to the global handling. If the handler itself throws, the handler error is
     * wrapped in a RuntimeException with the original exception suppressed. When the handler
     * rethrew the original exception, that exception is passed on alone, which avoids
     * self-suppression.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        Throwable handled;
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception == handlerError) {
                handled = exception;
            } else {
                handled = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                addSuppressedException(handled, exception);
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, handled);
            return;
        }
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    public static void require(String message, boolean requirement) {
        if (!requirement) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Zero passes. Any negative value throws IllegalArgumentException with no message.
     */
    public static void requireNonNegative(int i) {
        if (i >= 0) {
            return;
        }
        throw new IllegalArgumentException();
    }

    public static void requireNotNull(Object argument,String message) {
        if (argument == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * On API 29+ the public rebase is called. Below that, Theme.rebase is looked up reflectively
     * on the first call and the cached Method is reused, all under one lock so lookup and
     * invocation are never interleaved across threads.
     */
    public static void rebaseTheme(Resources.Theme theme) {
        if (Build.VERSION.SDK_INT >= 29) {
            theme.rebase();
        } else {
            synchronized (ThemeRebaseApi23.lock) {
                Method rebase;
                if (!ThemeRebaseApi23.rebaseMethodFetched) {
                    try {
                        Method method = Resources.Theme.class.getDeclaredMethod("rebase", new Class[0]);
                        ThemeRebaseApi23.rebaseMethod = method;
                        method.setAccessible(true);
                    } catch (NoSuchMethodException noSuchMethodException) {
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", noSuchMethodException);
                    }
                    // Set even when the lookup failed, so a missing method is not searched for
                    // again on every call.
                    ThemeRebaseApi23.rebaseMethodFetched = true;
                }
                if ((rebase = ThemeRebaseApi23.rebaseMethod) != null) {
                    try {
                        rebase.invoke(theme, new Object[0]);
                    } catch (IllegalAccessException | InvocationTargetException reflectiveOperationException) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", reflectiveOperationException);
                        // Clearing the method after one failed invocation makes every later call
                        // skip the rebase instead of failing again.
                        ThemeRebaseApi23.rebaseMethod = null;
                    }
                }
            }
        }
    }

    /** The reflective rebase method, looked up once under lock (the API 23 to 28 path). */
    static final class ThemeRebaseApi23 {
        static final Object lock = new Object();
        /**
         * Null before the lookup, after a failed lookup, or after a failed invocation.
         * rebaseMethodFetched tells the first case apart from the others.
         */
        static Method rebaseMethod;
        static boolean rebaseMethodFetched;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens and checked
        // throwables pass through. The RuntimeException return type lets callers write throw at
        // the call site.
        throw (T) thrown;
    }
}
