/*
 * Declares the Retrofit endpoints for the catalogue: theme categories, paged theme search, albums
 * and their photos, packages, and voucher lookups. Each is a POST whose request object is the
 * body, and CommonAPIManager wraps every one.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.request.AlbumIdRequest;
import com.telvorix.welnotia.retrofit.request.GetPackageDetailByVoucherCodeRequest;
import com.telvorix.welnotia.retrofit.request.GetPhotoUrlWithStyleRequest;
import com.telvorix.welnotia.retrofit.request.PageThemeByConditionRequest;
import com.telvorix.welnotia.retrofit.request.ThemeIdRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.request.VoucherIdsRequest;
import com.telvorix.welnotia.retrofit.response.GetAlbumDetailResponse;
import com.telvorix.welnotia.retrofit.response.GetThemeNumByVoucherIdsResponse;
import com.telvorix.welnotia.retrofit.response.ListAlbumByThemeResponse;
import com.telvorix.welnotia.retrofit.response.ListPackageResponse;
import com.telvorix.welnotia.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByConditionResponse;
import com.telvorix.welnotia.retrofit.response.SimplePackageVoResponse;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonAPI {

    /**
     * Calls with no parameters still send a VoidRequest body, as listPackage does below.
     */
    @POST("common/listThemeCategory")
    Call<ListThemeCategoryResponse> listThemeCategory(@Body VoidRequest voidRequest);

    /**
     * The request carries the filter values together with page and size, built by
     * CommonAPIManager.pageThemeByCondition.
     */
    @POST("common/pageThemeByCondition")
    Call<PageThemeByConditionResponse> pageThemeByCondition(@Body PageThemeByConditionRequest request);

    @POST("common/listAlbumByTheme")
    Call<ListAlbumByThemeResponse> listAlbumByTheme(@Body ThemeIdRequest request);

    @POST("common/getAlbumDetail")
    Call<GetAlbumDetailResponse> getAlbumDetail(@Body AlbumIdRequest introRequest);

    /**
     * The request holds an album id, an index and a thumbnail style, and the answer is a
     * StringResultResponse.
     */
    @POST("common/getPhotoUrlWithStyle")
    Call<StringResultResponse> getPhotoUrlWithStyle(@Body GetPhotoUrlWithStyleRequest photoUrlWithStyleRequest);

    @POST("common/listPackage")
    Call<ListPackageResponse> listPackage(@Body VoidRequest request);

    /**
     * Looks up a package from a voucher code string, while getThemeNumByVoucherIds below takes a
     * list of voucher ids instead.
     */
    @POST("common/getPackageDetailByVoucherCode")
    Call<SimplePackageVoResponse> getPackageDetailByVoucherCode(@Body GetPackageDetailByVoucherCodeRequest request);

    @POST("common/getThemeNumByVoucherIds")
    Call<GetThemeNumByVoucherIdsResponse> getThemeNumByVoucherIds(@Body VoucherIdsRequest request);
}
