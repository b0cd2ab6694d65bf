/*
 * Retrofit endpoints that add or remove a collected target, both posting a StringTargetIdRequest
 * and returning a BooleanResultResponse call.
 */
package app.api;

import com.telvorix.welnotia.retrofit.request.StringTargetIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CollectionApi {

    /**
     * 收藏
     */
    @POST("collection/collect")
    Call<BooleanResultResponse> collect(@Body StringTargetIdRequest request);

    /**
     * 取消收藏
     */
    @POST("collection/cancel")
    Call<BooleanResultResponse> cancelCollection(@Body StringTargetIdRequest request);
}
