/*
 * Read-only URLs for one result photo: a thumbnail, the original and a detail-size thumbnail.
 */
package com.telvorix.welnotia.retrofit.bean;

public class PhotoDisplayView {
    private String thumbnail;
    private String original;
    private String thumbnailDetail;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public String getThumbnailDetail() {
        return thumbnailDetail;
    }
}
