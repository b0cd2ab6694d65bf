/*
 * Lists the user's distributor voucher records, fetching the whole list again on every resume and
 * cancelling its tagged requests on stop. Tapping a voucher stores it in clickVoucher. If its
 * loraNum is non-zero, MakeAlbumActivity opens directly. Otherwise the baby info list is fetched
 * first: an empty list opens a dialog for picking a second voucher to merge, and any other result
 * opens the album screen with the fourth launch argument true. The merge callback checks the
 * combined photo count against 50 before launching with both voucher ids.
 */
package com.telvorix.welnotia.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.adapter.DistributorVouchersAdapter;
import com.telvorix.welnotia.databinding.FragmentDistributorVoucherBinding;
import com.telvorix.welnotia.dialog.InformationDialog;
import com.telvorix.welnotia.dialog.ListAppendableDistributorVoucherDialog;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.OrderManager;
import com.telvorix.welnotia.retrofit.api.VoucherAPIManager;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.BabyInfoListResponse;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;

public class DistributorVoucherFragment extends BaseFragment<FragmentDistributorVoucherBinding> {

    private final String TAG = this.getClass().getSimpleName();

    private DistributorVouchersAdapter vouchersAdapter;
    /**
     * The voucher tapped last. Both the baby-info callback and the merge callback read it, so it
     * must be set before babyInfoList runs, as the click listener does.
     */
    private WelnoTiaDistributorVoucherRecordVO clickVoucher;

    private final ResponseCallBack<ListDistributorVoucherRecordResponse> listDistributorVoucherRecordCb = new ResponseCallBack<ListDistributorVoucherRecordResponse>() {
        @Override
        public void onSuccess(ListDistributorVoucherRecordResponse response) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            if (response != null) {
                // A null or empty list shows the default text and hides the list. A null response
                // leaves both views as they were.
                if (response.getDataList() != null && !response.getDataList().isEmpty()) {
                    binding.defaultTv.setVisibility(View.GONE);
                    binding.vouchersRv.setVisibility(View.VISIBLE);
                    vouchersAdapter.setData(response.getDataList());
                } else {
                    binding.defaultTv.setVisibility(View.VISIBLE);
                    binding.vouchersRv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(CustomException e) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };

    private final DistributorVouchersAdapter.OnDistributorVoucherClickListener onDistributorVoucherClickListener = new DistributorVouchersAdapter.OnDistributorVoucherClickListener() {
        @Override
        public void onVoucherClick(WelnoTiaDistributorVoucherRecordVO record) {
            clickVoucher = record;
            // A loraNum of 0 takes the baby-info branch. Any other value launches at once with
            // only this voucher's id and its total photo count, passing the voucher's onlyLora
            // flag.
            if (record.getLoraNum() == 0) {
                babyInfoList();
            } else {
                MakeAlbumActivity.launchByVoucher(getActivity(), new ArrayList<>(Arrays.asList(record.getId())), record.getTotalPhotoNum(), false, clickVoucher.isOnlyLora());
            }
        }
    };

    private final ListAppendableDistributorVoucherDialog.OnAppendVoucherCallback onAppendVoucherCallback = appendVoucher -> {
        // Adds the photo counts of the tapped and appended vouchers. For example, 30 + 15 = 45 is
        // below 50 and shows the information dialog, while 30 + 20 = 50 launches.
        if (clickVoucher.getPhotoNum() + appendVoucher.getPhotoNum() < 50) {
            InformationDialog.newInstance("合并失败", getString(R.string.cannot_use_append_reason, 50))
                    .show(getChildFragmentManager(), "InformationDialog");
        } else {
            // Both ids are passed in tap order with the summed total photo counts, and both flags
            // are false.
            MakeAlbumActivity.launchByVoucher(getActivity(), new ArrayList<>(Arrays.asList(clickVoucher.getId(), appendVoucher.getId())), clickVoucher.getTotalPhotoNum() + appendVoucher.getTotalPhotoNum(), false, false);
        }

    };

    @Override
    protected FragmentDistributorVoucherBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDistributorVoucherBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(View rootView) {
        binding.vouchersRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.vouchersRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(CommonUtils.dip2px(8))
                .colorResId(R.color.transparent)
                .build());
        vouchersAdapter = new DistributorVouchersAdapter(getActivity(), false);
        binding.vouchersRv.setAdapter(vouchersAdapter);
        vouchersAdapter.setOnDistributorVoucherClickListener(onDistributorVoucherClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the records are fetched afresh each time the fragment comes
        // back to the foreground.
        listDistributorVoucherRecord();
    }

    @Override
    public void onStop() {
        super.onStop();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void listDistributorVoucherRecord() {
        VoucherAPIManager.listDistributorVoucherRecord(TAG, listDistributorVoucherRecordCb);
    }

    private void babyInfoList() {
        // Sent with the same TAG, so onStop also cancels a pending baby-info lookup.
        OrderManager.babyInfoList(TAG, new RetrofitCallBack<BabyInfoListResponse>() {
            @Override
            public void onSuccess(BabyInfoListResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (response != null) {
                    // With no baby info, the dialog offers vouchers to merge with the tapped one
                    // and receives its id. Otherwise the album screen opens with this voucher
                    // alone and the fourth argument true.
                    if (response.getDataList().isEmpty()) {
                        new ListAppendableDistributorVoucherDialog(getActivity(), clickVoucher.getId(), onAppendVoucherCallback).show();
                    } else {
                        MakeAlbumActivity.launchByVoucher(getActivity(), new ArrayList<>(Arrays.asList(clickVoucher.getId())), clickVoucher.getTotalPhotoNum(), true, false);
                    }
                } else {
                    // A null response is treated as a failed request and reported in a toast.
                    ToastManager.showToast(getActivity(), "网络请求失败，请稍后重试。");
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getActivity(), e.getMessage());
            }
        });
    }

}
