package welnotia.adapter;

import app.databinding.LoraItemBinding;
import holder.BaseViewHolder;

/**
 * One theme card (layout lora_item) of ThemeAdapter and ThemeListAdapter.
 */
public final class OrderViewHolder extends BaseViewHolder {
    public OrderViewHolder(LoraItemBinding binding) {
        super(binding);
    }
}
