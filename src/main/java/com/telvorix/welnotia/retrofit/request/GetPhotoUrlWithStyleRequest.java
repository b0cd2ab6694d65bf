/*
 * Names one photo by album id and index and adds a thumbnail style string.
 */
package com.telvorix.welnotia.retrofit.request;

public class GetPhotoUrlWithStyleRequest {
    private Integer albumId;
    /**
     * A primitive int with no range check here against the album's photo count.
     */
    private int index;
    private String thumbnailStyle;

    public GetPhotoUrlWithStyleRequest(Integer albumId, int index, String thumbnailStyle) {
        this.albumId = albumId;
        this.index = index;
        this.thumbnailStyle = thumbnailStyle;
    }
}
