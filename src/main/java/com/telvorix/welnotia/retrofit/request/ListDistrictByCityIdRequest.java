/*
 * Carries one city id as a primitive int, so it is never null.
 */
package com.telvorix.welnotia.retrofit.request;

public class ListDistrictByCityIdRequest {
    private int cityId;

    public ListDistrictByCityIdRequest(int cityId) {
        this.cityId = cityId;
    }

}
