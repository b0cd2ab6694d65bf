/*
 * Wraps one order id kept as a String rather than a number.
 */
package com.telvorix.welnotia.retrofit.request;

public class StringOrderIdRequest {
    private String orderId;
    public StringOrderIdRequest(String orderId) {
        this.orderId = orderId;
    }
}
