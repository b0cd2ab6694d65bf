// Stand-in for China Unicom's one-click login SDK (com.sdk.base / com.sdk.mobile), which no registry serves:
// SDKManager (set-up calls; nothing to set up in the stand-in).
package com.sdk.base.module.manager;

import android.content.Context;

public final class SDKManager {
    private SDKManager() {
    }

    public static void init(Context context, String appKey, String appId) {
    }

    public static void securityType(int type) {
    }
}
