/*
 * Pairs the ordered goods items with one voucher code string; both are stored as passed, with no
 * check for null or empty values.
 */
package com.telvorix.welnotia.retrofit.request;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGoodsItem;

import java.util.List;

/**
 * 通过券码创建订单请求。
 *
 */
public class CreateOrderByVoucherRequest {
    private List<WelnoTiaOrderGoodsItem> goodsItems;
    private String code;

    public CreateOrderByVoucherRequest(List<WelnoTiaOrderGoodsItem> goodsItems, String code) {
        this.goodsItems = goodsItems;
        this.code = code;
    }
}
