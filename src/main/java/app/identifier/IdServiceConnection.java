/*
 * Receives the bind callback for ServiceIdProvider.connect. onServiceConnected stores the Binder
 * and counts down the latch that connect is blocked on; connect then reads binder and writes
 * proxy.
 */
package app.identifier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/** ServiceConnection that stores the connected Binder and releases the latch. */
public final class IdServiceConnection implements ServiceConnection {
    public final CountDownLatch latch;
    public final String descriptor;
    public IBinder binder;
    public IdentifierServiceProxy proxy;

    public IdServiceConnection(String descriptor, CountDownLatch latch) {
        this.descriptor = descriptor;
        this.latch = latch;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binder = service;
            // The binder is assigned before countDown, so the thread waiting in await sees it set
            // once await returns.
            latch.countDown();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Clearing proxy means a later connect on this same connection calls bindService again
        // instead of returning true early.
        proxy = null;
        binder = null;
    }
}
