/*
 * Obtains the identifier from a bound service. isSupported checks that the configured package is
 * installed with a version code of at least 1. connect binds to the service and blocks until
 * IdServiceConnection delivers the Binder. getOaid then asks the wrapped proxy for the value,
 * passing the app's package name and signing-certificate hash. getOaid queries only when
 * connection.proxy is set, so connect must succeed first. The support flag, the identifier and the
 * package they were checked for are static, so they are shared by every subclass instance in the
 * process.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

/**
 * Binder-service based identifier source.
 * Subclasses configure target package / service class / action / descriptor.
 */
public abstract class ServiceIdProvider implements IdProvider {
    /** Single latch shared across providers. */
    public static final CountDownLatch connectLatch = new CountDownLatch(1);

    /**
     * These are static; the cached result below API 28 is reused only for the package it was
     * computed for.
     */
    public static boolean checked = false;
    /**
     * Records which packageName the static checked and cachedSupported flags belong to, so one
     * subclass does not reuse another's answer.
     */
    private static String checkedPackage;
    public static boolean cachedSupported = false;
    /**
     * Shared by all subclasses; once it is non-empty, getOaid returns it without making any
     * further service call.
     */
    public static String cachedOaid;

    public final String packageName;
    public final String serviceName;
    public final String action;
    public final String descriptor;
    /**
     * The package whose signature is hashed and sent; if left empty, it becomes the calling app's
     * own package on first use.
     */
    public String targetPackage;
    public String signatureHash;
    public IdServiceConnection connection;

    public ServiceIdProvider(String packageName, String serviceName, String action, String descriptor) {
        this.packageName = packageName;
        this.serviceName = serviceName;
        this.action = action;
        this.descriptor = descriptor;
    }

    /**
     * The hash is cached after the first success. On any failure, or when there are no signatures,
     * the method returns the previous value, which is null unless it was set earlier.
     */
    public final String getSignatureHash(Context context) {
        if (!TextUtils.isEmpty(signatureHash)) return signatureHash;
        try {
            if (TextUtils.isEmpty(targetPackage)) {
                targetPackage = context.getPackageName();
            }
            PackageInfo pi = context.getPackageManager()
                .getPackageInfo(targetPackage, PackageManager.GET_SIGNATURES);
            Signature[] signs = pi.signatures;
            if (signs != null && signs.length > 0) {
                // Only the first signature is hashed, using SHA-1 over its encoded bytes.
                byte[] digest = MessageDigest.getInstance("SHA1")
                    .digest(signs[0].toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // two lowercase hex digits per byte
                    sb.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
                }
                signatureHash = sb.toString();
            }
        } catch (Throwable ignored) {
        }
        return signatureHash;
    }

    @Override
    public boolean isSupported(Context context) {
        // A cached answer is reused only when the last check was for this same package name.
        if (checked && TextUtils.equals(checkedPackage, packageName)) return cachedSupported;
        // A null context or an empty package name stores false and still marks the check as done.
        if (context == null || TextUtils.isEmpty(this.packageName)) {
            cachedSupported = false;
        } else {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                // getLongVersionCode exists only from API 28, and versionCode is deprecated there,
                // hence the split by version.
                if (Build.VERSION.SDK_INT >= 28) {
                    // on API 28+ the result is returned without being cached
                    return info != null && info.getLongVersionCode() >= 1L;
                }
                cachedSupported = info != null && info.versionCode >= 1;
            } catch (Throwable ignored) {
                // swallow: package-not-found just means the provider is unsupported
                return false;
            }
        }
        checked = true;
        checkedPackage = packageName;
        return cachedSupported;
    }

    @Override
    public final String getOaid(Context context) {
        // The service is queried only when nothing is cached and connect has produced a proxy;
        // otherwise the cached value, possibly null, is returned.
        if (TextUtils.isEmpty(cachedOaid) && connection != null && connection.proxy != null) {
            try {
                if (TextUtils.isEmpty(targetPackage)) {
                    targetPackage = context.getPackageName();
                }
                // queryOuid returns an empty string on any failure, which leaves cachedOaid empty
                // so the next call queries again.
                cachedOaid = connection.proxy.queryOuid(targetPackage, getSignatureHash(context));
                if (!TextUtils.isEmpty(cachedOaid)) {
                    // The service is unbound only after a non-empty answer, so after an empty
                    // answer the binding stays open and the next getOaid reuses the same proxy.
                    context.unbindService(connection);
                }
            } catch (Throwable ignored) {
            }
        }
        return cachedOaid;
    }

    @Override
    public boolean connect(Context context) {
        // Returns false without binding when context is null or no package is configured.
        if (context == null || TextUtils.isEmpty(this.packageName)) return false;
        if (connection == null) {
            // The connection is created once per provider and reused by later calls, together with
            // its latch.
            connection = new IdServiceConnection(descriptor, new CountDownLatch(1));
        }
        Intent intent = new Intent();
        // Without a service class, the intent names only the package, and the action, if one is
        // set, selects the service.
        if (TextUtils.isEmpty(serviceName)) {
            intent.setPackage(packageName);
        } else {
            intent.setComponent(new ComponentName(packageName, serviceName));
        }
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        IdServiceConnection current = connection;
        // An existing proxy means an earlier connect succeeded, so no second bind is made.
        if (current.proxy != null) return true;
        boolean bound = false;
        try {
            boolean bindResult = context.bindService(intent, current, Context.BIND_AUTO_CREATE);
            // A false result from bindService means the intent did not resolve to a service, and
            // the method returns before waiting.
            if (!bindResult) return false;
            // The await has no timeout. Each connection has its own latch with count 1.
            current.latch.await();
            // wrap the connected Binder, preferring a local implementation
            IBinder binder = current.binder;
            String serviceDescriptor = current.descriptor;
            IdentifierServiceProxy proxy;
            if (binder == null) {
                proxy = null;
            } else {
                // queryLocalInterface returns an object only when the service runs in the same
                // process; otherwise a new proxy wraps the remote Binder.
                IInterface local = binder.queryLocalInterface(serviceDescriptor);
                proxy = local instanceof IdentifierServiceProxy
                    ? (IdentifierServiceProxy) local
                    : new IdentifierServiceProxy(binder, serviceDescriptor);
            }
            // The proxy is stored on the connection so that getOaid and later connect calls can
            // find it.
            current.proxy = proxy;
            // True only when bindService accepted the intent, a proxy was obtained and nothing
            // threw.
            bound = bindResult && proxy != null;
        } catch (Throwable ignored) {
        }
        // Any throwable, including an InterruptedException from await, leaves bound false.
        return bound;
    }
}
