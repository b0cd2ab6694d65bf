// Stand-in for China Unicom's one-click login SDK (com.sdk.base / com.sdk.mobile), which no registry serves:
// ToolUtils (the stand-in keeps no cache).
package com.sdk.base.api;

import android.content.Context;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static void clearCache(Context context) {
    }
}
