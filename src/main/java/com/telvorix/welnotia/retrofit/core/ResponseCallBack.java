/*
 * Plain success and error listener that the API managers adapt into a RetrofitCallBack.
 */
package com.telvorix.welnotia.retrofit.core;

public interface ResponseCallBack<T> {
    void onSuccess(T response);

    void onError(CustomException error);
}
