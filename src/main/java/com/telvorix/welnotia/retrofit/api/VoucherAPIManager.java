/*
 * Static wrappers that turn voucher operations into asynchronous requests. Each one builds a
 * request body, gets a Call from a lazily created VoucherAPI proxy and starts it through
 * RetrofitService under the caller's tag. Three methods wrap a ResponseCallBack in a forwarding
 * RetrofitCallBack so the service can track and cancel it. listAppendableDistributorVoucher
 * registers the caller's RetrofitCallBack directly. Failures reach onError as a CustomException,
 * except the login-expired case that RetrofitCallBack handles itself.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.request.SettleVoucherRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.request.VoucherIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;

import retrofit2.Call;

public class VoucherAPIManager {
    private static VoucherAPI voucherAPI;

    /**
     * Double-checked creation under the class lock, so concurrent first callers end up with one
     * proxy; later calls return the cached proxy without locking.
     */
    private static VoucherAPI getVoucherAPI() {
        if (voucherAPI == null) {
            synchronized (VoucherAPIManager.class) {
                if (voucherAPI == null) {
                    voucherAPI = RetrofitService.getInstance().getRetrofit().create(VoucherAPI.class);
                }
            }
        }

        return voucherAPI;
    }

    public static void listRecord(String tag, ResponseCallBack<ListVoucherRecordResponse> callBack) {
        // The endpoint takes no parameters, but a VoidRequest is still sent so every call carries
        // a body.
        Call<ListVoucherRecordResponse> call = getVoucherAPI().listRecord(new VoidRequest());

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListVoucherRecordResponse>() {
            @Override
            public void onSuccess(ListVoucherRecordResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        }, tag);
    }

    /**
     * voucherCode is sent as given in a SettleVoucherRequest. The outcome arrives as a
     * BooleanResultResponse, or as a CustomException carrying the server's message and negative
     * code.
     */
    public static void settleVoucher(String voucherCode, String tag, ResponseCallBack<BooleanResultResponse> callBack) {
        Call<BooleanResultResponse> call = getVoucherAPI().settleVoucher(new SettleVoucherRequest(voucherCode));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        }, tag);
    }

    public static void listDistributorVoucherRecord(String tag, ResponseCallBack<ListDistributorVoucherRecordResponse> callBack) {
        Call<ListDistributorVoucherRecordResponse> call = getVoucherAPI().listDistributorVoucherRecord(new VoidRequest());

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListDistributorVoucherRecordResponse>() {
            @Override
            public void onSuccess(ListDistributorVoucherRecordResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        }, tag);
    }

    /**
     * This method passes the caller's RetrofitCallBack through, so cancelling the tag calls
     * cancel() on that same object.
     */
    public static void listAppendableDistributorVoucher(Integer voucherId, String tag, RetrofitCallBack<ListDistributorVoucherRecordResponse> callBack) {
        Call<ListDistributorVoucherRecordResponse> call = getVoucherAPI().listAppendableDistributorVoucher(new VoucherIdRequest(voucherId));

        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }
}
