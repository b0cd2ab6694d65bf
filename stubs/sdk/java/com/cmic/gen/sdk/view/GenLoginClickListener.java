// Stand-in for China Mobile's one-click login SDK (com.cmic.gen.sdk), which no registry serves: auth-page click listener.
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface GenLoginClickListener {
    void onLoginClickStart(Context context, JSONObject json);

    void onLoginClickComplete(Context context, JSONObject json);
}
