/*
 * Declares the voucher endpoints as Retrofit POST calls relative to the base URL, each sending its
 * request object as the body. Calls that need no arguments still send an empty VoidRequest. The
 * appendable distributor voucher query reuses the distributor record response type.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.request.SettleVoucherRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.request.VoucherIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VoucherAPI {
    @POST("voucher/listRecord")
    Call<ListVoucherRecordResponse> listRecord(@Body VoidRequest request);

    @POST("voucher/settleVoucher")
    Call<BooleanResultResponse> settleVoucher(@Body SettleVoucherRequest request);

    @POST("voucher/listDistributorVoucherRecord")
    Call<ListDistributorVoucherRecordResponse> listDistributorVoucherRecord(@Body VoidRequest request);

    @POST("voucher/listAppendableDistributorVoucher")
    Call<ListDistributorVoucherRecordResponse> listAppendableDistributorVoucher(@Body VoucherIdRequest request);
}
