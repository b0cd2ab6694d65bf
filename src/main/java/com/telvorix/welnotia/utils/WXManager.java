/*
 * Singleton around one IWXAPI built with AppConfig.APP_ID, covering login, sharing, mini-program
 * launch, customer-service chat and the OAuth HTTP calls. registerWx registers the app id with the
 * SDK; doLoginWX starts authorisation, the code that comes back is handed to getAccessToken, and
 * its token and openid then feed getUserInfo. Share methods shrink a drawable resource into a JPEG
 * thumbnail under a size limit before sending. HTTP results arrive through WXResponseCallBack on
 * OkHttp's background thread.
 */
package com.telvorix.welnotia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.telvorix.welnotia.retrofit.response.WXAccessTokenResponse;
import com.telvorix.welnotia.retrofit.response.WXUserInfoResponse;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXManager {

    private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req mReq;
    private com.tencent.mm.opensdk.modelmsg.WXMediaMessage mMsg;
    /**
     * The single SDK handle that every request and check in this class goes through.
     */
    private IWXAPI mApi;

    /**
     * Tags each request with its type followed by the current milliseconds; an empty type gives
     * the timestamp alone.
     */
    private String buildTransaction(String type) {
        if (TextUtils.isEmpty(type)) {
            return System.currentTimeMillis() + "";
        } else {
            return type + System.currentTimeMillis();
        }
    }


    private WXManager(Context context) {
        // Only getInstance calls this, so the first context passed builds the one IWXAPI.
        mApi = WXAPIFactory.createWXAPI(context, AppConfig.APP_ID, false);
    }

    public IWXAPI getWxAPI() {
        return mApi;
    }

    public boolean isWxAppInstalled() {
        return getWxAPI().isWXAppInstalled();
    }


    private static WXManager mInstance;


    /**
     * Once the instance exists, later calls ignore their context.
     */
    public static WXManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (WXManager.class) {
                if (mInstance == null) {
                    mInstance = new WXManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns JPEG bytes no larger than sizeLimit KB, reached by repeated scaling.
     */
    private byte[] getThumb(Context context, int resId, int sizeLimit) {
        final float MAX_SIZE = sizeLimit * 1024.0f;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] temp = out.toByteArray();
        // Both sides are divided by the square root of the size ratio so the pixel count falls
        // about in step with the bytes; e.g. a 64 KB limit (65,536 bytes) and 200,000 bytes give
        // ceil(3.05) = 4, so width and height are halved.
        double div = Math.ceil(temp.length / MAX_SIZE);
        int w1 = (int) (bitmap.getWidth() / Math.sqrt(div));
        int h1 = (int) (bitmap.getHeight() / Math.sqrt(div));
        while (temp.length > MAX_SIZE) {
            try {
                out.reset();
                // Each pass scales the original bitmap to the sizes worked out from the previous
                // pass, so the sizes shrink cumulatively until the output fits.
                Bitmap temp1 = Bitmap.createScaledBitmap(bitmap, w1, h1, true);
                temp1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                temp = out.toByteArray();
                div = Math.ceil(temp.length / MAX_SIZE);
                // The next sizes are read from temp1 before it is recycled below.
                w1 = (int) (temp1.getWidth() / Math.sqrt(div));
                h1 = (int) (temp1.getHeight() / Math.sqrt(div));
                if (!temp1.isRecycled()) {
                    temp1.recycle();
                }
                out.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // The source bitmap is recycled only after the loop, since every pass scales from it.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return temp;
    }

    public void doLoginWX() {
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope lets the returned code become a token that getUserInfo can use
        // to read the profile; the state string comes back with the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_oauth";
        mApi.sendReq(req);
    }

    public void registerWx() {
        mApi.registerApp(AppConfig.APP_ID);
    }

    public void shareWebPage(Context context, String shareUrl, String title, String contentText, int thumbRes, int scene) {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        //构造一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = contentText;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Web-page thumbnails are capped at 64 KB; the mini-program share below allows 128 KB.
        byte[] thumbData = getThumb(context, thumbRes, 64);
        msg.thumbData = thumbData;
        // Only WX_SESSION goes to a chat; any other value, WX_CIRCLE included, posts to the
        // timeline.
        req.scene = scene == WX_SESSION ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        mApi.sendReq(req);
    }

    public void shareToMiniProgram(Context context, String shareUrl, String miniUserName, String miniPath, String title, String contentText, int thumbRes) {
        //初始化一个WXMiniProgramObject，填写url
        WXMiniProgramObject miniObj = new WXMiniProgramObject();
        miniObj.webpageUrl = shareUrl;//兼容低版本的网页链接
        miniObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniObj.userName = miniUserName;     // 小程序原始ID
        miniObj.path = miniPath;            // 小程序页面路径
        //构造一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniObj);
        // 小程序消息title
        msg.title = title;
        // 小程序消息desc
        msg.description = contentText;
        // 小程序消息thumbData
        msg.thumbData = getThumb(context, thumbRes, 128);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Mini-program cards always go to a chat session; this method takes no scene argument.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        mApi.sendReq(req);
    }

    public static final int WX_SESSION = 0;
    public static final int WX_CIRCLE = 1;

    /**
     * 微信拉起小程序
     */
    public void launchMicroApp(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        // An empty path leaves req.path unset.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;                  // 拉起小程序页面的可带参路径
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        mApi.sendReq(req);
    }

    public void openCustomerServiceChat(Context context, String url, String corpid) {
        int wxSdkVersion = mApi.getWXAppSupportAPI();
        // The request is sent only when the installed app reports an API level at or above this
        // threshold; otherwise a toast is shown and nothing is sent.
        if (wxSdkVersion >= 0x2800073A) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpid; // 企业ID
            req.url = url; // 客服URL
            mApi.sendReq(req);
        } else {
            ToastManager.showToast(context, "当前微信版本不支持拉起客服会话", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Receives the results of getAccessToken and getUserInfo; both methods are called on OkHttp's
     * callback thread, not the main thread.
     */
    public interface WXResponseCallBack<T> {
        void onSuccess(T data);

        /**
         * Network, non-2xx and JSON failures all arrive here as IOException.
         */
        void onError(IOException e);

    }

    /**
     * Exchanges the authorisation code obtained through doLoginWX for an access token and openid.
     */
    public void getAccessToken(String code, WXResponseCallBack<WXAccessTokenResponse> callBack) {
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                AppConfig.APP_ID, AppConfig.APP_SECRET, code);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Call call = okHttpClient.newCall(builder.build());
        //异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callBack.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The body is not read on this path, so the response is closed here to release
                    // the connection.
                    response.close();
                    callBack.onError(new IOException("Unexpected code " + response));
                    return;
                }
                try {
                    // string() reads and closes the body; a reply without access_token or openid,
                    // such as an error object, throws JSONException and ends in onError.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    WXAccessTokenResponse tokenResponse = new WXAccessTokenResponse();
                    tokenResponse.setAccessToken(jsonObject.getString("access_token"));
                    tokenResponse.setOpenId(jsonObject.getString("openid"));
                    // Only access_token and openid are copied; the other fields of the reply are
                    // not kept.
                    callBack.onSuccess(tokenResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(new IOException(e));
                }
            }
        });
    }

    public void getUserInfo(String token, String openId, WXResponseCallBack<WXUserInfoResponse> callBack) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token
                + "&openid=" + openId;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Call call = okHttpClient.newCall(builder.build());
        //异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callBack.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.onError(new IOException("Unexpected code " + response));
                    return;
                }
                try {
                    // Needs the token and openid from getAccessToken; as above, a reply lacking
                    // the expected keys goes to onError.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    WXUserInfoResponse userInfoResponse = new WXUserInfoResponse();
                    userInfoResponse.setNickname(jsonObject.getString("nickname"));
                    userInfoResponse.setAvatarUrl(jsonObject.getString("headimgurl"));
                    // sex is read as an int, so a missing or non-numeric value also sends the
                    // reply to onError.
                    userInfoResponse.setSex(jsonObject.getInt("sex"));
                    userInfoResponse.setUnionid(jsonObject.getString("unionid"));
                    callBack.onSuccess(userInfoResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(new IOException(e));
                }
            }
        });
    }

}
