/*
 * Runs the catalogue calls. Each static method wraps its arguments in the matching request object,
 * gets a Call from one shared CommonAPI client, and starts it through RetrofitService.startUpCall
 * with the caller's TAG. The client is created on first use and reused afterwards. Every method
 * but one adapts the result to a ResponseCallBack, forwarding success and CustomException failure
 * unchanged. getThemeNumByVoucherIds instead takes a RetrofitCallBack and hands it straight to
 * startUpCall.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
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

import java.util.List;

import retrofit2.Call;

public class CommonAPIManager {
    /**
     * Declared volatile so the double-checked initialisation in getCommonAPI publishes a fully
     * built client to threads that skip the lock.
     */
    private static volatile CommonAPI commonAPI = null;

    /**
     * The outer check avoids locking once the client exists. The inner check, under the class
     * lock, keeps two threads that both saw null from creating two clients.
     */
    private static CommonAPI getCommonAPI() {
        if (commonAPI == null) {
            synchronized (CommonAPIManager.class) {
                if (commonAPI == null) {
                    commonAPI = RetrofitService.getInstance().getRetrofit().create(CommonAPI.class);
                }
            }
        }
        return commonAPI;
    }

    public static void listThemeCategory(String TAG, final ResponseCallBack<ListThemeCategoryResponse> callback) {
        Call<ListThemeCategoryResponse> call = getCommonAPI().listThemeCategory(new VoidRequest());

        // The wrapper only relays: onSuccess and onError pass their argument on without inspecting
        // it, so whatever response or exception startUpCall delivers reaches the caller unchanged.
        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListThemeCategoryResponse>() {
            @Override
            public void onSuccess(ListThemeCategoryResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }


    /**
     * categoryId, gender and recommendAge are boxed, so they may be null, and are placed into the
     * request as given. page and size are plain ints and always carry a value. For example, page 1
     * and size 20 with only categoryId 3 set sends a request whose gender and recommendAge are
     * null.
     */
    public static void pageThemeByCondition(Integer categoryId, Integer gender, Integer recommendAge,
                                            int page, int size, String TAG, final ResponseCallBack<PageThemeByConditionResponse> callback) {
        Call<PageThemeByConditionResponse> call = getCommonAPI().pageThemeByCondition(
                new PageThemeByConditionRequest(categoryId, gender, recommendAge, page, size));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<PageThemeByConditionResponse>() {
            @Override
            public void onSuccess(PageThemeByConditionResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    /**
     * themeId is wrapped in a ThemeIdRequest. getAlbumDetail below does the same with an
     * AlbumIdRequest.
     */
    public static void listAlbumByTheme(Integer themeId, String TAG, final ResponseCallBack<ListAlbumByThemeResponse> callback) {
        Call<ListAlbumByThemeResponse> call = getCommonAPI().listAlbumByTheme(new ThemeIdRequest(themeId));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListAlbumByThemeResponse>() {
            @Override
            public void onSuccess(ListAlbumByThemeResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    public static void getAlbumDetail(Integer albumId, String TAG, final ResponseCallBack<GetAlbumDetailResponse> callback) {
        Call<GetAlbumDetailResponse> call = getCommonAPI().getAlbumDetail(new AlbumIdRequest(albumId));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<GetAlbumDetailResponse>() {
            @Override
            public void onSuccess(GetAlbumDetailResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    /**
     * albumId, index and thumbnailStyle go into one GetPhotoUrlWithStyleRequest in that order, and
     * the answer arrives as a StringResultResponse.
     */
    public static void getPhotoUrlWithStyle(Integer albumId, int index, String thumbnailStyle,
                                            String TAG, final ResponseCallBack<StringResultResponse> callback) {
        Call<StringResultResponse> call = getCommonAPI().getPhotoUrlWithStyle(
                new GetPhotoUrlWithStyleRequest(albumId, index, thumbnailStyle));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<StringResultResponse>() {
            @Override
            public void onSuccess(StringResultResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    /**
     * Sends an empty VoidRequest, like listThemeCategory.
     */
    public static void listPackage(String TAG, final ResponseCallBack<ListPackageResponse> callback) {
        Call<ListPackageResponse> call = getCommonAPI().listPackage(new VoidRequest());

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<ListPackageResponse>() {
            @Override
            public void onSuccess(ListPackageResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }


    /**
     * The voucher code string is sent unchanged in a GetPackageDetailByVoucherCodeRequest.
     */
    public static void getPackageDetailByVoucherCode(String code, String TAG, final ResponseCallBack<SimplePackageVoResponse> callback) {
        Call<SimplePackageVoResponse> call = getCommonAPI().getPackageDetailByVoucherCode(new GetPackageDetailByVoucherCodeRequest(code));

        RetrofitService.getInstance().startUpCall(call, new RetrofitCallBack<SimplePackageVoResponse>() {
            @Override
            public void onSuccess(SimplePackageVoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomException e) {
                callback.onError(e);
            }
        }, TAG);
    }

    /**
     * Unlike the other methods, this one gives the caller's RetrofitCallBack to startUpCall
     * without a wrapper, so the caller receives exactly the callbacks startUpCall makes. The
     * voucher id list is placed in the request as given.
     */
    public static void getThemeNumByVoucherIds(List<Integer> voucherIds, String TAG, RetrofitCallBack<GetThemeNumByVoucherIdsResponse> callBack) {
        Call<GetThemeNumByVoucherIdsResponse> call = getCommonAPI().getThemeNumByVoucherIds(new VoucherIdsRequest(voucherIds));

        RetrofitService.getInstance().startUpCall(call, callBack, TAG);
    }
}
