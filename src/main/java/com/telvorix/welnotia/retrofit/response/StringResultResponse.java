/*
 * Holds one result string; getResult returns null if unset.
 */
package com.telvorix.welnotia.retrofit.response;

public class StringResultResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
