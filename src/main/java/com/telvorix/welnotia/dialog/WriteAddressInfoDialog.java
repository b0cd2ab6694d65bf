/*
 * Bottom dialog that collects a receiver name, mobile number, region and detail address, then
 * hands them to a callback. Three text watchers copy the trimmed text of each field into a member.
 * Tapping the region opens a ChooseAddressDialog, whose listener stores the chosen province, city
 * and district and shows their names. One click listener handles close, the region picker and
 * confirm. Confirm checks the fields in a fixed order and shows a toast for the first one missing.
 * Only when all are present and a callback has been set does it pass the values on and dismiss.
 */
package com.telvorix.welnotia.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.databinding.DialogWriteAddressInfoBinding;
import com.telvorix.welnotia.dialog.base.BaseBottomDialog;
import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressDistrict;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;

/**
 * Write address info dialog.
 *
 */
public class WriteAddressInfoDialog extends BaseBottomDialog<DialogWriteAddressInfoBinding> {

    /**
     * Created on the first tap of the address view and reused on later taps.
     */
    private ChooseAddressDialog dialog;
    private OnAddressConfirmCallback onAddressConfirmCallback;

    private AddressProvince selectedProvince;
    private AddressCity selectedCity;
    private AddressDistrict selectedDistrict;
    /**
     * These stay null until their field is first edited. TextUtils.isEmpty treats null and "" the
     * same, so an untouched field fails validation.
     */
    private String receiver, mobile, detailAddress;

    private final ChooseAddressDialog.OnChooseDateListener onChooseDateListener = new ChooseAddressDialog.OnChooseDateListener() {
        @Override
        public void onChoose(AddressProvince province, AddressCity city, AddressDistrict district) {
            selectedProvince = province;
            selectedCity = city;
            selectedDistrict = district;

            // The three names are joined with no separator.
            binding.addressTv.setText(province.getName() + city.getName() + district.getName());
        }
    };

    private final TextWatcher receiverTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming makes input that is only whitespace count as empty when confirm validates
            // it.
            receiver = s.toString().trim();
        }
    };

    private final TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mobile = s.toString().trim();
        }
    };

    private final TextWatcher detailAddressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            detailAddress = s.toString().trim();
        }
    };

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.close_iv) {
                dismiss();
            } else if (id == R.id.address_tv) {
                if (null == dialog) {
                    // This uses the context field declared further down, which the constructor has
                    // set before any click can occur.
                    dialog = new ChooseAddressDialog(context, onChooseDateListener);
                }
                dialog.show();
            } else if (id == R.id.confirm_btn) {

                // The checks run in order: receiver, mobile, region, detail address. For example,
                // with the receiver filled and the mobile blank, only the phone-number toast
                // appears, whatever the state of the later fields.
                if (TextUtils.isEmpty(receiver)) {
                    ToastManager.showToast(context, "请填写收件人");
                } else if (TextUtils.isEmpty(mobile)) {
                    ToastManager.showToast(context, "请填写手机号码");
                } else if (null == selectedProvince || null == selectedCity || null == selectedDistrict) {
                    ToastManager.showToast(context, "请选择所在地区");
                } else if (TextUtils.isEmpty(detailAddress)) {
                    ToastManager.showToast(context, "请填写详细地址");
                } else {
                    // With no callback set, a valid confirm does nothing and the dialog stays
                    // open.
                    if (null != onAddressConfirmCallback) {
                        onAddressConfirmCallback.onConfirm(receiver, mobile, selectedProvince, selectedCity, selectedDistrict, detailAddress);
                        dismiss();
                    }
                }

            }
        }
    };

    /**
     * Kept for the toasts and for creating the region picker.
     */
    private Context context;

    public WriteAddressInfoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Should be set before the user confirms, otherwise confirm has no effect.
     */
    public void setOnAddressConfirmCallback(OnAddressConfirmCallback onAddressConfirmCallback) {
        this.onAddressConfirmCallback = onAddressConfirmCallback;
    }

    @Override
    protected DialogWriteAddressInfoBinding getViewBinding() {
        return DialogWriteAddressInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();
        // Same sizing as the other bottom dialogs: screen metric index 1 minus dip2px(140) minus
        // the status bar height.
        int heightPixels = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1] - CommonUtils.dip2px(140) - CommonUtils.getStatusBarHeight(context);
        params.height = heightPixels;

        binding.rootLayout.setLayoutParams(params);

        // The watchers fire after each edit, so the fields always hold the latest trimmed text by
        // the time confirm is tapped.
        binding.receiverEt.addTextChangedListener(receiverTextWatcher);
        binding.mobileEt.addTextChangedListener(mobileTextWatcher);
        binding.detailAddressEt.addTextChangedListener(detailAddressTextWatcher);
        binding.closeIv.setOnClickListener(onClickListener);
        binding.addressTv.setOnClickListener(onClickListener);
        binding.confirmBtn.setOnClickListener(onClickListener);
    }

    /**
     * Receives the validated values. Every string is trimmed and non-empty, and all three region
     * objects are non-null.
     */
    public interface OnAddressConfirmCallback {
        /**
         * 接收地址信息回调
         *
         * @param receiver  收件人
         * @param mobile    联系电话
         * @param province  所在省
         * @param city      所在市
         * @param district  所在区
         * @param address   详细地址
         */
        void onConfirm(
                String receiver,
                String mobile,
                AddressProvince province,
                AddressCity city,
                AddressDistrict district,
                String address);
    }

}
