/*
 * Key for the photos delivered for one child order and theme. Order id, parent order id and theme
 * id are fixed at construction. The photo list is attached later through setPhotoUrls.
 */
package com.telvorix.welnotia.retrofit.bean;

import java.util.List;
import java.util.Objects;

/** One delivery entry per order and theme; equality ignores the photo list. */
public class WelnoTiaOrderDeliveryItem {
    private String orderId;
    private String parentOrderId;
    private Integer themeId;
    private List<String> photoUrls;

    public WelnoTiaOrderDeliveryItem(String orderId, String parentOrderId, Integer themeId) {
        this.orderId = orderId;
        this.parentOrderId = parentOrderId;
        this.themeId = themeId;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    /**
     * Replaces the list reference. equals and hashCode skip this field, so changing it while the
     * item is a HashSet element or map key keeps the item findable.
     */
    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WelnoTiaOrderDeliveryItem)) return false;
        WelnoTiaOrderDeliveryItem that = (WelnoTiaOrderDeliveryItem) o;
        return Objects.equals(orderId, that.orderId) && Objects.equals(parentOrderId, that.parentOrderId)
                && Objects.equals(themeId, that.themeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId, parentOrderId, themeId);
    }
}
