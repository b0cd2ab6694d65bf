/*
 * Wraps a remote Binder and marshals one call, queryOuid, into a Parcel transaction;
 * ServiceIdProvider.connect creates the wrapper after binding, and getOaid calls it. Parcels are
 * obtained for each call and recycled on both the success path and the failure path.
 */
package app.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

/** Client-side Binder proxy for the identifier service. */
public final class IdentifierServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public IdentifierServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /** Transaction code 1: sends package name, signature hash and "OUID"; returns the reply string, or "" on failure. */
    public final String queryOuid(String packageName, String signatureHash) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token lets the service side check the descriptor before it reads any
            // arguments.
            data.writeInterfaceToken(descriptor);
            // Empty or null arguments are skipped rather than written, so an empty package name or
            // hash shifts the strings that follow into earlier positions in the parcel.
            if (!TextUtils.isEmpty(packageName)) data.writeString(packageName);
            if (!TextUtils.isEmpty(signatureHash)) data.writeString(signatureHash);
            if (!TextUtils.isEmpty("OUID")) data.writeString("OUID");
            binder.transact(1, data, reply, 0);
            // readException rethrows any exception the service wrote into the reply, which lands
            // in the catch and yields an empty string.
            reply.readException();
            String result = reply.readString();
            data.recycle();
            reply.recycle();
            return result;
        } catch (Throwable e) {
            // Recycle errors are swallowed so the method still returns an empty string instead of
            // throwing.
            try {
                data.recycle();
                reply.recycle();
            } catch (Exception recycleError) {
            }
            return "";
        }
    }
}
