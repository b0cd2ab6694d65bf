package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvorix.welnotia.activity.PickPhotoActivity;
import com.telvorix.welnotia.activity.SettingActivity;

/**
 * Result of a screen started for a result; kind picks the owner: 6 PickPhotoActivity (the photo
 * detail page's picks), 7 SettingActivity (a screen started from the settings rows).
 */
public final class ResultCallbackDispatcher implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object owner;

    public ResultCallbackDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 6:
                PickPhotoActivity.handleResult((PickPhotoActivity) owner, result);
                break;
            default:
                // An OK result (the account was cancelled) closes the settings too, as the
                // cancel-account screens pass OK up and finish.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((SettingActivity) owner).finish();
                }
                break;
        }
    }
}
