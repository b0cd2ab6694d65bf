package com.telvorix.welnotia.retrofit.request;

/**
 * 无请求参数
 *
 */
public class VoidRequest {
}
