/*
 * Handles order-row taps that carry a position. The four-argument constructor serves modes 1 to 4,
 * which pass the order's fields and the row position to the adapter's OrderCallback. The state
 * constructor builds a mode 0 listener that starts MakeAlbumActivity itself. In mode 0 the order
 * state, compared against the OrderStatus constants, picks the start page.
 */
package welnotia.adapter;

import android.view.View;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.constant.OrderStatus;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;

/**
 * Clicks on an order row that need the row's position: mode 1 pay, 2 cancel, 3 refund, 4 pick
 * photos, all handed to the adapter's listener. The row itself (built with the order state) opens
 * the order in MakeAlbumActivity: page 2 unpaid, 3 paid up to the photo audit, 4 in production or
 * finished; other states do nothing.
 */
public final class OrderItemClickListener implements View.OnClickListener {
    public final OrderAdapter adapter;
    public final OrderDetailVo item;
    public final int position;
    public final int mode;

    public OrderItemClickListener(OrderAdapter adapter, OrderDetailVo item, int position, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.mode = mode;
    }

    /**
     * The state is stored in the position field with mode 0, and onClick reads it back as the
     * order state, so position means different things in different modes.
     */
    public OrderItemClickListener(int state, OrderAdapter adapter, OrderDetailVo item) {
        this(adapter, item, state, 0);
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding is still used. Only modes 1
        // to 4 need it.
        OrderCallback listener = adapter.listener;
        switch (mode) {
            case 0:
                // For example, a state equal to OrderStatus.CREATE_ORDER opens page 2 and
                // OrderStatus.FINISHED opens page 4. A state that matches none of the branches
                // starts nothing.
                int state = position;
                if (state == OrderStatus.CREATE_ORDER) {
                    MakeAlbumActivity.startWithOrder(adapter.context, item.getParentOrderId(), state, item.getObjectType(), 2);
                } else if (state == OrderStatus.PAID_ORDER || state == OrderStatus.UPLOAD_PHOTO_MATERIAL
                        || state == OrderStatus.DISTRIBUTOR_AUDIT_PHOTO || state == OrderStatus.SERVICE_POINT_AUDIT_PHOTO
                        || state == OrderStatus.AUDIT_FAILED) {
                    MakeAlbumActivity.startWithOrder(adapter.context, item.getParentOrderId(), state, item.getObjectType(), 3);
                } else if (state == OrderStatus.PARENT_ORDER_PROCESSING || state == OrderStatus.ORDER_PROCESSING
                        || state == OrderStatus.FINISHED) {
                    MakeAlbumActivity.startWithOrder(adapter.context, item.getParentOrderId(), state, item.getObjectType(), 4);
                }
                break;
            case 1:
                if (listener != null) {
                    // Paying needs the order id and type, the platform, and whether the voucher
                    // covers only photos.
                    listener.onPageChanged(item.getParentOrderId(), item.getObjectType(), item.getPayPlatform(),
                            item.isVoucherWithOnlyPhoto(), position);
                }
                break;
            case 2:
                if (listener != null) {
                    listener.onFailure(position, item.getParentOrderId());
                }
                break;
            case 3:
                if (listener != null) {
                    listener.onItemUpdated(item.getPayPlatform(), position, item.getParentOrderId());
                }
                break;
            // Mode 4 and any unknown mode go to onCodeMessage.
            default:
                if (listener != null) {
                    listener.onCodeMessage(position, item.getParentOrderId());
                }
                break;
        }
    }
}
