/*
 * Declares the personal-area endpoints as a Retrofit interface. Every method is a POST whose
 * parameters travel in a request body object, including lookups that only read data, so ids and
 * paging values never appear in the URL.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.request.AlbumIdRequest;
import com.telvorix.welnotia.retrofit.request.BabyIdRequest;
import com.telvorix.welnotia.retrofit.request.GetPhotoUrlWithStyleRequest;
import com.telvorix.welnotia.retrofit.request.PageSizeRequest;
import com.telvorix.welnotia.retrofit.request.ThemeIdRequest;
import com.telvorix.welnotia.retrofit.request.UpdateBabyInfoTitleRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.GetAlbumDetailResponse;
import com.telvorix.welnotia.retrofit.response.ListAlbumByThemeResponse;
import com.telvorix.welnotia.retrofit.response.PageCollectThemeResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByUserIdResponse;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalAPI {
    /**
     * generateBabyInfoFileLink and getPhotoUrlWithStyle share StringResultResponse as their
     * response type.
     */
    @POST("personal/generateBabyInfoFileLink")
    Call<StringResultResponse> generateBabyInfoFileLink(
            @Body BabyIdRequest babyIdRequest
    );

    @POST("personal/getAlbumDetail")
    Call<GetAlbumDetailResponse> getAlbumDetail(
            @Body AlbumIdRequest albumIdRequest
    );

    @POST("personal/getPhotoUrlWithStyle")
    Call<StringResultResponse> getPhotoUrlWithStyle(@Body GetPhotoUrlWithStyleRequest getPhotoUrlWithStyleRequest);

    @POST("personal/listAlbumByTheme")
    Call<ListAlbumByThemeResponse> listAlbumByTheme(
            @Body ThemeIdRequest themeIdRequest
    );

    /**
     * pageCollectTheme and pageThemeByUserId both take PageSizeRequest, so one paging object can
     * be built for either list.
     */
    @POST("personal/pageCollectTheme")
    Call<PageCollectThemeResponse> pageCollectTheme(
            @Body PageSizeRequest pageSizeRequest
    );

    @POST("personal/pageThemeByUserId")
    Call<PageThemeByUserIdResponse> pageThemeByUserId(
            @Body PageSizeRequest pageSizeRequest
    );

    /**
     * This endpoint returns BooleanResultResponse rather than VoidResponse, so the caller gets an
     * explicit result for the title change.
     */
    @POST("personal/updateBabyInfoTitle")
    Call<BooleanResultResponse> updateBabyInfoTitle(
            @Body UpdateBabyInfoTitleRequest updateBabyInfoTitleRequest
    );
}
