/*
 * Adapts the network layer's ResponseCallback to a ResultCallback, choosing behaviour from an
 * integer index fixed when the instance is built. Successful responses arrive in handleResult as a
 * plain Object, are cast to the response type tied to that index and passed to onSuccess. Login
 * indexes detour through handleLogin, which persists the token and user first, and boolean indexes
 * go through dispatchBoolean. Failures go through handleError. Because the cast depends only on
 * the index, the caller must pair each index with the API call whose response type it names.
 */
package app.api;

import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.GetAlbumDetailResponse;
import com.telvorix.welnotia.retrofit.response.ListAlbumByThemeResponse;
import com.telvorix.welnotia.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.welnotia.retrofit.response.ListPackageResponse;
import com.telvorix.welnotia.retrofit.response.ListProvinceResponse;
import com.telvorix.welnotia.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.LoginResponse;
import com.telvorix.welnotia.retrofit.response.LoraInfoListResponse;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.retrofit.response.PageCollectThemeResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByConditionResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByUserIdResponse;
import com.telvorix.welnotia.retrofit.response.SimplePackageVoResponse;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;

import network.ApiException;
import network.ResponseCallback;
import network.ResultCallback;

import app.user.UserCache;

public final class ApiCallbackDispatcher extends ResponseCallback {
    // Selects which request's response type this callback handles
    public final int index;
    /**
     * Receives one onSuccess or onFailure call for each result or error delivered to this
     * dispatcher. It is not null-checked, so a null callback throws NullPointerException on the
     * first dispatch.
     */
    public final ResultCallback callback;

    /**
     * No range check is made on index: values 0 to 26 select a specific cast, and any other value,
     * including negatives, falls into the default branch of handleResult.
     */
    public ApiCallbackDispatcher(ResultCallback resultCallback, int index) {
        this.index = index;
        this.callback = resultCallback;
    }

    /**
     * Each branch, including default, passes the ApiException unchanged to onFailure. Nothing is
     * saved or cleared here on failure, so a failed login leaves any stored token and user as they
     * were.
     */
    @Override // net.ResponseCallback
    public final void handleError(ApiException apiException) {
        int callIndex = this.index;
        ResultCallback resultCallback = this.callback;
        switch (callIndex) {
            case 0:
                resultCallback.onFailure(apiException);
                return;
            case 1:
                resultCallback.onFailure(apiException);
                return;
            case 2:
                resultCallback.onFailure(apiException);
                return;
            case 3:
                resultCallback.onFailure(apiException);
                return;
            case 4:
                resultCallback.onFailure(apiException);
                return;
            case 5:
                resultCallback.onFailure(apiException);
                return;
            case 6:
                resultCallback.onFailure(apiException);
                return;
            case 7:
                resultCallback.onFailure(apiException);
                return;
            case 8:
                resultCallback.onFailure(apiException);
                return;
            case 9:
                resultCallback.onFailure(apiException);
                return;
            case 10:
                resultCallback.onFailure(apiException);
                return;
            case 11:
                resultCallback.onFailure(apiException);
                return;
            case 12:
                resultCallback.onFailure(apiException);
                return;
            case 13:
                resultCallback.onFailure(apiException);
                return;
            case 14:
                resultCallback.onFailure(apiException);
                return;
            case 15:
                resultCallback.onFailure(apiException);
                return;
            case 16:
                resultCallback.onFailure(apiException);
                return;
            case 17:
                resultCallback.onFailure(apiException);
                return;
            case 18:
                resultCallback.onFailure(apiException);
                return;
            case 19:
                resultCallback.onFailure(apiException);
                return;
            case 20:
                resultCallback.onFailure(apiException);
                return;
            case 21:
                resultCallback.onFailure(apiException);
                return;
            case 22:
                resultCallback.onFailure(apiException);
                return;
            case 23:
                resultCallback.onFailure(apiException);
                return;
            case 24:
                resultCallback.onFailure(apiException);
                return;
            case 25:
                resultCallback.onFailure(apiException);
                return;
            case 26:
                resultCallback.onFailure(apiException);
                return;
            default:
                resultCallback.onFailure(apiException);
                return;
        }
    }

