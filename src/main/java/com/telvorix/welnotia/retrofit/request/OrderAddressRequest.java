/*
 * Flattens a delivery address for an order: the constructor takes province, city and district
 * objects and copies each one's name and code into separate fields next to the receiver, mobile
 * and detail strings.
 */
package com.telvorix.welnotia.retrofit.request;

import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressDistrict;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;

public class OrderAddressRequest {
    private String orderId;
    private String receiverName;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String addressDetail;
    private Integer provinceCode;
    private Integer cityCode;
    private Integer districtCode;

    /**
     * province, city and district must all be non-null, because each is dereferenced through
     * getName() and getCode(); a null one throws NullPointerException and no request is built.
     */
    public OrderAddressRequest(String orderId, String receiverName, String mobile, AddressProvince province, AddressCity city, AddressDistrict district, String addressDetail) {
        this.orderId = orderId;
        this.receiverName = receiverName;
        this.mobile = mobile;
        // Names and codes are read once here, so later changes to the passed objects do not reach
        // this request.
        this.province= province.getName();
        this.city = city.getName();
        this.district = district.getName();
        this.addressDetail = addressDetail;
        this.provinceCode = province.getCode();
        this.cityCode =city.getCode();
        this.districtCode = district.getCode();
    }

}
