/*
 * Holds a PlaceholderItemBinding; all behavior comes from BaseViewHolder.
 */
package welnotia.adapter;

import holder.BaseViewHolder;
import app.databinding.PlaceholderItemBinding;

public final class PlaceholderViewHolder extends BaseViewHolder {


    public PlaceholderViewHolder(PlaceholderItemBinding binding) {
        super(binding);
    }
}
