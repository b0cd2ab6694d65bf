/*
 * Declares the two POST endpoints that add and remove a collected item. Both take the target id in
 * a StringTargetIdRequest and answer with a boolean result.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.request.StringTargetIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CollectionAPI {
    @POST("collection/collect")
    Call<BooleanResultResponse> collect(@Body StringTargetIdRequest stringTargetIdRequest);

    @POST("collection/cancel")
    Call<BooleanResultResponse> cancel(@Body StringTargetIdRequest stringTargetIdRequest);
}
