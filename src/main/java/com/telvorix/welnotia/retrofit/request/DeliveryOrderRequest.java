/*
 * Ties a parent order id to its list of delivery items.
 */
package com.telvorix.welnotia.retrofit.request;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderDeliveryItem;

import java.util.List;

public class DeliveryOrderRequest {
    private String parentOrderId;
    /**
     * Stored by reference, so later edits to the caller's list also change this request.
     */
    private List<WelnoTiaOrderDeliveryItem> deliveryItems;

    public DeliveryOrderRequest(String parentOrderId, List<WelnoTiaOrderDeliveryItem> deliveryItems) {
        this.parentOrderId = parentOrderId;
        this.deliveryItems = deliveryItems;
    }
}