    /**
     * Casts obj to the response class named for this index before forwarding. A mismatched index
     * throws ClassCastException here, before the callback runs. A null obj casts without error, so
     * in the plain branches onSuccess receives null.
     */
    @Override // net.ResponseCallback
    public final void handleResult(Object obj) {
        int callIndex = this.index;
        ResultCallback resultCallback = this.callback;
        // Several indexes share a type: 7 and 17 expect PageThemeByConditionResponse, 15 and 16
        // LoraInfoListResponse, 8 and 21 ListAlbumByThemeResponse, 9 and 22
        // GetAlbumDetailResponse, and 10 and 23 StringResultResponse.
        switch (callIndex) {
            case 0:
                resultCallback.onSuccess((ListProvinceResponse) obj);
                return;
            case 1:
                resultCallback.onSuccess((ListCityByProvinceIdResponse) obj);
                return;
            case 2:
                resultCallback.onSuccess((ListDistrictByCityIdResponse) obj);
                return;
            case 3:
                // Indexes 3 and 5 both carry a LoginResponse and are routed to handleLogin, so
                // credentials are stored before the caller sees the result.
                handleLogin((LoginResponse) obj);
                return;
            case 4:
                resultCallback.onSuccess((VoidResponse) obj);
                return;
            case 5:
                handleLogin((LoginResponse) obj);
                return;
            case 6:
                resultCallback.onSuccess((ListThemeCategoryResponse) obj);
                return;
            case 7:
                resultCallback.onSuccess((PageThemeByConditionResponse) obj);
                return;
            case 8:
                resultCallback.onSuccess((ListAlbumByThemeResponse) obj);
                return;
            case 9:
                resultCallback.onSuccess((GetAlbumDetailResponse) obj);
                return;
            case 10:
                resultCallback.onSuccess((StringResultResponse) obj);
                return;
            case 11:
                resultCallback.onSuccess((ListPackageResponse) obj);
                return;
            case 12:
                resultCallback.onSuccess((SimplePackageVoResponse) obj);
                return;
            case 13:
                resultCallback.onSuccess((OrderListResponse) obj);
                return;
            case 14:
                // Indexes 14, 18, 19 and 26 carry a BooleanResultResponse and go through
                // dispatchBoolean, which forwards it to onSuccess in every branch.
                dispatchBoolean((BooleanResultResponse) obj);
                return;
            case 15:
                resultCallback.onSuccess((LoraInfoListResponse) obj);
                return;
            case 16:
                resultCallback.onSuccess((LoraInfoListResponse) obj);
                return;
            case 17:
                resultCallback.onSuccess((PageThemeByConditionResponse) obj);
                return;
            case 18:
                dispatchBoolean((BooleanResultResponse) obj);
                return;
            case 19:
                dispatchBoolean((BooleanResultResponse) obj);
                return;
            case 20:
                resultCallback.onSuccess((PageThemeByUserIdResponse) obj);
                return;
            case 21:
                resultCallback.onSuccess((ListAlbumByThemeResponse) obj);
                return;
            case 22:
                resultCallback.onSuccess((GetAlbumDetailResponse) obj);
                return;
            case 23:
                resultCallback.onSuccess((StringResultResponse) obj);
                return;
            case 24:
                resultCallback.onSuccess((PageCollectThemeResponse) obj);
                return;
            case 25:
                resultCallback.onSuccess((ListVoucherRecordResponse) obj);
                return;
            case 26:
                dispatchBoolean((BooleanResultResponse) obj);
                return;
            // Catches index 27 and every value outside 0 to 26; for example, an index of -1 or 99
            // is treated as a ListDistributorVoucherRecordResponse.
            default:
                resultCallback.onSuccess((ListDistributorVoucherRecordResponse) obj);
                return;
        }
    }

    public final void dispatchBoolean(BooleanResultResponse booleanResultResponse) {
        int callIndex = this.index;
        ResultCallback resultCallback = this.callback;
        switch (callIndex) {
            case 14:
                resultCallback.onSuccess(booleanResultResponse);
                return;
            case 18:
                resultCallback.onSuccess(booleanResultResponse);
                return;
            case 19:
                resultCallback.onSuccess(booleanResultResponse);
                return;
            default:
                resultCallback.onSuccess(booleanResultResponse);
                return;
        }
    }

    /**
     * Stores the session before notifying: the token goes to TokenStore and the user to UserCache,
     * so code that reads those stores during onSuccess sees the new login. Both branches do the
     * same work, so the index only matters for reaching this method.
     */
    public final void handleLogin(LoginResponse loginResponse) {
        int callIndex = this.index;
        ResultCallback resultCallback = this.callback;
        switch (callIndex) {
            case 3:
                // Persisting requires both a non-null response and a non-null user. A response
                // without a user saves nothing, not even its token, yet it is still forwarded
                // below. A null token with a present user is passed to saveToken as it is.
                if (loginResponse != null && loginResponse.getUser() != null) {
                    TokenStore.saveToken(loginResponse.getToken());
                    UserCache.saveUser(loginResponse.getUser());
                }
                // The callback runs on every path, including a null loginResponse, so callers must
                // check for null and for a missing user themselves.
                resultCallback.onSuccess(loginResponse);
                return;
            default:
                if (loginResponse != null && loginResponse.getUser() != null) {
                    TokenStore.saveToken(loginResponse.getToken());
                    UserCache.saveUser(loginResponse.getUser());
                }
                resultCallback.onSuccess(loginResponse);
                return;
        }
    }
}
