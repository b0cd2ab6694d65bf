/*
 * Wraps a list of voucher ids, kept by reference rather than copied.
 */
package com.telvorix.welnotia.retrofit.request;

import java.util.List;

public class VoucherIdsRequest {
    private List<Integer> voucherIds;

    public VoucherIdsRequest(List<Integer> voucherIds) {
        this.voucherIds = voucherIds;
    }
}
