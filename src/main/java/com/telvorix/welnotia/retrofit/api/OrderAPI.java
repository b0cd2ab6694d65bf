/*
 * Declares the order endpoints as a Retrofit service interface. OrderManager turns it into a
 * proxy, and each method here only describes one HTTP request; the returned Call is executed
 * elsewhere. Paths are relative to the base URL of that Retrofit instance. @Body objects are
 * serialized by its converter. The declared return type names the type that the response body is
 * converted into.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.retrofit.request.DeliveryOrderRequest;
import com.telvorix.welnotia.retrofit.request.InsertBabyInfoRequest;
import com.telvorix.welnotia.retrofit.request.OrderAddressRequest;
import com.telvorix.welnotia.retrofit.request.UpdateBabyInfoRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.BabyInfoListResponse;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListParentOrderUpscaleResultResponse;
import com.telvorix.welnotia.retrofit.response.OrderBabyInfoResponse;
import com.telvorix.welnotia.retrofit.response.OrderDetailResponse;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderAPI {
    @POST("order/babyInfoList")
    Call<BabyInfoListResponse> babyInfoList(
            @Body VoidRequest voidRequest
    );

    /**
     * Unlike the other endpoints, this one yields a bare list rather than a response wrapper. If
     * orderId is null, Retrofit leaves the query parameter out.
     */
    @GET("order/deliveredPhoto/v2")
    Call<List<PhotoDisplayView>> deliveredPhoto(
            @Query("orderId") String orderId
    );

    @POST("order/deliveryOrder")
    Call<VoidResponse> deliveryOrder(
            @Body DeliveryOrderRequest deliveryOrderRequest
    );

    /**
     * Retrofit substitutes the URL-encoded orderId into the path. A null value is rejected with
     * IllegalArgumentException when this method is invoked.
     */
    @GET("order/orderBabyInfo/{orderId}")
    Call<OrderBabyInfoResponse> getOrderBabyInfo(
            @Path("orderId") String orderId
    );

    @GET("order/orderDetail/{orderId}")
    Call<OrderDetailResponse> getOrderDetail(
            @Path("orderId") String orderId
    );

    @POST("order/babyInfo")
    Call<VoidResponse> insertBabyInfo(
            @Body InsertBabyInfoRequest insertBabyInfoRequest
    );

    @GET("order/listParentOrderUpscaleResult")
    Call<ListParentOrderUpscaleResultResponse> listParentOrderUpscaleResult(
            @Query("orderId") String orderId
    );

    @POST("order/orderAddress")
    Call<BooleanResultResponse> orderAddress(
            @Body OrderAddressRequest orderAddressRequest
    );

    /**
     * All three values become query parameters; for example, page 1, size 20 and false give
     * order/orderList?page=1&size=20&containCanceledOrder=false.
     */
    @GET("order/orderList")
    Call<OrderListResponse> orderList(
            @Query("page") int page,
            @Query("size") int size,
            @Query("containCanceledOrder") boolean containCanceledOrder
    );

    /**
     * Uses the same babyInfo path as insertBabyInfo, but as a PUT with the id appended. A null
     * babyId is rejected because path values cannot be null.
     */
    @PUT("order/babyInfo/{babyId}")
    Call<VoidResponse> updateBabyInfo(
            @Path("babyId") Integer babyId,
            @Body UpdateBabyInfoRequest updateBabyInfoRequest
    );
}
