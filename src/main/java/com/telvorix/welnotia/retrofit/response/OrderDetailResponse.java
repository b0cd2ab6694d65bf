/*
 * Holds one order's detail: price, package, voucher record, address and goods items, each read
 * through a getter with no setters.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.AddressInfo;
import com.telvorix.welnotia.retrofit.bean.OrderItem;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPackageVo;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaUserDistributorVoucherRecordVO;

import java.util.List;

public class OrderDetailResponse {
    /**
     * A double, so a decimal amount may not be held exactly.
     */
    private double price;
    private WelnoTiaPackageVo packageInfo;
    private WelnoTiaUserDistributorVoucherRecordVO voucherRecordInfo;
    private AddressInfo addressInfo;
    /**
     * No initializer, unlike the list responses, so getGoodsItems returns null when nothing set
     * it; the getter hands out this list itself, not a copy.
     */
    private List<OrderItem> goodsItems;

    public double getPrice() {
        return price;
    }

    public WelnoTiaPackageVo getPackageInfo() {
        return packageInfo;
    }

    public WelnoTiaUserDistributorVoucherRecordVO getVoucherRecordInfo() {
        return voucherRecordInfo;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    /** The themes of the order. */
    public List<OrderItem> getGoodsItems() {
        return goodsItems;
    }
}
