/*
 * Holds one row's FrameTextBinding for TextItemAdapter, passing it to BaseViewHolder.
 */
package app.ui;

import app.databinding.FrameTextBinding;
import holder.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(FrameTextBinding binding) {
        super(binding);
    }
}
