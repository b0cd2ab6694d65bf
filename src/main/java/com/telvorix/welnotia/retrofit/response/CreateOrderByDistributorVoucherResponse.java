/*
 * Response carrying only the id of the order created from a distributor voucher.
 */
package com.telvorix.welnotia.retrofit.response;

public class CreateOrderByDistributorVoucherResponse {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
