/*
 * Wraps an OrderBinding2 in a BaseViewHolder and adds no behaviour.
 */
package welnotia.adapter;

import app.databinding.OrderBinding2;

import holder.BaseViewHolder;

public final class ThemeHolder extends BaseViewHolder {

    public ThemeHolder(OrderBinding2 binding) {
        super(binding);
    }
}
