/*
 * Click handler for the buttons of a PromptDialogFragment; action 0 takes one branch and any other
 * value the other. Action 0 stores need_pop_privacy_dialog as false and moves the SplashActivity
 * behind the owner's callback on to HomeActivity. Any other action finishes that SplashActivity
 * and every activity tracked by BaseApplication. Both paths dismiss the dialog.
 */
package app.ui;

import android.view.View;

import app.actions.ActionTrigger;
import base.BaseActivity;
import settings.AppSettings;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.activity.SplashActivity;
import com.telvorix.welnotia.app.BaseApplication;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int action;
    public final PromptDialogFragment owner;

    public PrivacyClickListener(PromptDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // default is written first, but a switch matches by value, so only action 0 reaches the
        // branch below.
        switch (action) {
            default:
                PromptDialogFragment promptDialogFragment = owner;
                ActionTrigger trigger1 = promptDialogFragment.callback;
                if (trigger1 != null) {
                    // The callback's target must be a SplashActivity, or the cast throws. A null
                    // callback skips straight to the dismiss.
                    SplashActivity splashActivity = (SplashActivity) trigger1.target;
                    splashActivity.finish();
                    BaseApplication.application.getClass();
                    BaseApplication.finishAllActivities();
                }
                // Both branches end with dismissAllowingStateLoss(), whether or not a callback was set.
                promptDialogFragment.dismissAllowingStateLoss();
                return;
            case 0:
                PromptDialogFragment promptDialogFragment2 = this.owner;
                promptDialogFragment2.getClass();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next read sees false even though the splash finishes right
                // after.
                AppSettings.getPreferences().edit().putBoolean("need_pop_privacy_dialog", false).apply();
                // The flag is stored even when no callback is set; only the navigation depends on
                // the callback.
                ActionTrigger trigger2 = promptDialogFragment2.callback;
                if (trigger2 != null) {
                    SplashActivity splashActivity2 = (SplashActivity) trigger2.target;
                    splashActivity2.getClass();
                    // HomeActivity is started before the splash finishes, so the new screen is
                    // already on its way when the splash closes.
                    BaseActivity.launch(splashActivity2, HomeActivity.class, null);
                    splashActivity2.finish();
                }
                promptDialogFragment2.dismissAllowingStateLoss();
                return;
        }
    }
}
