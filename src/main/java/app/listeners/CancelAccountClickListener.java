/*
 * Handles clicks on the account-cancellation screen, with kind choosing the behaviour: 0 closes
 * the activity, and any other value dispatches on the clicked view's id. The status view's
 * selected state works as an agreement checkbox that must be on before the flow moves to
 * InputMobileActivity through the activity's accountLauncher.
 */
package app.listeners;

import android.view.View;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.CancelAccountActivity;
import com.telvorix.welnotia.activity.InputMobileActivity;
import com.telvorix.welnotia.utils.ToastManager;

import base.BaseActivity;

public final class CancelAccountClickListener implements View.OnClickListener {
    /**
     * 0 means the close action; any other value means the id-based dispatch in onClick.
     */
    public final int kind;
    public final CancelAccountActivity activity;

    public CancelAccountClickListener(CancelAccountActivity cancelAccountActivity, int i) {
        this.kind = i;
        this.activity = cancelAccountActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                final CancelAccountActivity cancelAccountActivity = this.activity;
                cancelAccountActivity.finish();
                return;
            default:
                CancelAccountActivity cancelAccountActivity2 = this.activity;
                int id = view.getId();
                if (id == R.id.title_view_00ac) {
                    // Selected means the user has agreed; unselected shows a toast and stays on
                    // this screen.
                    if (cancelAccountActivity2.binding.statusView.isSelected()) {
                        BaseActivity.launchActivity(cancelAccountActivity2, InputMobileActivity.class, null, cancelAccountActivity2.accountLauncher);
                        return;
                    } else {
                        ToastManager.showToast(cancelAccountActivity2, R.string.text_please_read_and_agree_cancel_agreement);
                        return;
                    }
                } else if (id == R.id.status_view) {
                    // Flips the agreement state, so two taps return it to where it started.
                    cancelAccountActivity2.binding.statusView.setSelected(!cancelAccountActivity2.binding.statusView.isSelected());
                    return;
                } else {
                    return;
                }
        }
    }
}
