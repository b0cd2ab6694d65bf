/*
 * Forwards a row tap to the adapter's listener along with the voucher record captured at bind
 * time. The listener is read from the adapter on each click, so one assigned after binding still
 * gets taps. A null listener drops the tap. Both switch branches behave the same, so the position
 * value does not change the outcome.
 */
package welnotia.adapter;

import android.view.View;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;

public final class VoucherClickListener implements View.OnClickListener{

    public final int position;
    public final VoucherAdapter adapter;
    public final WelnoTiaDistributorVoucherRecordVO voucher;

    public VoucherClickListener(VoucherAdapter adapter, WelnoTiaDistributorVoucherRecordVO voucher, int position) {
        this.position = position;
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        switch (position){
            case 1:
                VoucherClickCallback listener = adapter.listener;
                if (listener !=null){
                    listener.onVoucherSelected(voucher);
                }
                break;
            default:
                VoucherClickCallback listener1 = adapter.listener;
                if (listener1 !=null){
                    listener1.onVoucherSelected(voucher);
                }
        }
    }
}
