/*
 * Declares a multipart upload endpoint. Each entry in the part map becomes a part named by its
 * key, and photoMaterialType is sent as one more separate part.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.response.StringUrlResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface OtherAPI {
    @Multipart
    @POST("headPose/uploadBabyPhotoMaterial")
    Call<StringUrlResponse> uploadBabyPhotoMaterial(
            @PartMap Map<String, RequestBody> params,
            @Part("photoMaterialType") RequestBody photoMaterialType
    );
}
