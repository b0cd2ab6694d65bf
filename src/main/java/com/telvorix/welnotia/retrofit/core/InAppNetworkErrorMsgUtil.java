/*
 * Fixed error texts and codes shared by the converter and RetrofitCallBack; NOT_LOGIN is the code
 * that triggers logout.
 */
package com.telvorix.welnotia.retrofit.core;

public class InAppNetworkErrorMsgUtil {
    public static final String SOCKET_TIME_OUT_MSG = "网络请求超时，请稍后重试。";
    public static final String NETWORK_ERROR_MSG = "网络请求失败，请稍后重试。";

    public static final int CUSTOM_MSG_CODE = -420;
    public static final int NETWORK_ERROR_CODE = -99;
    public static final int NOT_LOGIN = -403;

    private InAppNetworkErrorMsgUtil() {
        // no implement.
    }

    public static String getErrorMsg(int code) {

        return "";
    }
}
