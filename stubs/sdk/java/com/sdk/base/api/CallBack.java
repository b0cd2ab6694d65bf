// Stand-in for China Unicom's one-click login SDK (com.sdk.base / com.sdk.mobile), which no registry serves:
// the result callback.
package com.sdk.base.api;

public interface CallBack {
    void onSuccess(int code, String msg, int status, Object response, String seq);

    void onFailed(int code, int status, String msg, String seq);
}
