/*
 * Lets the user redeem an exchange code and shows the list of past redemption records. The record
 * list is fetched on each resume and again after a successful settle. The whole records section is
 * hidden when that list is empty. Pressing the settle button trims the input and sends it unless
 * it is empty. The outcome is shown in SettleVoucherResultDialog, except for errors other than
 * -420, which become a toast.
 */
package com.telvorix.welnotia.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.adapter.ListVoucherRecordAdapter;
import com.telvorix.welnotia.databinding.FragmentExchangeCodeBinding;
import com.telvorix.welnotia.dialog.SettleVoucherResultDialog;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.VoucherAPIManager;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

public class ExchangeCodeFragment extends BaseFragment<FragmentExchangeCodeBinding> {

    private final String TAG = this.getClass().getSimpleName();

    private ListVoucherRecordAdapter recordAdapter;

    private final ResponseCallBack<ListVoucherRecordResponse> listVoucherRecordCb = new ResponseCallBack<ListVoucherRecordResponse>() {
        @Override
        public void onSuccess(ListVoucherRecordResponse response) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            if (response != null) {
                // An empty list hides the whole records section, not just the list. A null
                // response leaves the view as it was.
                if (response.getDataList().isEmpty()) {
                    binding.recordsLayout.setVisibility(View.GONE);
                } else {
                    binding.recordsLayout.setVisibility(View.VISIBLE);
                    recordAdapter.setData(response.getDataList());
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

    private final ResponseCallBack<BooleanResultResponse> settleVoucherCb = new ResponseCallBack<BooleanResultResponse>() {
        @Override
        public void onSuccess(BooleanResultResponse response) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            if (response != null) {
                SettleVoucherResultDialog dialog;
                // Only a true result reloads the records, so the newly settled code appears in the
                // list. Both outcomes open the dialog with a null message.
                if (response.isResult()) {
                    dialog = SettleVoucherResultDialog.newInstance(true, null);
                    listRecord();
                } else {
                    dialog = SettleVoucherResultDialog.newInstance(false, null);
                }
                dialog.show(getChildFragmentManager(), "SettleVoucherResultDialog");
            }
        }

        @Override
        public void onError(CustomException e) {
            if (shouldCancelAsyncWorker()) {
                return;
            }
            // Error code -420 opens the failure dialog carrying the server's message. It is shown
            // through the parent fragment manager, unlike the success path, which uses the child
            // manager. Every other error becomes a toast.
            if (e.getCode() == -420) {
                SettleVoucherResultDialog.newInstance(false, e.getMessage())
                        .show(getParentFragmentManager(), "SettleVoucherResultDialog");
            } else {
                ToastManager.showToast(getActivity(), e.getMessage());
            }
        }
    };

    private final View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.settle_btn) {
            // Whitespace-only input counts as empty, and the same trimmed text is what gets sent.
            if (TextUtils.isEmpty(binding.inputEt.getText().toString().trim())) {
                ToastManager.showToast(getActivity(), R.string.empty_exchange_code);
            } else {
                settleVoucher(binding.inputEt.getText().toString().trim());
            }
        }
    };

    @Override
    protected FragmentExchangeCodeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentExchangeCodeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(View rootView) {
        binding.recordsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recordsRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(CommonUtils.dip2px(16))
                .colorResId(R.color.transparent)
                .build());
        recordAdapter = new ListVoucherRecordAdapter(getActivity());
        binding.recordsRv.setAdapter(recordAdapter);
        binding.recordsRv.setNestedScrollingEnabled(false);
        binding.settleBtn.setOnClickListener(onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the record list is fetched again each time the fragment returns
        // to the foreground.
        listRecord();
    }

    private void listRecord() {
        VoucherAPIManager.listRecord(TAG, listVoucherRecordCb);
    }

    private void settleVoucher(String code) {
        VoucherAPIManager.settleVoucher(code, TAG, settleVoucherCb);
    }

}
