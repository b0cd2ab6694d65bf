/*
 * Retrofit POST declarations for voucher endpoints. They list the user's voucher records and
 * distributor voucher records using empty VoidRequest bodies, settle a voucher, and list the
 * distributor vouchers that can be appended for a given voucher id. Each method returns an
 * unexecuted Call.
 */
package app.api;

import com.telvorix.welnotia.retrofit.request.SettleVoucherRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.request.VoucherIdRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VoucherApi {
    @POST("voucher/listRecord")
    Call<ListVoucherRecordResponse> listVoucherRecord(@Body VoidRequest request);
    @POST("voucher/listDistributorVoucherRecord")
    Call<ListDistributorVoucherRecordResponse> listDistributorVoucherRecords(@Body VoidRequest request);
    @POST("voucher/settleVoucher")
    Call<BooleanResultResponse> settleVoucher(@Body SettleVoucherRequest request);
    /**
     * Takes a voucher id and returns the same response type as listDistributorVoucherRecords.
     */
    @POST("voucher/listAppendableDistributorVoucher")
    Call<ListDistributorVoucherRecordResponse> listAppendableDistributorVoucher(@Body VoucherIdRequest request);

}
