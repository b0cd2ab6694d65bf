package welnotia.adapter;

import app.databinding.TextItemBinding;

import holder.BaseViewHolder;

/**
 * View holder wrapping a TextItemBinding; adds nothing beyond BaseViewHolder.
 */
public final class FilterItemViewHolder extends BaseViewHolder<TextItemBinding> {
    public FilterItemViewHolder(TextItemBinding binding){
        super(binding);
    }

}
