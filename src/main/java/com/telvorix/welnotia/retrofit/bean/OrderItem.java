/*
 * One child order inside OrderDetailVo.orders: the theme it was made for and a summary text.
 */
package com.telvorix.welnotia.retrofit.bean;

public class OrderItem {
    private WelnoTiaThemeDisplayVo theme;
    private String summary;

    public WelnoTiaThemeDisplayVo getTheme() {
        return theme;
    }

    public String getSummary() {
        return summary;
    }
}
