/*
 * Turns each response body into the typed payload by reading a code, message and data envelope.
 * Callers receive only the data part, and server errors surface as CustomException through
 * Retrofit's failure path.
 */
package com.telvorix.welnotia.retrofit.core;

import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    CustomResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws CustomException {
        int errorCode = 0;
        String errorMsg = null;
        try {
            // Reading the body consumes it; a body that is not a JSON object throws here and
            // becomes the generic network error.
            JSONObject jsonObject = new JSONObject(value.string());
            errorCode = jsonObject.getInt("code");
            if (errorCode < 0) {
                errorMsg = jsonObject.getString("message");
                throw new CustomException(errorMsg, errorCode);
            }
            String data = jsonObject.getString("data");
            return adapter.fromJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            if (errorCode < 0) {
                throw new CustomException(errorMsg, errorCode);
            }
            // 这里覆盖接口返回错误
            throw new CustomException(
                    InAppNetworkErrorMsgUtil.NETWORK_ERROR_MSG
                    , InAppNetworkErrorMsgUtil.NETWORK_ERROR_CODE);
        } finally {
            value.close();

        }
    }
}
