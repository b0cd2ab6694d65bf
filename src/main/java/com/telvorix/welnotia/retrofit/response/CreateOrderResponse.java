/*
 * Response of order creation, carrying only the new order's id.
 */
package com.telvorix.welnotia.retrofit.response;

public class CreateOrderResponse {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
