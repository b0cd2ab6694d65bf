/*
 * Serves DistributorVoucherFragment both as the voucher adapter's click callback and as a network
 * result callback whose branch is picked by kind. A voucher click stores the voucher on the
 * fragment and either asks for LoRA data or opens MakeAlbumActivity directly. Results with kind 0
 * fill the voucher list, while other kinds act on the stored voucher. Errors become a toast unless
 * the fragment reports isInvalid().
 */
package app.welnotia.ui;

import android.view.View;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.LoraInfoListResponse;
import com.telvorix.welnotia.utils.ToastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import welnotia.adapter.VoucherAdapter;
import welnotia.adapter.VoucherClickCallback;
import app.api.ViewHelper;
import app.ui.VoucherRecordDialog;
import network.ApiException;
import network.ResultCallback;

/**
 * onError and onSuccess switch on kind: 0 handles ListDistributorVoucherRecordResponse and any
 * other value handles LoraInfoListResponse.
 */
public final class VoucherCallback implements ResultCallback, VoucherClickCallback {
    public final int kind;
    public final DistributorVoucherFragment owner;

    public VoucherCallback(DistributorVoucherFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // welnotia.adapter.VoucherClickCallback
    public final void onVoucherSelected(WelnoTiaDistributorVoucherRecordVO welnoTiaDistributorVoucherRecordVO) {
        DistributorVoucherFragment fragment = this.owner;
        // Stored first because a later onSuccess with a non-zero kind reads
        // fragment.selectedVoucher, not its argument.
        fragment.selectedVoucher = welnoTiaDistributorVoucherRecordVO;
        if (welnoTiaDistributorVoucherRecordVO.getLoraNum() == 0) {
            // Objects.equals compares without unboxing, so a null object type matches neither
            // branch; type 0, type 1 and other types differ, and other types request nothing.
            if (Objects.equals(0, fragment.selectedVoucher.getObjectType())) {
                ViewHelper.requestLoraCategories(fragment.tag, fragment.secondaryCallback);
            } else if (Objects.equals(1, fragment.selectedVoucher.getObjectType())) {
                ViewHelper.requestLoraList(fragment.tag, fragment.secondaryCallback);
            }
        } else {
            // A voucher whose LoRA count is not 0 opens the editor at once, with a one-item
            // mutable list holding its id, false, and its own isOnlyLora flag.
            MakeAlbumActivity.startByVoucher(fragment.requireActivity(), welnoTiaDistributorVoucherRecordVO.getObjectType(), new ArrayList(Arrays.asList(welnoTiaDistributorVoucherRecordVO.getId())), welnoTiaDistributorVoucherRecordVO.getTotalPhotoNum(), false, fragment.selectedVoucher.isOnlyLora());
        }
    }

    @Override // network.ResultCallback
    public final void onError(ApiException apiException) {
        int kind = this.kind;
        DistributorVoucherFragment fragment = this.owner;
        switch (kind) {
            case 0:
                int defaultId = DistributorVoucherFragment.DEFAULT_ID;
                // Nothing is shown when isInvalid() is true; the check comes before
                // requireActivity, which throws once the fragment is detached.
                if (!fragment.isInvalid()) {
                    ToastManager.showToast(fragment.requireActivity(), apiException.getMessage());
                    return;
                }
                return;
            default:
                int fallbackId = DistributorVoucherFragment.DEFAULT_ID;
                // Same handling as kind 0: the server message is shown as a toast.
                if (!fragment.isInvalid()) {
                    ToastManager.showToast(fragment.requireActivity(), apiException.getMessage());
                    return;
                }
                return;
        }
    }

    @Override // network.ResultCallback
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        DistributorVoucherFragment fragment = this.owner;
        switch (kind) {
            case 0:
                ListDistributorVoucherRecordResponse listDistributorVoucherRecordResponse = (ListDistributorVoucherRecordResponse) obj;
                int defaultId = DistributorVoucherFragment.DEFAULT_ID;
                // A null response changes nothing. A null or empty list shows textView in place
                // of the list.
                if (!fragment.isInvalid() && listDistributorVoucherRecordResponse != null) {
                    if (listDistributorVoucherRecordResponse.getDataList() == null || listDistributorVoucherRecordResponse.getDataList().isEmpty()) {
                        fragment.binding.textView.setVisibility(View.VISIBLE);
                        fragment.binding.view.setVisibility(View.GONE);
                        return;
                    }
                    fragment.binding.textView.setVisibility(View.GONE);
                    fragment.binding.view.setVisibility(View.VISIBLE);
                    VoucherAdapter voucherAdapter = fragment.voucherAdapter;
                    // The adapter's list is replaced and fully rebound; no item-level change is
                    // reported.
                    voucherAdapter.vouchers = listDistributorVoucherRecordResponse.getDataList();
                    voucherAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                LoraInfoListResponse loraInfoListResponse = (LoraInfoListResponse) obj;
                int fallbackId = DistributorVoucherFragment.DEFAULT_ID;
                if (!fragment.isInvalid()) {
                    if (loraInfoListResponse == null) {
                        // A null response shows a fixed failure toast and leaves the screen as it
                        // is.
                        ToastManager.showToast(fragment.requireActivity(), "网络请求失败，请稍后重试。");
                        return;
                    } else if (loraInfoListResponse.getDataList().isEmpty()) {
                        // An empty list opens VoucherRecordDialog for the selected voucher's id,
                        // with refreshCallback for its result.
                        new VoucherRecordDialog(fragment.requireActivity(), fragment.selectedVoucher.getId(), fragment.refreshCallback).show();
                        return;
                    } else {
                        // Otherwise the editor opens for the selected voucher with true and false,
                        // where the click path passes false and the voucher's isOnlyLora.
                        MakeAlbumActivity.startByVoucher(fragment.requireActivity(), fragment.selectedVoucher.getObjectType(), new ArrayList(Arrays.asList(fragment.selectedVoucher.getId())), fragment.selectedVoucher.getTotalPhotoNum(), true, false);
                        return;
                    }
                }
                return;
        }
    }
}
