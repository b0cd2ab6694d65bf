/*
 * Base Retrofit callback that maps every outcome to onSuccess, or to onError with a
 * CustomException, and keeps a cancel flag. The flag is set by RetrofitService.cancelRequests, or
 * by the callback itself after delivering, so a cancelled or finished callback ignores later
 * replies. Cancelling only silences delivery; it does not stop the network call.
 */
package com.telvorix.welnotia.retrofit.core;

import androidx.annotation.NonNull;

import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.utils.ToastManager;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallBack<T> implements Callback<T> {
    private boolean cancel = false;

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (cancel) {
            return;
        }
        // Only HTTP status failures reach the else branch; envelope errors thrown by the converter
        // arrive in onFailure instead.
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(new CustomException(InAppNetworkErrorMsgUtil.NETWORK_ERROR_MSG, InAppNetworkErrorMsgUtil.NETWORK_ERROR_CODE));
        }
        cancel();
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (cancel) {
            return;
        }
        if (t instanceof CustomException) {
            String requestUrl = call.request().url().toString();
            CustomException customException = (CustomException) t;
            // A login-expired code shows a toast and logs out without calling onError, so the
            // caller gets no callback. A request to auth/logout is excluded so that it still
            // reports through onError.
            if (
                    customException.getCode() == InAppNetworkErrorMsgUtil.NOT_LOGIN
                            && !requestUrl.contains("auth/logout")) {
                ToastManager.showToast(BaseApplication.getContext(), "登录失效");
                BaseApplication.doLogout();
            } else {
                onError(customException);
            }
        } else if (t instanceof SocketTimeoutException) {
            onError(new CustomException(InAppNetworkErrorMsgUtil.SOCKET_TIME_OUT_MSG, InAppNetworkErrorMsgUtil.NETWORK_ERROR_CODE));
        } else {
            onError(new CustomException(InAppNetworkErrorMsgUtil.NETWORK_ERROR_MSG, InAppNetworkErrorMsgUtil.NETWORK_ERROR_CODE));
        }
        cancel();
    }

    public abstract void onSuccess(T response);

    public abstract void onError(CustomException error);

    public boolean isCanceled() {
        return cancel;
    }

    public void cancel() {
        cancel = true;
    }
}
