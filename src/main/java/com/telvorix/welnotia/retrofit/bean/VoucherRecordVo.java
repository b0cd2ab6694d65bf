package com.telvorix.welnotia.retrofit.bean;

public class VoucherRecordVo {
    /** The exchange code this record was settled from. */
    private String code;
    private String title;
    /** Epoch milliseconds. */
    private long expiryDate;
    private int state;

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
}
