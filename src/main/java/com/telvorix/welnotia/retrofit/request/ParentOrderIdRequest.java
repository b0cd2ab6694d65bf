/*
 * Wraps one parent order id string, stored as passed.
 */
package com.telvorix.welnotia.retrofit.request;

public class ParentOrderIdRequest {
    private String parentOrderId;

    public ParentOrderIdRequest(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }
}
