/*
 * Wraps a single album id; the Integer may be null and is stored unchanged.
 */
package com.telvorix.welnotia.retrofit.request;

public class AlbumIdRequest {
    private Integer albumId;

    public AlbumIdRequest(Integer albumId) {
        this.albumId = albumId;
    }
}
