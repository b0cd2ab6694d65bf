/*
 * Retrofit POST declarations for personal-area endpoints: albums by theme, album detail, a styled
 * photo URL, paged collected themes, paged themes by user id, and a generated baby-info file link.
 * Each body is a single request object, and each returns an unexecuted Call.
 * CommonUtil.getPersonalApi creates the proxy from RequestManager's retrofit.
 */
package app.api;

import com.telvorix.welnotia.retrofit.request.AlbumIdRequest;
import com.telvorix.welnotia.retrofit.request.BabyIdRequest;
import com.telvorix.welnotia.retrofit.request.GetPhotoUrlWithStyleRequest;
import com.telvorix.welnotia.retrofit.request.PageCollectThemeRequest;
import com.telvorix.welnotia.retrofit.request.PageSizeRequest;
import com.telvorix.welnotia.retrofit.request.ThemeIdRequest;
import com.telvorix.welnotia.retrofit.response.GetAlbumDetailResponse;
import com.telvorix.welnotia.retrofit.response.ListAlbumByThemeResponse;
import com.telvorix.welnotia.retrofit.response.PageCollectThemeResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByUserIdResponse;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalApi {
    @POST("personal/listAlbumByTheme")
    Call<ListAlbumByThemeResponse> listAlbumsByTheme(@Body ThemeIdRequest request);
    @POST("personal/getAlbumDetail")
    Call<GetAlbumDetailResponse> getAlbumDetail(@Body AlbumIdRequest request);
    @POST("personal/getPhotoUrlWithStyle")
    Call<StringResultResponse> getPhotoUrlWithStyle(@Body GetPhotoUrlWithStyleRequest request);
    @POST("personal/pageCollectTheme")
    Call<PageCollectThemeResponse> pageCollectTheme(@Body PageCollectThemeRequest request);
    /**
     * Posts to generateBabyInfoFileLink and returns the link inside a StringResultResponse.
     */
    @POST("personal/generateBabyInfoFileLink")
    Call<StringResultResponse> getDownloadLink(@Body BabyIdRequest request);
    @POST("personal/pageThemeByUserId")
    Call<PageThemeByUserIdResponse> pageThemeByUserId(@Body PageSizeRequest request);

}
