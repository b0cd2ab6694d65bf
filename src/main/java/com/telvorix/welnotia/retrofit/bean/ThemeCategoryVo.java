package com.telvorix.welnotia.retrofit.bean;

/**
 * Read-only theme category from ListThemeCategoryResponse: its numeric id and display name.
 */
public class ThemeCategoryVo {
    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
