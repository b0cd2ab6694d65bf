/*
 * One distributor voucher as listed in ListDistributorVoucherRecordResponse: lora and photo
 * allowances, state, expiry time and object type.
 */
package com.telvorix.welnotia.retrofit.bean;

public class WelnoTiaDistributorVoucherRecordVO {
    private Integer id;
    private int loraNum;
    private int photoNum;
    private int loraFreePhotoNum;
    /**
     * Boxed, unlike the other counts, so it may be null and must be checked before unboxing.
     */
    private Integer totalPhotoNum;
    /** 0 = valid; 1 and 2 = expired / used. */
    private int state;
    /** Epoch milliseconds. */
    private long expirationTime;
    private boolean onlyLora;
    /**
     * Also boxed and may be null.
     */
    private Integer objectType;

    public Integer getId() {
        return id;
    }

    public int getLoraNum() {
        return loraNum;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public int getLoraFreePhotoNum() {
        return loraFreePhotoNum;
    }

    public Integer getTotalPhotoNum() {
        return totalPhotoNum;
    }

    public int getState() {
        return state;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public boolean isOnlyLora() {
        return onlyLora;
    }

    public Integer getObjectType() {
        return objectType;
    }
}
