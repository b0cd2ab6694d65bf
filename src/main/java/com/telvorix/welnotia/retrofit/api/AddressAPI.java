/*
 * Declares the Retrofit endpoints for address lookups, each a POST whose request object is sent as
 * the body. AddressAPIManager turns this interface into a live client and runs its calls.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.request.ListCityByProvinceIdRequest;
import com.telvorix.welnotia.retrofit.request.ListDistrictByCityIdRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.welnotia.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.welnotia.retrofit.response.ListProvinceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface.
 */
public interface AddressAPI {
    @POST("address/listProvince")
    Call<ListProvinceResponse> listProvince(@Body VoidRequest request);

    @POST("address/listCityByProvinceId")
    Call<ListCityByProvinceIdResponse> listCityByProvinceId(@Body ListCityByProvinceIdRequest request);

    @POST("address/listDistrictByCityId")
    Call<ListDistrictByCityIdResponse> listDistrictByCityId(@Body ListDistrictByCityIdRequest request);
}
