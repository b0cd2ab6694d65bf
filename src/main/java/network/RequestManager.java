/*
 * Builds a single shared Retrofit/OkHttp stack and queues calls on it. Every outgoing URL gains
 * the saved token and client fields. Every reply body is unwrapped from its {code, message, data}
 * envelope, and a negative code becomes an ApiException. Results are posted to the main thread and
 * dropped if their tag was cancelled after the call was queued. Cancellation works by counting: a
 * tag's count is captured at enqueue and compared again at delivery.
 */
package network;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.TokenStore;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The app's one Retrofit: every request carries the saved token and the client fields as query
 * parameters, replies come in the {code, message, data} envelope, and results are delivered on the
 * main thread unless the tag they were queued under has been cancelled.
 */
public final class RequestManager {
    /** The server the app talks to; the system property welnotia.baseUrl points it elsewhere. */
    public static final String DEFAULT_BASE_URL = "https://api.service.example/";
    /**
     * Volatile so that the double-checked creation in getInstance never hands another thread a
     * half-built manager.
     */
    private static volatile RequestManager instance;

    public final Retrofit retrofit;
    /**
     * Maps each tag to how many times it has been cancelled; a missing tag counts as 0. All reads
     * and writes lock on this map.
     */
    private final Map<String, Integer> cancelCounts = new HashMap<>();
    /**
     * Bound to the main looper so that callbacks can touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestManager() {
        // Each connect, read and write step times out after 15 seconds; cookies from any server
        // are kept in memory for later calls.
        OkHttpClient client = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL)))
                .addInterceptor(chain -> {
                    // Runs for every request and rebuilds the URL with the token read at send
                    // time, so a token saved later is used by later calls without rebuilding the
                    // client.
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .addQueryParameter("token", TokenStore.getToken())
                            .addQueryParameter("ver", "android_3.1.0")
                            .addQueryParameter("model", Build.MODEL)
                            .addQueryParameter("imei", "")
                            .addQueryParameter("deviceType", "")
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        // The system property, when set, replaces the default host; it is read once, when the
        // singleton is first built.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("welnotia.baseUrl", DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(new Gson()))
                .build();
    }

    /**
     * The first caller builds the instance under the class lock, and later callers skip the lock.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public <T> void enqueue(Call<T> call, ResponseCallback<T> callback, String tag) {
        // Captures the tag's cancel count now. For example, enqueue under "SettingActivity" while
        // the count is 0; a later cancel raises it to 1, and delivery sees 1 ≠ 0 and drops the
        // result. A call queued after that cancel captures 1 and is delivered normally.
        final int generation;
        synchronized (cancelCounts) {
            generation = cancelCount(tag);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Only 2xx replies reach the envelope converter; any other status becomes a -99
                // failure without reading the body.
                if (response.isSuccessful()) {
                    deliver(tag, generation, () -> callback.onResponse(response.body()));
                } else {
                    deliver(tag, generation, () -> callback.onFailure(new ApiException(ApiException.NETWORK_ERROR, "网络请求失败，请稍后重试。")));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // Envelope errors arrive as an IOException whose cause is the ApiException, so the
                // cause check recovers the server's own code and message. A timeout and any other
                // failure both become -99, each with its own message.
                ApiException exception;
                if (t instanceof ApiException) {
                    exception = (ApiException) t;
                } else if (t.getCause() instanceof ApiException) {
                    exception = (ApiException) t.getCause();
                } else if (t instanceof SocketTimeoutException) {
                    exception = new ApiException(ApiException.NETWORK_ERROR, "网络请求超时，请稍后重试。");
                } else {
                    exception = new ApiException(ApiException.NETWORK_ERROR, "网络请求失败，请稍后重试。");
                }
                ApiException failure = exception;
                // The exception is copied to a final local so the posted lambda can capture it.
                deliver(tag, generation, () -> callback.onFailure(failure));
            }
        });
    }

    /**
     * Same as enqueue; both names are kept for callers.
     */
    public <T> void request(Call<T> call, ResponseCallback<T> callback, String tag) {
        enqueue(call, callback, tag);
    }

    /** Results of requests queued under this tag are dropped from now on. */
    public void cancel(String tag) {
        // Raising the count means every result captured at the old count is dropped; requests
        // still in flight are not stopped.
        synchronized (cancelCounts) {
            cancelCounts.put(tag, cancelCount(tag) + 1);
        }
    }

    /**
     * Same as cancel.
     */
    public void cancelAll(String tag) {
        cancel(tag);
    }

    private int cancelCount(String tag) {
        Integer n = cancelCounts.get(tag);
        return n == null ? 0 : n;
    }

    /**
     * The count is checked on the main thread just before the callback runs, so a cancel made
     * after the post but before it runs still drops the result.
     */
    private void deliver(String tag, int generation, Runnable action) {
        mainHandler.post(() -> {
            synchronized (cancelCounts) {
                if (cancelCount(tag) != generation) {
                    return;
                }
            }
            action.run();
        });
    }

    /** Unwraps {code, message, data}: a negative code fails the call with that code and message. */
    static final class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The adapter for the declared return type is fetched once per converter and reused
            // for every reply.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return body -> {
                // The try-with-resources closes the body whether parsing succeeds or throws.
                try (ResponseBody b = body) {
                    JsonElement parsed = JsonParser.parseString(b.string());
                    JsonObject envelope = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
                    // A non-object reply, or one missing code or data, fails as -99 before the
                    // code is read.
                    if (envelope == null || !envelope.has("code") || !envelope.has("data")) {
                        throw new IOException(new ApiException(ApiException.NETWORK_ERROR, "网络请求失败，请稍后重试。"));
                    }
                    int code = envelope.get("code").getAsInt();
                    // For example, code -3 with message "x" fails with ApiException(-3, "x"). A
                    // missing or null message gives an empty string. Codes of 0 and above return
                    // the parsed data.
                    if (code < 0) {
                        String message = envelope.has("message") && !envelope.get("message").isJsonNull()
                                ? envelope.get("message").getAsString() : "";
                        throw new IOException(new ApiException(code, message));
                    }
                    return adapter.fromJsonTree(envelope.get("data"));
                }
            };
        }

        @Override
        public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            // Serializes request bodies with the same Gson as UTF-8 JSON.
            return value -> okhttp3.RequestBody.create(toJson(adapter, value),
                    okhttp3.MediaType.parse("application/json; charset=UTF-8"));
        }

        @SuppressWarnings("unchecked")
        private static <V> String toJson(TypeAdapter<V> adapter, Object value) {
            return adapter.toJson((V) value);
        }
    }
}
