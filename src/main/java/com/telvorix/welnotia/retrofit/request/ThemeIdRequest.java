/*
 * Wraps one theme id; the Integer may be null.
 */
package com.telvorix.welnotia.retrofit.request;

public class ThemeIdRequest {
    private Integer themeId;
    public ThemeIdRequest(Integer themeId) {
        this.themeId = themeId;
    }
}
