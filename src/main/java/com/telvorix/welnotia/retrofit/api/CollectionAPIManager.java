/*
 * Adds items to and removes them from the user's collection through a lazily created CollectionAPI
 * client, running each call via RetrofitService.startUpCall with the caller's TAG. On a true
 * result it posts a LoopBackEvent carrying the numeric target id, code 5 for collect and 6 for
 * cancel, before forwarding the response to the caller.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.eventbus.LoopBackEvent;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.request.StringTargetIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CollectionAPIManager {
    private static CollectionAPI collectionAPI = null;

    private static CollectionAPI getCollectionAPI() {
        if (collectionAPI == null) {
            synchronized (CollectionAPIManager.class) {
                if (collectionAPI == null) {
                    collectionAPI = RetrofitService.getInstance().getRetrofit().create(CollectionAPI.class);
                }
            }
        }
        return collectionAPI;
    }

    public static void collect(final String targetId, String TAG,
                               final ResponseCallBack<BooleanResultResponse> callback) {
        Call<BooleanResultResponse> call = getCollectionAPI().collect(new StringTargetIdRequest(targetId));
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                // The event is posted only when result is true, but a false result or a null
                // response is still passed to onSuccess. targetId must parse as a decimal int, so
                // "42" gives 42. Otherwise Integer.parseInt throws NumberFormatException and
                // callback.onSuccess is never reached.
                if (response != null && response.isResult()) {
                    EventBus.getDefault().post(new LoopBackEvent(5, Integer.parseInt(targetId)));
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    public static void cancel(final String targetId, String TAG,
                              final ResponseCallBack<BooleanResultResponse> callback) {
        Call<BooleanResultResponse> call = getCollectionAPI().cancel(new StringTargetIdRequest(targetId));
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                // Follows the same rule as collect, with event code 6. Errors go to onError
                // without posting any event.
                if (response != null && response.isResult()) {
                    EventBus.getDefault().post(new LoopBackEvent(6, Integer.parseInt(targetId)));
                }
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }


}
