package app.api;

/**
 * The name InputVerifyCodeActivity uses for the auth API factory in AppUtils2.
 */
public final class AppApi {
    private AppApi() {
    }

    public static AuthApi getAuthApi() {
        return AppUtils2.getAuthApi();
    }
}
