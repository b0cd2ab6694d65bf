/*
 * Holds a page number and a page size, both primitive ints.
 */
package com.telvorix.welnotia.retrofit.request;

public class PageSizeRequest {
    private int page;
    private int size;

    public PageSizeRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
