/*
 * Groups the voucher ids, a baby info id and the goods items for an order made from distributor
 * vouchers, keeping each value exactly as passed.
 */
package com.telvorix.welnotia.retrofit.request;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGoodsItem;

import java.util.List;

public class CreateOrderByDistributorVoucherRequest {

    private List<Integer> voucherIds;
    private Integer babyInfoId;
    private List<WelnoTiaOrderGoodsItem> goodsItems;

    public CreateOrderByDistributorVoucherRequest(List<Integer> voucherIds, Integer babyInfoId, List<WelnoTiaOrderGoodsItem> goodsItems) {
        // Both lists are kept by reference, so later changes to the caller's lists also show up in
        // this request.
        this.voucherIds = voucherIds;
        this.babyInfoId = babyInfoId;
        this.goodsItems = goodsItems;
    }
}
