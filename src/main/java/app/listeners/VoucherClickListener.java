/*
 * Routes clicks on the voucher screen: mode 0 switches the pager to the tapped tab, and any other
 * mode closes the activity.
 */
package app.listeners;

import android.view.View;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.VoucherActivity;

public final class VoucherClickListener implements View.OnClickListener {
    public final int mode;
    public final VoucherActivity activity;

    public VoucherClickListener(VoucherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                int id = view.getId();
                // The page changes only when the tapped tab differs from activity.selectedTab, so
                // a click on the current tab or on any other view id does nothing.
                if (id == R.id.ll_voucher_unused && activity.selectedTab != 0) {
                    activity.binding.pager.setCurrentItem(0);
                } else if (id == R.id.ll_voucher_used && activity.selectedTab != 1) {
                    activity.binding.pager.setCurrentItem(1);
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
