/*
 * Receives the voucher record whose row was tapped in VoucherAdapter.
 */
package welnotia.adapter;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;

public interface VoucherClickCallback {
    void onVoucherSelected(WelnoTiaDistributorVoucherRecordVO voucher);
}
