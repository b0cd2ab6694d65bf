/*
 * One VIP benefit line of an order, holding only text.
 */
package com.telvorix.welnotia.retrofit.bean;

public class WelnoTiaOrderVipInfoItem {
    private String content;

    public String getContent() {
        return content;
    }
}
