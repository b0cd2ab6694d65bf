/*
 * View holder wrapping a TextItemBinding for the rows that FilterAdapter builds in mode 0.
 */
package welnotia.adapter;

import app.databinding.TextItemBinding;

import holder.BaseViewHolder;

public final class AllItemViewHolder extends BaseViewHolder<TextItemBinding> {
    public AllItemViewHolder(TextItemBinding binding){
        super(binding);
    }
}
