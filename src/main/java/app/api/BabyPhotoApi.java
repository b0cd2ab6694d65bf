/*
 * Retrofit declaration of one multipart POST that uploads baby photo material parts, plus a
 * photoMaterialType part, and returns a StringUrlResponse.
 */
package app.api;

import com.telvorix.welnotia.retrofit.response.StringUrlResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import okhttp3.RequestBody;

public interface BabyPhotoApi {
    @Multipart
    @POST("headPose/uploadBabyPhotoMaterial")
    Call<StringUrlResponse> uploadBabyPhotoMaterial(
            @PartMap Map<String, RequestBody> photoMaterial,
            @Part("photoMaterialType") RequestBody photoMaterialType);

}
