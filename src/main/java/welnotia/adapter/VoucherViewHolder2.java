/*
 * Holds a VoucherItemBinding so VoucherAdapter can reach the row's views when binding.
 */
package welnotia.adapter;

import holder.BaseViewHolder;
import app.databinding.VoucherItemBinding;

public final class VoucherViewHolder2 extends BaseViewHolder {


    public VoucherViewHolder2(VoucherItemBinding binding) {
        super(binding);
    }
}
