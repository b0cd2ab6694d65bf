/*
 * Wraps one voucher id; the Integer may be null.
 */
package com.telvorix.welnotia.retrofit.request;

public class VoucherIdRequest {
    private Integer voucherId;

    public VoucherIdRequest(Integer voucherId) {
        this.voucherId = voucherId;
    }
}
