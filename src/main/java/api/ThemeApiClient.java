package api;

import app.api.CommonUtil;
import app.api.PersonalApi;

/**
 * The name ThemeListFragment2 uses for the personal API factory in CommonUtil.
 */
public final class ThemeApiClient {
    private ThemeApiClient() {
    }

    public static PersonalApi getPersonalApi() {
        return CommonUtil.getPersonalApi();
    }
}
