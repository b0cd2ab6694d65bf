/*
 * A purchasable package from ListPackageResponse: title, display price, photo quota, theme count
 * bounds, type flags and gifts.
 */
package com.telvorix.welnotia.retrofit.bean;

import java.util.List;

public class WelnoTiaPackageVo {
    private int id;
    private String title;
    /** Shown as is, e.g. "99". */
    private String price;
    /** Null means unlimited photos. */
    private Integer photoNum;
    private int minThemeNum;
    private int maxThemeNum;
    /** 1 = VIP tag, 2 = needs the lora list. */
    private int packageType;
    private boolean vipPackage;
    private List<WelnoTiaOrderGiftInfoItem> giftInfo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public Integer getPhotoNum() {
        return photoNum;
    }

    /** photoNum, or 0 when unlimited. */
    public int getIntPhotoNum() {
        // Unboxes without throwing. A null quota becomes 0, so photoNum null returns 0 and
        // photoNum 20 returns 20. Callers cannot tell an unlimited quota from a real quota of 0.
        return photoNum == null ? 0 : photoNum;
    }

    public int getMinThemeNum() {
        return minThemeNum;
    }

    public int getMaxThemeNum() {
        return maxThemeNum;
    }

    public int getPackageType() {
        return packageType;
    }

    public boolean isVipPackage() {
        return vipPackage;
    }

    public List<WelnoTiaOrderGiftInfoItem> getGiftInfo() {
        return giftInfo;
    }
}
