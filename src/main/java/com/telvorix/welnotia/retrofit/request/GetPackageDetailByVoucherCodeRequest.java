/*
 * Wraps one voucher code string, stored without trimming or validation.
 */
package com.telvorix.welnotia.retrofit.request;

public class GetPackageDetailByVoucherCodeRequest {
    private String code;

    public GetPackageDetailByVoucherCodeRequest(String code) {
        this.code = code;
    }
}
