/*
 * Upscaled photos of one theme in a parent order: the child order, parent order and theme that
 * produced them, the theme title, and the photos with their URLs.
 */
package com.telvorix.welnotia.retrofit.bean;

import java.util.List;

public class WelnoTiaOrderUpscaleResultVo {
    private String orderId;
    private String parentOrderId;
    private Integer themeId;
    private String themeTitle;
    private List<PhotoDisplayView> photos;

    public String getOrderId() {
        return orderId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public List<PhotoDisplayView> getPhotos() {
        return photos;
    }
}
