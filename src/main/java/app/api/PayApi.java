/*
 * Retrofit declarations for the pay endpoints. They create orders directly, by voucher or by
 * distributor voucher, with separate adult-order variants. They also pay, cancel and refund
 * orders. Every method returns an unexecuted Call, and nothing reaches the network until it is
 * enqueued or executed. AppUtil.getPayApi builds the proxy, and AppUtil.requestPayOrder drives
 * payOrderByApp.
 */
package app.api;

import com.telvorix.welnotia.retrofit.request.CreateOrderByDistributorVoucherRequest;
import com.telvorix.welnotia.retrofit.request.CreateOrderByVoucherRequest;
import com.telvorix.welnotia.retrofit.request.CreateOrderRequest;
import com.telvorix.welnotia.retrofit.request.CreateRefundRequest;
import com.telvorix.welnotia.retrofit.request.ParentOrderIdRequest;
import com.telvorix.welnotia.retrofit.request.PayOrderByAppRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.CreateOrderByDistributorVoucherResponse;
import com.telvorix.welnotia.retrofit.response.CreateOrderResponse;
import com.telvorix.welnotia.retrofit.response.PayOrderResponse;
import com.telvorix.welnotia.retrofit.response.StringOrderIdResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {

    @POST("pay/createOrderByApp")
    Call<CreateOrderResponse> createOrder(@Body CreateOrderRequest request);


    @POST("pay/createOrderByVoucher")
    Call<StringOrderIdResponse> createOrderByVoucher(@Body CreateOrderByVoucherRequest request);

    /**
     * The TypeOne methods post to the adult-order endpoints, not the plain order endpoints used by
     * createOrder and createOrderByVoucher.
     */
    @POST("pay/createAdultOrderByVoucher")
    Call<StringOrderIdResponse> createTypeOneOrderByVoucher(@Body CreateOrderByVoucherRequest request);

    @POST("pay/createAdultOrderByApp")
    Call<StringOrderIdResponse> createTypeOneOrder(@Body CreateOrderRequest request);

    @POST("pay/createAdultOrderByDistributorVoucher")
    Call<CreateOrderByDistributorVoucherResponse> createTypeOneOrderByDistributorVoucher(@Body CreateOrderByDistributorVoucherRequest request);

    @POST("pay/payOrderByApp")
    Call<PayOrderResponse> payOrderByApp(@Body PayOrderByAppRequest request);

    @POST("pay/cancelOrder")
    Call<BooleanResultResponse> cancelOrder(@Body ParentOrderIdRequest request);

    @POST("pay/createRefund")
    Call<BooleanResultResponse> createRefund(@Body CreateRefundRequest request);

    /**
     * Has no HTTP annotation of its own. It forwards to createRefund, so it posts to the same
     * pay/createRefund endpoint with the same request.
     */
    default Call<BooleanResultResponse> applyRefund(CreateRefundRequest request) {
        return createRefund(request);
    }

    @POST("pay/createOrderByDistributorVoucher")
    Call<CreateOrderByDistributorVoucherResponse> createOrderByDistributorVoucher(@Body CreateOrderByDistributorVoucherRequest request);


}
