/*
 * Retrofit service for the "order/" endpoints. It mixes POSTs that send a request object as the
 * body, a PUT that puts an id in the path, and GETs that take values as path segments or query
 * parameters. Path values are substituted into the URL template and query values are appended to
 * it. Every method returns an unexecuted Call, including fetchOrderList, which only delegates to
 * getOrderList with the same arguments.
 */
package app.api;

import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.retrofit.request.DeliveryOrderRequest;
import com.telvorix.welnotia.retrofit.request.InsertBabyInfoRequest;
import com.telvorix.welnotia.retrofit.request.OrderAddressRequest;
import com.telvorix.welnotia.retrofit.request.PageThemeByConditionRequest;
import com.telvorix.welnotia.retrofit.request.UpdateBabyInfoRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListParentOrderUpscaleResultResponse;
import com.telvorix.welnotia.retrofit.response.LoraInfoListResponse;
import com.telvorix.welnotia.retrofit.response.OrderBabyInfoResponse;
import com.telvorix.welnotia.retrofit.response.OrderDetailResponse;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByConditionResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoraApi {

    @POST("order/babyInfo")
    public Call<VoidResponse> insertBabyInfo(@Body InsertBabyInfoRequest request);

    @POST("order/deliveryOrder")
    public Call<VoidResponse> createDeliveryOrder(@Body DeliveryOrderRequest request);

    @POST("order/pageAdultThemeByCondition")
    public Call<PageThemeByConditionResponse> pageAdultThemeByCondition(
            @Body PageThemeByConditionRequest request
    );

    /**
     * babyId fills the {babyId} segment, so 5 gives order/babyInfo/5, while the changed fields
     * travel in the body.
     */
    @PUT("order/babyInfo/{babyId}")
    public Call<VoidResponse> updateBabyInfo(@Path("babyId") Integer babyId,
                                             @Body UpdateBabyInfoRequest request
    );

    /**
     * The response is a bare list of PhotoDisplayView, not a wrapper object; orderId is sent as a
     * query parameter.
     */
    @GET("order/deliveredPhoto/v2")
    Call<List<PhotoDisplayView>> fetchOrderPhotos(@Query("orderId") String orderId);

    @GET("order/orderDetail/{orderId}")
    Call<OrderDetailResponse> getOrderDetail(@Path("orderId") String orderId);

    /**
     * Returns the same LoraInfoListResponse type as listLoraInfo but from a different endpoint;
     * both post an empty VoidRequest.
     */
    @POST("order/babyInfoList")
    public Call<LoraInfoListResponse> listLoraCategories(@Body VoidRequest request);

    @GET("order/orderBabyInfo/{orderId}")
    Call<OrderBabyInfoResponse> getOrderBabyInfo(@Path("orderId") String orderId);

    @POST("order/orderAddress")
    public Call<BooleanResultResponse> saveOrderAddress(@Body OrderAddressRequest request);

    /**
     * All three values become query parameters: page 1, size 20 and false give
     * order/orderList?page=1&size=20&containCanceledOrder=false.
     */
    @GET("order/orderList")
    public Call<OrderListResponse> getOrderList(@Query("page") int page,
                                              @Query("size") int size,
                                              @Query("containCanceledOrder") boolean containCanceledOrder);

    /**
     * A default method, so every implementation gets it without Retrofit mapping it to its own
     * endpoint.
     */
    default Call<OrderListResponse> fetchOrderList(int page, int size, boolean containCanceledOrder) {
        return getOrderList(page, size, containCanceledOrder);
    }

    @GET("order/listParentOrderUpscaleResult")
    public Call<ListParentOrderUpscaleResultResponse> listParentOrderUpscaleResults(@Query("orderId") String orderId);

    @POST("order/adultInfoList")
    public Call<LoraInfoListResponse> listLoraInfo(@Body VoidRequest request);
}
