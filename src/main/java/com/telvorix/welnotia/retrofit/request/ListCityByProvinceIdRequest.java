/*
 * Carries one province id as a primitive int, so it is never null.
 */
package com.telvorix.welnotia.retrofit.request;

public class ListCityByProvinceIdRequest {
    private int provinceId;

    public ListCityByProvinceIdRequest(int provinceId) {
        this.provinceId = provinceId;
    }

}
