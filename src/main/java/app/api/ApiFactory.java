package app.api;

import network.RequestManager;

/**
 * The voucher API, made once from RequestManager's retrofit; callers name it getService or
 * getApiService.
 */
public abstract class ApiFactory {
    public static volatile VoucherApi voucherApi;

    public static VoucherApi getService() {
        if (voucherApi == null) {
            synchronized (ApiFactory.class) {
                if (voucherApi == null) {
                    voucherApi = RequestManager.getInstance().retrofit.create(VoucherApi.class);
                }
            }
        }
        return voucherApi;
    }

    public static VoucherApi getApiService() {
        return getService();
    }
}
