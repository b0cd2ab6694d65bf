/*
 * Wraps a ProgressItemBinding so that row can be held as a BaseViewHolder.
 */
package welnotia.adapter;

import holder.BaseViewHolder;
import app.databinding.ProgressItemBinding;

public final class ProgressViewHolder extends BaseViewHolder {
    public ProgressViewHolder(ProgressItemBinding binding) {
        super(binding);
    }
}
