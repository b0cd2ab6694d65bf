package com.telvorix.welnotia.retrofit.bean;

public class VoucherRecordVo {
    private String title;
    /** Epoch milliseconds. */
    private long expiryDate;
    private int state;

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
