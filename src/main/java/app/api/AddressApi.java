/*
 * Declares Retrofit POST endpoints that list provinces, the cities of one province and the
 * districts of one city, each taking a request body object. AppUtils.getApiService builds the
 * implementation lazily from the shared Retrofit instance. Each method returns an unexecuted Call
 * that the caller must enqueue or execute.
 */
package app.api;

import com.telvorix.welnotia.retrofit.request.ListCityByProvinceIdRequest;
import com.telvorix.welnotia.retrofit.request.ListDistrictByCityIdRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.welnotia.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.welnotia.retrofit.response.ListProvinceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressApi {
    @POST("address/listCityByProvinceId")
    Call<ListCityByProvinceIdResponse> listCityByProvinceId(@Body ListCityByProvinceIdRequest listCityByProvinceIdRequest);

    @POST("address/listDistrictByCityId")
    Call<ListDistrictByCityIdResponse> listDistrictByCityId(@Body ListDistrictByCityIdRequest listDistrictByCityIdRequest);

    @POST("address/listProvince")
    Call<ListProvinceResponse> listProvince(@Body VoidRequest voidRequest);
}
