package com.telvorix.welnotia.retrofit.response;

/** Response with no content. */
public class VoidResponse {
}
