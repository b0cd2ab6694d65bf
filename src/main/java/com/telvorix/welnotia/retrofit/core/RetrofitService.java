/*
 * Builds and holds the single Retrofit instance that all API managers use, and tracks their
 * callbacks by tag. getInstance configures OkHttp with a query-appending interceptor, an
 * accept-all cookie store, no proxy and 15-second timeouts, then installs the custom converter.
 * startUpCall records each tag and callback pair before enqueueing. cancelRequests later uses
 * those pairs to silence one tag's pending callbacks and to drop finished ones.
 */
package com.telvorix.welnotia.retrofit.core;

import androidx.core.util.Pair;

import com.telvorix.welnotia.sharedPreferences.PreferManager;
import com.telvorix.welnotia.utils.CommonUtils;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RetrofitService {

    public static final String TAG_NORMAL = "normal";

    public static final String DEBUG_HOST = "https://staging.service.example/";
    public static final String RELEASE_HOST = "https://api.service.example/";

    public static final String baseUrl = RELEASE_HOST;

    private static RetrofitService service;
    private Retrofit retrofit;
    /**
     * Tag and callback pairs for every started call; entries stay until a cancelRequests pass
     * removes them.
     */
    private List<Pair<String, RetrofitCallBack>> callBackList;

    /**
     * Delegates to the platform default verifier, so host checking matches HttpsURLConnection.
     */
    private static final HostnameVerifier hostnameVerifier = (s, sslSession)
            -> HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);

    private RetrofitService(Retrofit retrofit) {
        this.retrofit = retrofit;
        callBackList = new ArrayList<>();

    }

    public static RetrofitService getInstance() {
        if (service != null) {
            return service;
        }

        final CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        OkHttpClient.Builder clientBuilder =
                new OkHttpClient.Builder()
                        .addInterceptor(chain -> {
                            Request request = chain.request();
                            // Append token and device info to every request as query parameters
                            request = request.newBuilder().url(
                                    request.url().toString()
                                            + (request.url().queryParameterNames().isEmpty() ? "?" : "&")
                                            + "token="
                                            + PreferManager.getToken()
                                            + "&ver=android_3.1.0"
                                            + "&model=" + CommonUtils.getMobileName()
                                            + "&imei="
                                            + "&deviceType=").build();
                            return chain.proceed(request);
                        });

        // Cookies from any host are accepted and replayed on later calls through this shared
        // manager.
        clientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
        clientBuilder.proxy(Proxy.NO_PROXY);
        clientBuilder.hostnameVerifier(hostnameVerifier);

        OkHttpClient client = clientBuilder
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(CustomConverterFactory.create()).build();

        service = new RetrofitService(retrofit);
        return service;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Registers the callback before enqueueing, so a cancelRequests call made right after the
     * start can already find it.
     */
    public void startUpCall(Call call, RetrofitCallBack callBack) {
        callBackList.add(new Pair<>(TAG_NORMAL, callBack));
        call.enqueue(callBack);
    }

    public void startUpCall(Call call, RetrofitCallBack callBack, String tag) {
        callBackList.add(new Pair<>(tag, callBack));
        call.enqueue(callBack);
    }

    /**
     * Example: given entries (home, A finished), (home, B pending) and (normal, C pending),
     * cancelRequests("home") removes A as finished, cancels and removes B, and keeps C. Matches
     * are collected first and removed after the loop, because removing inside the for-each would
     * throw ConcurrentModificationException.
     */
    public void cancelRequests(String tag) {
        List<Pair<String, RetrofitCallBack>> removeList = new ArrayList<>();
        for (Pair<String, RetrofitCallBack> pair : callBackList) {
            RetrofitCallBack callBack = pair.second;
            if (callBack == null || callBack.isCanceled()) {
                removeList.add(pair);
            } else if (tag.equals(pair.first)) {
                removeList.add(pair);
                callBack.cancel();
            }
        }
        callBackList.removeAll(removeList);
    }
}
