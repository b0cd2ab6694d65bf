package com.telvorix.welnotia.retrofit.bean;

/**
 * Goods item of the create-order requests, one per chosen theme (built by ThemeSelectFragment).
 * The server reads themeId and summary; title is what the chosen-themes list shows.
 */
public class WelnoTiaOrderGoodsItem {
    private Integer themeId;
    private String title;
    private String summary;

    public WelnoTiaOrderGoodsItem(Integer themeId, String title, String summary) {
        this.themeId = themeId;
        this.title = title;
        this.summary = summary;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public String getTitle() {
        return title;
    }
}
