package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Views of the exchange-code page (R.layout.voucher_record): the code field, the records block
 * (listLayout, id R.id.root), its list and the add button. voucherInput is the code field under the
 * name the click dispatcher uses.
 */
public final class VoucherRecordBinding implements BindingHolder {
    public final LinearLayout root;
    public final EditText etVoucher;
    public final LinearLayout listLayout;
    public final RecyclerView rvVoucher;
    public final TextView addVoucher;
    public final EditText voucherInput;

    public VoucherRecordBinding(LinearLayout root, EditText etVoucher, LinearLayout listLayout, RecyclerView rvVoucher, TextView addVoucher) {
        this.root = root;
        this.etVoucher = etVoucher;
        this.listLayout = listLayout;
        this.rvVoucher = rvVoucher;
        this.addVoucher = addVoucher;
        this.voucherInput = etVoucher;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
