package com.telvorix.welnotia;

import java.util.concurrent.atomic.AtomicReference;

import network.ApiException;
import network.RequestManager;
import network.ResponseCallback;
import retrofit2.Call;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Runs one call through the app's RequestManager and waits, turning the main looper, for the
 * result it delivers there.
 */
public final class Requests {
    private Requests() {
    }

    /** The response, or the ApiException the call failed with. */
    public static <T> Object await(Call<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        RequestManager.getInstance().enqueue(call, new ResponseCallback<T>() {
            @Override
            public void onResponse(T data) {
                result.set(data == null ? "null" : data);
            }

            @Override
            public void onFailure(ApiException exception) {
                result.set(exception);
            }
        }, "test");
        pumpUntil(() -> result.get() != null);
        return result.get();
    }

    /** Turns the main looper for the given time, letting background requests land. */
    public static void pumpFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        pumpUntil(() -> System.currentTimeMillis() > end);
    }

    /** Turns the main looper until the condition holds, for at most ten seconds. */
    public static void pumpUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
