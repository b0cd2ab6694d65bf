package app.config;

/**
 * The app's WeChat Open Platform credentials. The real ones are the maker's and are not in the
 * tree; these placeholders keep WeChat calls working without a WeChat app on the device.
 */
public final class AppConfig {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private AppConfig() {
    }
}
