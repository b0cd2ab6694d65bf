// Stand-in for China Mobile's one-click login SDK (com.cmic.gen.sdk), which no registry serves: its token listener.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
