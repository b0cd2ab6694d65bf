/*
 * Runs the three address lookups. Each static method builds its request object, gets a Call from
 * one shared AddressAPI client, and hands it to RetrofitService.startUpCall with the caller's TAG.
 * The client is created lazily on first use and then reused by every method. Results go to the
 * caller's ResponseCallBack unchanged, success to onSuccess and failure as a CustomException to
 * onError, so this class adds no handling of its own.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.request.ListCityByProvinceIdRequest;
import com.telvorix.welnotia.retrofit.request.ListDistrictByCityIdRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.welnotia.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.welnotia.retrofit.response.ListProvinceResponse;

import retrofit2.Call;

public class AddressAPIManager {
    /**
     * Declared volatile so the double-checked lazy initialisation below publishes a fully built
     * client to other threads.
     */
    private static volatile AddressAPI addressAPI = null;

    /**
     * Creates the client only once. The unsynchronised null check keeps later calls cheap, and the
     * second check inside the lock stops two threads that both saw null from each building a
     * client.
     */
    private static AddressAPI getAddressAPI() {
        if (addressAPI == null) {
            synchronized (AddressAPIManager.class) {
                if (addressAPI == null) {
                    addressAPI = RetrofitService.getInstance().getRetrofit().create(AddressAPI.class);
                }
            }
        }
        return addressAPI;
    }

    public static void listProvince(String TAG, final ResponseCallBack<ListProvinceResponse> callback) {
        Call<ListProvinceResponse> call = getAddressAPI().listProvince(new VoidRequest());
        // The anonymous RetrofitCallBack adapts startUpCall's callback type to the caller's
        // ResponseCallBack. TAG is passed on to startUpCall along with the call.
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListProvinceResponse>() {
            @Override
            public void onSuccess(ListProvinceResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    /**
     * provinceId is wrapped in a ListCityByProvinceIdRequest. listDistrictByCityId below follows
     * the same pattern with a city id.
     */
    public static void listCityByProvinceId(int provinceId, String TAG, final ResponseCallBack<ListCityByProvinceIdResponse> callback) {
        Call<ListCityByProvinceIdResponse> call = getAddressAPI().listCityByProvinceId(new ListCityByProvinceIdRequest(provinceId));
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListCityByProvinceIdResponse>() {
            @Override
            public void onSuccess(ListCityByProvinceIdResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }


    public static void listDistrictByCityId(int cityId, String TAG, final ResponseCallBack<ListDistrictByCityIdResponse> callback) {
        Call<ListDistrictByCityIdResponse> call = getAddressAPI().listDistrictByCityId(new ListDistrictByCityIdRequest(cityId));
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListDistrictByCityIdResponse>() {
            @Override
            public void onSuccess(ListDistrictByCityIdResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }
}
