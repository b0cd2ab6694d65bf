/*
 * One material photo with its review state, as listed in OrderBabyInfoResponse's four angle lists,
 * or made locally with state -1 before upload. Equality uses every field, so a photo whose state
 * or failure reason changes no longer equals its earlier copy.
 */
package com.telvorix.welnotia.retrofit.bean;

import java.util.Objects;

public class BabyPhotoDisplayView {
    private String url;
    /** -1 = local, not uploaded yet; 0 = under review; 1 = passed; 2 = rejected. */
    private int state;
    /**
     * The constructor does not set this field, so locally made photos carry null here.
     */
    private String failedReason;
    /** 0 = front bust, 1 = front full, 2 = left bust, 3 = right bust. */
    private int photoMaterialType;

    public BabyPhotoDisplayView(String url, int state, int photoMaterialType) {
        this.url = url;
        this.state = state;
        this.photoMaterialType = photoMaterialType;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public int getPhotoMaterialType() {
        return photoMaterialType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BabyPhotoDisplayView)) return false;
        BabyPhotoDisplayView that = (BabyPhotoDisplayView) o;
        return state == that.state && photoMaterialType == that.photoMaterialType
                && Objects.equals(url, that.url) && Objects.equals(failedReason, that.failedReason);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects hash alike.
        return Objects.hash(url, state, failedReason, photoMaterialType);
    }
}
