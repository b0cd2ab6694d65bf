/*
 * Wraps a TextItemBinding row through BaseViewHolder and adds no behaviour of its own.
 */
package welnotia.adapter;

import app.databinding.TextItemBinding;
import holder.BaseViewHolder;

public final class AgeViewHolder extends BaseViewHolder<TextItemBinding> {
    public AgeViewHolder(TextItemBinding agvBinding) {
        super(agvBinding);
    }
}
