/*
 * Holds one order id string; getOrderId returns null if unset.
 */
package com.telvorix.welnotia.retrofit.response;

public class StringOrderIdResponse {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
