/*
 * Holds one URL string; getUrl returns null if unset.
 */
package com.telvorix.welnotia.retrofit.response;

public class StringUrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
