package com.telvorix.welnotia.retrofit.bean;

public class VoucherRecordVo {
    /** The exchange code this record was settled from. */
    private String code;
    private String title;
    /** Epoch milliseconds. */
    private long expiryDate;
    private int state;
    /** The object type of the code's package: 0 baby, 1 adult. */
    private Integer objectType;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public int getState() {
        return state;
    }

    public Integer getObjectType() {
        return objectType;
    }
}
