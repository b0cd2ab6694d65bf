/*
 * Retrofit service for the "common/" endpoints, each a POST whose request object is sent as the
 * body. Every method returns an unexecuted Call that the caller must enqueue or execute, as
 * AppHelper.requestThemePage does through RequestManager. A single implementation is created by
 * AppHelper.getApi from RequestManager's Retrofit instance.
 */
package app.api;

import com.telvorix.welnotia.retrofit.request.AlbumIdRequest;
import com.telvorix.welnotia.retrofit.request.GetPackageDetailByVoucherCodeRequest;
import com.telvorix.welnotia.retrofit.request.GetPhotoUrlWithStyleRequest;
import com.telvorix.welnotia.retrofit.request.ObjectTypeRequest;
import com.telvorix.welnotia.retrofit.request.PageSizeRequest;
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
import com.telvorix.welnotia.retrofit.response.PageThemeResponse;
import com.telvorix.welnotia.retrofit.response.SimplePackageVoResponse;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonApi {

    /**
     * Each relative path is resolved against the Retrofit instance's base URL.
     */
    @POST("common/listAlbumByTheme")
    public Call<ListAlbumByThemeResponse> listAlbumsByTheme(
            @Body ThemeIdRequest request
    );

    @POST("common/getAlbumDetail")
    public Call<GetAlbumDetailResponse> getAlbumDetail(
            @Body AlbumIdRequest request
    );

    @POST("common/getPhotoUrlWithStyle")
    public Call<StringResultResponse> getPhotoUrlWithStyle(
            @Body GetPhotoUrlWithStyleRequest request
    );

    @POST("common/getThemeNumByVoucherIds")
    public Call<GetThemeNumByVoucherIdsResponse> getThemeNumByVoucherIds(
            @Body VoucherIdsRequest request
    );

    @POST("common/listPackageByObjectType")
    public Call<ListPackageResponse> listPackageByObjectType(
            @Body ObjectTypeRequest request
    );

    /**
     * Takes only a page-size request and returns PageThemeResponse, unlike pageThemeByCondition,
     * which filters and returns its own response type.
     */
    @POST("common/pageAdultTheme")
    public Call<PageThemeResponse> pageAdultTheme(@Body PageSizeRequest requestPageSize);

    /**
     * The endpoint takes no parameters, but a VoidRequest body is still posted.
     */
    @POST("common/listThemeCategory")
    public Call<ListThemeCategoryResponse> listThemeCategory(@Body VoidRequest request);

    /**
     * Interface methods are implicitly public, so this and the next method work the same as those
     * declared public.
     */
    @POST("common/getPackageDetailByVoucherCode")
    Call<SimplePackageVoResponse> getPackageDetailByVoucherCode(@Body GetPackageDetailByVoucherCodeRequest request);

    /**
     * Called by AppHelper.requestThemePage, which always asks for pages of 10.
     */
    @POST("common/pageThemeByCondition")
    Call<PageThemeByConditionResponse> pageThemeByCondition(@Body PageThemeByConditionRequest requestCondition);
}
