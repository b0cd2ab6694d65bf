/*
 * Response body whose only content is a yes/no result flag.
 */
package com.telvorix.welnotia.retrofit.response;

public class BooleanResultResponse {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
