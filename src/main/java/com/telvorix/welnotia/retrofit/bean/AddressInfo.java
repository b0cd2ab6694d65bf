/*
 * Read-only delivery address of an order, held in OrderDetailVo.addressInfo: receiver name, mobile
 * number and address text.
 */
package com.telvorix.welnotia.retrofit.bean;

public class AddressInfo {
    private String receiverName;
    private String mobile;
    private String address;

    public String getReceiverName() {
        return receiverName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
