/*
 * Detail of one parent order: state code, time, price, the bought package, voucher, gifts, VIP
 * lines, delivery address and the child OrderItems, each naming a theme. Every member is read-only
 * except state, and getStatusString turns state into a localised label using the codes listed in
 * OrderStatus.
 */
package com.telvorix.welnotia.retrofit.bean;

import android.content.Context;

import com.telvorix.welnotia.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailVo {
    private String parentOrderId;
    /** Epoch milliseconds. */
    private long orderTime;
    /** Order state, e.g. 0 = created, 100 = paid, 150 = finished, 200/201 = cancelled/refunded. */
    private int state;
    /**
     * Boxed and may be null, so unboxing it without a check would throw.
     */
    private Double price;
    private WelnoTiaPackageVo packageInfo;
    private List<WelnoTiaOrderGiftInfoItem> giftInfo;
    private WelnoTiaUserDistributorVoucherRecordVO voucherRecordInfo;
    private int photoNum;
    private List<WelnoTiaOrderVipInfoItem> vipInfo;
    private AddressInfo addressInfo;
    /**
     * Starts as an empty list, so getOrders is non-null unless it is later set to null. giftInfo
     * and vipInfo have no initial list and may be null.
     */
    private List<OrderItem> orders = new ArrayList<>();
    private boolean manual;
    private Integer payPlatform;
    private boolean pickUpPhoto;
    private boolean voucherWithOnlyPhoto;
    private Integer babyId;
    private Integer objectType;

    public String getParentOrderId() {
        return parentOrderId;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getState() {
        return state;
    }

    /**
     * Updates only this object's state; a later getStatusString call shows the label for the new
     * value.
     */
    public void setState(int state) {
        this.state = state;
    }

    /** The label shown for the state; empty for an unknown state. */
    public String getStatusString(Context context) {
        // Several codes share a label. 105, 106 and 110 all read as auditing, and 130, 140 and 143
        // as processing, so states 140 and 143 show the same text. 143 has no constant in
        // OrderStatus.
        switch (state) {
            case 0:
                return context.getString(R.string.order_state_created);
            case 100:
                return context.getString(R.string.order_state_paid);
            case 105:
            case 106:
            case 110:
                return context.getString(R.string.order_state_auditing);
            case 120:
                return context.getString(R.string.order_state_audit_failed);
            case 130:
            case 140:
            case 143:
                return context.getString(R.string.order_state_processing);
            case 145:
                return context.getString(R.string.order_state_pick_photo);
            case 150:
                return context.getString(R.string.order_state_finished);
            case 200:
                return context.getString(R.string.order_state_cancelled);
            case 201:
                return context.getString(R.string.order_state_refunded);
            // Any other code, say 999, yields an empty string rather than null, so the result can
            // be shown without a null check.
            default:
                return "";
        }
    }

    public Double getPrice() {
        return price;
    }

    public WelnoTiaPackageVo getPackageInfo() {
        return packageInfo;
    }

    public List<WelnoTiaOrderGiftInfoItem> getGiftInfo() {
        return giftInfo;
    }

    public WelnoTiaUserDistributorVoucherRecordVO getVoucherRecordInfo() {
        return voucherRecordInfo;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public List<WelnoTiaOrderVipInfoItem> getVipInfo() {
        return vipInfo;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public List<OrderItem> getOrders() {
        return orders;
    }

    public boolean isManual() {
        return manual;
    }

    public Integer getPayPlatform() {
        return payPlatform;
    }

    public boolean isPickUpPhoto() {
        return pickUpPhoto;
    }

    public boolean isVoucherWithOnlyPhoto() {
        return voucherWithOnlyPhoto;
    }

    public Integer getBabyId() {
        return babyId;
    }

    /** 0 = baby, 1 = adult. */
    public Integer getObjectType() {
        return objectType;
    }
}
