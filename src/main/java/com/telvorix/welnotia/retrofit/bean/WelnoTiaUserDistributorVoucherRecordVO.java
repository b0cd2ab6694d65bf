/*
 * Voucher summary held in OrderDetailVo.voucherRecordInfo: the mobile number, lora count and total
 * photo count.
 */
package com.telvorix.welnotia.retrofit.bean;

public class WelnoTiaUserDistributorVoucherRecordVO {
    private String mobile;
    private int loraNum;
    private int totalPhotoNumber;

    public String getMobile() {
        return mobile;
    }

    public int getLoraNum() {
        return loraNum;
    }

    public int getTotalPhotoNumber() {
        return totalPhotoNumber;
    }
}
