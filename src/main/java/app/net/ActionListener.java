package app.net;

import android.text.TextUtils;
import android.view.View;

import com.telvorix.welnotia.utils.ToastManager;

import app.ui.AddressFormPage;
import app.ui.OptionPickerFragment;
import app.ui.RegionPickerDialog;

/**
 * Click listener shared by all buttons of one dialog, told apart by the clicked view's id. Kind 6
 * serves OptionPickerFragment, any other kind AddressFormPage.
 */
public final class ActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (kind) {
            case 6: {
                // Done hands the chosen option on; both buttons close the picker.
                OptionPickerFragment picker = (OptionPickerFragment) owner;
                if (id == 2131296426 && picker.listener != null) {
                    picker.listener.onItemPicked(picker.selectedOption);
                }
                picker.dismiss();
                return;
            }
            default: {
                AddressFormPage page = (AddressFormPage) owner;
                if (id == 2131296415) {
                    page.dismiss();
                } else if (id == 2131296330) {
                    // The region picker is made on the first tap and reused after that.
                    if (page.picker == null) {
                        page.picker = new RegionPickerDialog(page.context, page.addressPicker);
                    }
                    page.picker.show();
                } else if (id == 2131296426) {
                    // Only the first missing field is reported, in the order of the form.
                    if (TextUtils.isEmpty(page.name)) {
                        ToastManager.showToast(page.context, "请填写收件人");
                    } else if (TextUtils.isEmpty(page.phone)) {
                        ToastManager.showToast(page.context, "请填写手机号码");
                    } else if (page.province == null || page.city == null || page.district == null) {
                        ToastManager.showToast(page.context, "请选择所在地区");
                    } else if (TextUtils.isEmpty(page.address)) {
                        ToastManager.showToast(page.context, "请填写详细地址");
                    } else if (page.pickerCallback != null) {
                        page.pickerCallback.onAddressConfirm(page.name, page.phone, page.province, page.city,
                                page.district, page.address);
                        page.dismiss();
                    }
                }
                return;
            }
        }
    }
}
