/*
 * Identifies one result photo the user can pick: the child order and parent order it came from,
 * its theme, and its full and detail URLs, all fixed at construction. Equality compares all five
 * fields. A bean rebuilt, or passed through a Bundle where Serializable hands back a new copy,
 * still matches the original in a set or list.
 */
package com.telvorix.welnotia.retrofit.bean;

import java.io.Serializable;
import java.util.Objects;

/** A photo offered for picking; passed through Bundles and as Gson JSON. */
public class PickPhotoBean implements Serializable {
    private String orderId;
    private String parentOrderId;
    private Integer themeId;
    private String photoUrl;
    private String thumbnailDetail;

    public PickPhotoBean(String orderId, String parentOrderId, Integer themeId, String photoUrl, String thumbnailDetail) {
        this.orderId = orderId;
        this.parentOrderId = parentOrderId;
        this.themeId = themeId;
        this.photoUrl = photoUrl;
        this.thumbnailDetail = thumbnailDetail;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getThumbnailDetail() {
        return thumbnailDetail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PickPhotoBean)) return false;
        PickPhotoBean that = (PickPhotoBean) o;
        return Objects.equals(orderId, that.orderId) && Objects.equals(parentOrderId, that.parentOrderId)
                && Objects.equals(themeId, that.themeId) && Objects.equals(photoUrl, that.photoUrl)
                && Objects.equals(thumbnailDetail, that.thumbnailDetail);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal beans land in the same hash
        // bucket.
        return Objects.hash(orderId, parentOrderId, themeId, photoUrl, thumbnailDetail);
    }
}
