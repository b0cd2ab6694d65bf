/*
 * Combines three nullable filters, categoryId, gender and recommendAge, with primitive page and
 * size values for a paged theme query.
 */
package com.telvorix.welnotia.retrofit.request;

public class PageThemeByConditionRequest {
    private Integer categoryId;
    private Integer gender;
    private Integer recommendAge;
    private int page;
    private int size;

    public PageThemeByConditionRequest(Integer categoryId, Integer gender, Integer recommendAge, int page, int size) {
        this.categoryId = categoryId;
        this.gender = gender;
        this.recommendAge = recommendAge;
        this.page = page;
        this.size = size;
    }
}
