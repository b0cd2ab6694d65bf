package app.auth;

import android.content.Context;

import app.auth2.SdkPrefs;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import callback.BaseCallback;

/**
 * One HTTP request of the one-click SDK: POSTs the params as a JSON object to the URL, on the calling
 * thread, and hands the whole response body to the callback.
 */
public final class SdkHttpRequest {
    public final Context context;
    public final String url;

    public SdkHttpRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** The init request passes false and "" for the last two, which this request does not need. */
    public void sendRequest(Map<String, String> params, BaseCallback callback, boolean flag, String extra) {
        String body;
        int status;
        try {
            // initTimeOut comes in seconds from the init reply's "sto".
            int timeOut = SdkPrefs.getInt(context, "initTimeOut", 5) * 1000;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeOut);
            connection.setReadTimeout(timeOut);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            body = bytes.toString("UTF-8");
            connection.disconnect();
        } catch (Exception e) {
            callback.onFailure(-1, e.toString());
            return;
        }
        if (status == HttpURLConnection.HTTP_OK) {
            callback.onSuccess(body);
        } else {
            callback.onFailure(status, body);
        }
    }
}
