/*
 * Wraps OrderAPI in static helpers so callers pass plain values and a callback instead of building
 * requests themselves. Each helper obtains the lazily created OrderAPI proxy and packs its
 * arguments into a request object or URL parameters. It then hands the resulting Call, the
 * callback and a TAG to RetrofitService.startUpCall. The cached proxy is the only shared state.
 * Most helpers take a RetrofitCallBack directly; orderList and orderAddress take a
 * ResponseCallBack and adapt it by forwarding success and error unchanged.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderDeliveryItem;
import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressDistrict;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;
import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.retrofit.bean.PhotoSeq;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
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

public class OrderManager {
    /**
     * 请求的servicer实例
     */
    private static volatile OrderAPI orderAPI;

    /**
     * Uses double-checked locking. The unsynchronized check keeps later calls lock-free, the
     * second check inside the lock stops two racing threads from each creating a proxy, and the
     * volatile field makes the assigned proxy visible to other threads. The proxy is built from
     * whatever Retrofit RetrofitService returns on first use and is reused afterwards.
     */
    private static OrderAPI getOrderAPI() {
        if (orderAPI == null) {
            synchronized (OrderManager.class) {
                if (orderAPI == null) {
                    orderAPI = RetrofitService.getInstance().getRetrofit().create(OrderAPI.class);
                }
            }
        }
        return orderAPI;
    }

    /**
     * A thin pass-through: the orderId becomes the path segment of order/orderBabyInfo/{orderId}.
     */
    public static void getOrderBabyInfo(String orderId,
                                        String TAG,
                                        RetrofitCallBack<OrderBabyInfoResponse> callback) {
        Call<OrderBabyInfoResponse> call = getOrderAPI().getOrderBabyInfo(orderId);
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }

    public static void insertBabyInfo(String orderId,
                                      int gender,
                                      int birthMonth,
                                      int height,
                                      int weight,
                                      List<PhotoSeq> frontalBust,
                                      List<PhotoSeq> frontalFull,
                                      List<PhotoSeq> leftBust,
                                      List<PhotoSeq> rightBust,
                                      String TAG,
                                      RetrofitCallBack<VoidResponse> callback) {
        // The argument order must match InsertBabyInfoRequest's constructor. Gender, birthMonth,
        // height and weight are all int, so swapping two of them would still compile and send
        // wrong values.
        Call<VoidResponse> call = getOrderAPI().insertBabyInfo(
                new InsertBabyInfoRequest(
                        orderId,
                        gender,
                        birthMonth,
                        height,
                        weight,
                        frontalBust,
                        frontalFull,
                        leftBust,
                        rightBust)
        );
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }

    public static void updateBabyInfo(Integer babyId,
                                      List<PhotoSeq> frontalBust,
                                      List<PhotoSeq> frontalFull,
                                      List<PhotoSeq> leftBust,
                                      List<PhotoSeq> rightBust,
                                      String TAG,
                                      RetrofitCallBack<VoidResponse> callback) {
        // Only the four photo lists go into the body; babyId travels in the URL path.
        Call<VoidResponse> call = getOrderAPI().updateBabyInfo(babyId, new UpdateBabyInfoRequest(frontalBust, frontalFull, leftBust, rightBust));
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }

    public static void getOrderDetail(String orderId,
                                      String TAG,
                                      RetrofitCallBack<OrderDetailResponse> callback) {
        Call<OrderDetailResponse> call = getOrderAPI().getOrderDetail(orderId);
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }


    public static void orderList(int page,
                                 int size,
                                 boolean containCanceledOrder,
                                 String TAG,
                                 ResponseCallBack<OrderListResponse> callback) {
        Call<OrderListResponse> call = getOrderAPI().orderList(page, size, containCanceledOrder);
        // startUpCall takes a RetrofitCallBack, so this anonymous adapter forwards each success
        // value and CustomException to the caller's ResponseCallBack without changing them.
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }


    public static void orderAddress(String orderId,
                                    String receiverName,
                                    String mobile,
                                    AddressProvince province,
                                    AddressCity city,
                                    AddressDistrict district,
                                    String addressDetail,
                                    String TAG,
                                    ResponseCallBack<BooleanResultResponse> callback) {
        // Arguments are passed into OrderAddressRequest in the order received, with province, city
        // and district handed over as whole objects.
        Call<BooleanResultResponse> call = getOrderAPI().orderAddress(
                new OrderAddressRequest(
                        orderId,
                        receiverName,
                        mobile,
                        province,
                        city,
                        district,
                        addressDetail)
        );
        // Same forwarding adapter as in orderList, here for BooleanResultResponse.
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

    public static void babyInfoList(String TAG, RetrofitCallBack<BabyInfoListResponse> callback) {
        // A new empty VoidRequest is built for every call, because the endpoint is declared as a
        // POST with a body.
        Call<BabyInfoListResponse> call = getOrderAPI().babyInfoList(new VoidRequest());
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }

    public static void deliveredPhoto(String orderId,
                                      String TAG,
                                      RetrofitCallBack<List<PhotoDisplayView>> callback) {
        // The callback receives the bare list of PhotoDisplayView items, not a response wrapper.
        Call<List<PhotoDisplayView>> call = getOrderAPI().deliveredPhoto(orderId);
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }

    public static void deliveryOrder(String parentOrderId,
                                     List<WelnoTiaOrderDeliveryItem> itemList,
                                     String TAG,
                                     RetrofitCallBack<VoidResponse> callback) {
        // parentOrderId and the whole itemList form the body of a single request, so all items are
        // submitted together.
        Call<VoidResponse> call = getOrderAPI().deliveryOrder(new DeliveryOrderRequest(parentOrderId, itemList));
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }

    public static void listParentOrderUpscaleResult(String orderId,
                                                    String TAG,
                                                    RetrofitCallBack<ListParentOrderUpscaleResultResponse> callback) {
        // The orderId goes into the query string of order/listParentOrderUpscaleResult.
        Call<ListParentOrderUpscaleResultResponse> call = getOrderAPI().listParentOrderUpscaleResult(orderId);
        RetrofitService.getInstance().startUpCall(call, callback, TAG);
    }
}
