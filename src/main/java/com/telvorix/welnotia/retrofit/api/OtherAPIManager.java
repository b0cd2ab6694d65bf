/*
 * Builds the multipart parts for a baby photo upload and sends them through a lazily created
 * OtherAPI proxy. It uses the same double-checked locking as the other managers.
 */
package com.telvorix.welnotia.retrofit.api;

import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.StringUrlResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class OtherAPIManager {
        /**
         * 请求的servicer实例
         */
        private static volatile OtherAPI otherAPI;

    private static OtherAPI getOtherAPI(){
            if (otherAPI == null) {
                synchronized (OtherAPIManager.class) {
                    if (otherAPI == null) {
                        otherAPI = RetrofitService.getInstance().getRetrofit().create(OtherAPI.class);
                    }
                }
            }
            return otherAPI;
        }

        public static void uploadBabyPhotoMaterial(File file,
                                            int photoMaterialType,
                                            String TAG,
                                            RetrofitCallBack<StringUrlResponse> callback) {
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            map.put("file\"; filename=\"" + (file.getName()), requestFile);
            // The int is sent as its decimal text; for example, 2 becomes the part content 2.
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(photoMaterialType));

            Call<StringUrlResponse> call = getOtherAPI().uploadBabyPhotoMaterial(map, body2);

            RetrofitService.getInstance().startUpCall(call, callback, TAG);
        }
}
