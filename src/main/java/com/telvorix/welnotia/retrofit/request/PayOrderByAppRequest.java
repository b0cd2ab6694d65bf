/*
 * Holds a parent order id and a pay platform number.
 */
package com.telvorix.welnotia.retrofit.request;

public class PayOrderByAppRequest {
    private String parentOrderId;
    private Integer payPlatform;


    public PayOrderByAppRequest(String parentOrderId, Integer payPlatform) {
        this.parentOrderId = parentOrderId;
        // A null payPlatform becomes 1, so (id, null) stores 1 while (id, 2) keeps 2.
        this.payPlatform = payPlatform==null?1:payPlatform;
    }
}
