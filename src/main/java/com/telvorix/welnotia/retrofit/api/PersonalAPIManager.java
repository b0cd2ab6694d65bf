/*
 * Exposes static entry points for personal-area requests: themes by user, albums by theme, album
 * details, styled photo URLs, collected themes, and the baby info title and file link. Each method
 * wraps its arguments in a request body object and gets a Call from a lazily created PersonalAPI
 * proxy. It then hands the Call and a tag to RetrofitService.startUpCall, which records the tag so
 * that cancelRequests can silence replies still pending. Five methods adapt a ResponseCallBack by
 * wrapping it in an anonymous RetrofitCallBack that forwards both outcomes; the last two take a
 * RetrofitCallBack and pass it straight through. Results arrive only asynchronously through the
 * callback.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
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

public class PersonalAPIManager {
    /**
     * Retrofit proxy shared by every method; volatile so that a thread which sees it non-null in
     * the unlocked check also sees it fully created.
     */
    private static volatile PersonalAPI personalAPI;

    /**
     * Double-checked lazy creation: the outer null test skips locking after the first call, and
     * the inner test under the class lock stops two threads that both saw null from each building
     * a proxy. The proxy comes from the shared Retrofit instance, so it inherits its base URL,
     * interceptor and converter.
     */
    private static PersonalAPI getPersonAPI() {
        if (personalAPI == null) {
            synchronized (PersonalAPIManager.class) {
                if (personalAPI == null) {
                    personalAPI = RetrofitService.getInstance().getRetrofit().create(PersonalAPI.class);
                }
            }
        }

        return personalAPI;
    }

    /**
     * pageIndex and pageSize are sent unchanged in a PageSizeRequest body and are not checked
     * here.
     */
    public static void pageThemeByUserId(int pageIndex, int pageSize, String tag, ResponseCallBack<PageThemeByUserIdResponse> callBack) {
        Call<PageThemeByUserIdResponse> call = getPersonAPI().pageThemeByUserId(new PageSizeRequest(pageIndex, pageSize));

        // The anonymous wrapper is what gets registered under tag, so cancelling that tag stops
        // delivery to callBack even though the caller never holds the wrapper.
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<PageThemeByUserIdResponse>() {
            @Override
            public void onSuccess(PageThemeByUserIdResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        }, tag);
    }


    public static void listAlbumByTheme(Integer themeId, String tag, ResponseCallBack<ListAlbumByThemeResponse> callBack) {
        Call<ListAlbumByThemeResponse> call = getPersonAPI().listAlbumByTheme(new ThemeIdRequest(themeId));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListAlbumByThemeResponse>() {
            @Override
            public void onSuccess(ListAlbumByThemeResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        }, tag);
    }

    public static void getAlbumDetail(Integer albumId, String tag, ResponseCallBack<GetAlbumDetailResponse> callBack) {
        Call<GetAlbumDetailResponse> call = getPersonAPI().getAlbumDetail(new AlbumIdRequest(albumId));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<GetAlbumDetailResponse>() {
            @Override
            public void onSuccess(GetAlbumDetailResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        }, tag);
    }

    /**
     * index and style travel with albumId in one body; the resulting URL comes back inside a
     * StringResultResponse.
     */
    public static void getPhotoUrlWithStyle(Integer albumId, int index, String style, String tag, ResponseCallBack<StringResultResponse> callBack) {
        Call<StringResultResponse> call = getPersonAPI().getPhotoUrlWithStyle(new GetPhotoUrlWithStyleRequest(albumId, index, style));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<StringResultResponse>() {
            @Override
            public void onSuccess(StringResultResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        }, tag);
    }

    public static void pageCollectTheme(int pageIndex, int pageSize, String tag, ResponseCallBack<PageCollectThemeResponse> callBack) {
        Call<PageCollectThemeResponse> call = getPersonAPI().pageCollectTheme(new PageSizeRequest(pageIndex, pageSize));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<PageCollectThemeResponse>() {
            @Override
            public void onSuccess(PageCollectThemeResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(CustomException error) {
                callBack.onError(error);
            }
        }, tag);
    }

    /**
     * Takes a RetrofitCallBack directly, so the caller's own object is registered and enqueued;
     * the caller can also call cancel() on it to drop the reply without going through the tag.
     */
    public static void updateBabyInfoTitle(Integer babyId, String title, String tag, RetrofitCallBack<BooleanResultResponse> callBack) {
        Call<BooleanResultResponse> call = getPersonAPI().updateBabyInfoTitle(new UpdateBabyInfoTitleRequest(babyId, title));

        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }

    public static void generateBabyInfoFileLink(Integer babyId, String tag, RetrofitCallBack<StringResultResponse> callBack) {
        Call<StringResultResponse> call = getPersonAPI().generateBabyInfoFileLink(new BabyIdRequest(babyId));

        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }
}
