/*
 * Holds an order id and a refund reason, both plain strings stored unchanged.
 */
package com.telvorix.welnotia.retrofit.request;

public class CreateRefundRequest {
    private String orderId;
    private String reason;
    public CreateRefundRequest(String orderId, String reason) {
        this.orderId = orderId;
        this.reason = reason;
    }
}
