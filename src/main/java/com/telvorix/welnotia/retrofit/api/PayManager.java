/*
 * Static helpers for order creation, payment, cancellation and refund. Each packs its arguments
 * into one request object, sends it through the lazily created PayAPI proxy, and passes the Call,
 * callback and TAG to RetrofitService.startUpCall. The cached proxy is the only shared state.
 * createOrderByVoucher, cancelOrder and createRefund accept a ResponseCallBack and wrap it in an
 * anonymous RetrofitCallBack that forwards results unchanged; the others pass the caller's
 * RetrofitCallBack straight through.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGoodsItem;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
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

import java.util.List;

import retrofit2.Call;

public class PayManager {
        /**
         * 请求的servicer实例
         */
        private static volatile PayAPI payAPI;

    /**
     * Same double-checked locking as in OrderManager: the volatile field publishes the proxy
     * safely, and the check inside the lock keeps racing first callers from each creating one.
     */
    private static PayAPI getPayAPI(){
            if (payAPI == null) {
                synchronized (PayManager.class) {
                    if (payAPI == null) {
                        payAPI = RetrofitService.getInstance().getRetrofit().create(PayAPI.class);
                    }
                }
            }
            return payAPI;
        }

    /**
     * The values go into CreateOrderRequest in the order: feature flag, items, babyInfoId.
     * isOnlyWelnoTiaFeatureSelected is an int, not a boolean, and is passed through unchanged.
     */
    public static void createOrderByApp(int isOnlyWelnoTiaFeatureSelected,
                                 List<WelnoTiaOrderGoodsItem> items,
                                 Integer babyInfoId,
                                 String TAG,
                                 RetrofitCallBack<CreateOrderResponse> callback) {
            // babyInfoId is an Integer, so a null value is passed on to the request object as is.
            Call<CreateOrderResponse> call = getPayAPI().createOrderByApp(
                    new CreateOrderRequest(
                            isOnlyWelnoTiaFeatureSelected,
                            items,
                            babyInfoId
                    )
            );
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }

    public static void createOrderByVoucher(List<WelnoTiaOrderGoodsItem> items,
                                            String voucherCode,
                                            String TAG,
                                            ResponseCallBack<StringOrderIdResponse> callback) {
        // Items and voucher code form the whole body. No baby info id is sent on this path, unlike
        // createOrderByApp and createOrderByDistributorVoucher.
        Call<StringOrderIdResponse> call = getPayAPI().createOrderByVoucher(
                new CreateOrderByVoucherRequest(
                        items,
                        voucherCode)
        );
        // startUpCall needs a RetrofitCallBack, so this adapter forwards the success value and the
        // CustomException to the caller's ResponseCallBack unchanged.
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<StringOrderIdResponse>() {
            @Override
            public void onSuccess(StringOrderIdResponse data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    public static void payOrderByApp(String parentOrderId,
                                     Integer channelPayWay,
                                     String TAG,
                                     RetrofitCallBack<PayOrderResponse> callback) {
        // channelPayWay is an Integer and is placed in the request next to the parentOrderId it
        // pays for.
        Call<PayOrderResponse> call = getPayAPI().payOrderByApp(
                new PayOrderByAppRequest(
                        parentOrderId,
                        channelPayWay
                )
        );
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }

    public static void cancelOrder(String parentOrderId,
                                   String TAG,
                                   ResponseCallBack<BooleanResultResponse> callback) {
        // Only the parent order id is sent; wrapping it in ParentOrderIdRequest turns it into a
        // request body.
        Call<BooleanResultResponse> call = getPayAPI().cancelOrder(
                new ParentOrderIdRequest(
                        parentOrderId
                )
        );
        // Same forwarding adapter as in createOrderByVoucher.
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    public static void createRefund(String merchantRefundNo,
                                    String refundReason,
                                    String TAG,
                                    ResponseCallBack<BooleanResultResponse> callback) {
        // The refund is requested by merchantRefundNo, not by order id, and the reason text
        // travels with it in the same body.
        Call<BooleanResultResponse> call = getPayAPI().createRefund(
                new CreateRefundRequest(
                        merchantRefundNo,
                        refundReason
                )
        );
        // Same forwarding adapter, so the caller learns the outcome only through
        // BooleanResultResponse or CustomException.
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    /**
     * Parameters arrive as voucher ids, baby info id, items, and
     * CreateOrderByDistributorVoucherRequest receives them in that same order. This differs from
     * createOrderByApp, where items come before babyInfoId, so callers should not assume one order
     * for both.
     */
    public static void createOrderByDistributorVoucher(List<Integer> voucherIds,
                                                       Integer babyInfoId,
                                                       List<WelnoTiaOrderGoodsItem> items,
                                                       String TAG,
                                                       RetrofitCallBack<CreateOrderByDistributorVoucherResponse> callback){
        Call<CreateOrderByDistributorVoucherResponse> call = getPayAPI().createOrderByDistributorVoucher(
                new CreateOrderByDistributorVoucherRequest(
                    voucherIds,
                    babyInfoId,
                    items
                )
        );
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }
}
