/*
 * One gift line of a package or order, holding only text.
 */
package com.telvorix.welnotia.retrofit.bean;

public class WelnoTiaOrderGiftInfoItem {
    private String content;

    public String getContent() {
        return content;
    }
}
