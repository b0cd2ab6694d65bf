/*
 * Wraps an OrderItemBinding2 in a BaseViewHolder and adds no behaviour.
 */
package welnotia.adapter;

import app.databinding.OrderItemBinding2;

import holder.BaseViewHolder;

public final class OrderHolder extends BaseViewHolder {

    public OrderHolder(OrderItemBinding2 binding) {
        super(binding);
    }
}
