/*
 * Wraps a single voucher code string, stored as passed.
 */
package com.telvorix.welnotia.retrofit.request;

public class SettleVoucherRequest {
    private String code;

    public SettleVoucherRequest(String code) {
        this.code = code;
    }
}
