package listeners;

import android.view.View;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.CancelAccountActivity;
import com.telvorix.welnotia.activity.SettingActivity;
import com.telvorix.welnotia.activity.WebViewActivity;
import com.telvorix.welnotia.retrofit.request.VoidRequest;

import app.api.AppUtils2;
import app.api.LogoutCallback;
import base.BaseActivity;
import network.RequestManager;

/**
 * SettingActivity's clicks. Mode 1 is the toolbar's back button; mode 0 the rows: user agreement,
 * privacy policy, logout and cancel account.
 */
public final class SettingClickListener implements View.OnClickListener {
    /** Host of the agreement pages; the system property welnotia.baseUrl points it elsewhere. */
    public static final String H5_BASE_URL = "https://h5.app.example/";

    public final SettingActivity activity;
    public final int mode;

    public SettingClickListener(SettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
            activity.finish();
            return;
        }
        int id = v.getId();
        if (id == R.id.general_item) {
            WebViewActivity.launch(activity, System.getProperty("welnotia.baseUrl", H5_BASE_URL) + "eula/photo.html", "用户协议");
        } else if (id == R.id.general_setting_item) {
            WebViewActivity.launch(activity, System.getProperty("welnotia.baseUrl", H5_BASE_URL) + "privacy/photo.html", "隐私政策");
        } else if (id == R.id.account_setting_item) {
            // LogoutCallback clears the token and the users and posts event 4 whatever the answer.
            RequestManager.getInstance().enqueue(AppUtils2.getAuthApi().logout(new VoidRequest()), new LogoutCallback(), activity.getClass().getSimpleName());
            activity.finish();
        } else if (id == R.id.account_item) {
            // The cancel-account screens report OK back, and the settings screen then closes too.
            BaseActivity.startForResult(activity, CancelAccountActivity.class, null, activity.permissionLauncher);
        }
    }
}
