/*
 * Flips one row's expanded flag in the OrderAdapter map chosen by mode, with any value other than
 * 0 or 1 meaning the address map. It then rebinds only that row so it redraws in its new state.
 */
package welnotia.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Expands or collapses one section of an order row: mode 0 gifts, 1 VIP entries, 2 the address.
 */
public final class CheckToggleListener implements View.OnClickListener {
    public final OrderAdapter adapter;
    public final int position;
    public final int mode;

    public CheckToggleListener(OrderAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        SparseArray flags = mode == 0 ? adapter.giftExpanded : mode == 1 ? adapter.vipExpanded : adapter.addressExpanded;
        // A position never toggled reads as false, so the first tap expands.
        flags.put(position, !((Boolean) flags.get(position, Boolean.FALSE)));
        adapter.notifyItemChanged(position);
    }
}
