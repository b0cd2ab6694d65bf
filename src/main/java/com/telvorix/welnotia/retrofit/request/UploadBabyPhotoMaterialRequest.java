/*
 * Wraps one photo material type as a primitive int, so it is never null.
 */
package com.telvorix.welnotia.retrofit.request;

public class UploadBabyPhotoMaterialRequest {
    private int photoMaterialType;

    public UploadBabyPhotoMaterialRequest(int photoMaterialType) {
        this.photoMaterialType = photoMaterialType;
    }
}
