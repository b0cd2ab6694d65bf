/*
 * Handles order-row taps that need only the order itself. Mode 0 copies the parent order id to the
 * clipboard through AppTextUtils. Every other mode passes the order, or its parent order id, to
 * the adapter's OrderCallback.
 */
package welnotia.adapter;

import android.view.View;

import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.utils.AppTextUtils;

/**
 * Order row clicks that need only the order: mode 0 copies the order id, 1 shows the order's
 * themes, 2 shares the album, 3 opens the delivered photos.
 */
public final class OrderActionClickListener implements View.OnClickListener {
    public final int mode;
    public final OrderAdapter adapter;
    public final OrderDetailVo item;

    public OrderActionClickListener(int mode, OrderAdapter adapter, OrderDetailVo item) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Copying needs no listener, so it is handled before the listener check.
        if (mode == 0) {
            AppTextUtils.copyTextToClipboard(adapter.context, item.getParentOrderId(), "已复制到剪贴板");
            return;
        }
        OrderCallback listener = adapter.listener;
        if (listener == null) {
            return;
        }
        switch (mode) {
            case 1:
                listener.onOrderLoaded(item);
                break;
            case 2:
                listener.onNameUpdated(item.getParentOrderId());
                break;
            // Mode 3 and any unknown mode pass the parent order id together with the baby id.
            default:
                listener.onSelectionChanged(item.getParentOrderId(), item.getBabyId());
                break;
        }
    }
}
