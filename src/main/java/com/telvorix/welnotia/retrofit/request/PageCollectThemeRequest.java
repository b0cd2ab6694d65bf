/*
 * Holds a page number and page size plus an object type that, unlike the two ints, may be null.
 */
package com.telvorix.welnotia.retrofit.request;

public class PageCollectThemeRequest {
    private int page;
    private int size;
    private Integer objectType;

    public PageCollectThemeRequest(int page, int size, Integer objectType) {
        this.page = page;
        this.size = size;
        this.objectType = objectType;
    }
}
