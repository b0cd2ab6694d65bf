// Stand-in for the ShanYan one-click login SDK (com.chuanglan.shanyan_sdk), which no registry serves: the obfuscated
// utility class the SDK internals call as s_2. n(Context) readies the SDK's native core; the stand-in has none.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public final class s_2 {
    private s_2() {
    }

    public static void n(Context context) {
    }
}
