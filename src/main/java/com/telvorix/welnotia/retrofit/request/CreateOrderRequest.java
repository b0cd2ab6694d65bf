/*
 * Holds a package id, the goods items and a baby info id for creating an order.
 */
package com.telvorix.welnotia.retrofit.request;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGoodsItem;

import java.util.List;

/**
 * 通过包id创建订单请求
 *
 */
public class CreateOrderRequest {
    /**
     * A primitive int, so it always holds a value, while babyInfoId may be null.
     */
    private int packageId;
    private List<WelnoTiaOrderGoodsItem> goodsItems;
    private Integer babyInfoId;

    public CreateOrderRequest(int packageId, List<WelnoTiaOrderGoodsItem> goodsItems, Integer babyInfoId) {
        this.packageId = packageId;
        this.goodsItems = goodsItems;
        this.babyInfoId = babyInfoId;
    }
}
