/*
 * Holds a voucher record row binding for RecordAdapter's voucher list.
 */
package welnotia.adapter;

import app.databinding.VoucherItemBinding;
import holder.BaseViewHolder;

public final class VoucherViewHolder extends BaseViewHolder {
    public VoucherViewHolder(VoucherItemBinding binding) {
        super(binding);
    }
}
