/*
 * Renders a paged list of orders in a RecyclerView, one card per OrderDetailVo, and turns taps on
 * a card into calls on an OnOrderActionCallback or into launches of MakeAlbumActivity. Orders
 * accumulate through setData until clear empties them, and updateOrderStatus patches one row's
 * state in place. Each bind rebuilds the whole card from the order plus three position-keyed
 * expand flags for the gift list, the VIP list and the address. Toggling a flag just stores it and
 * asks for that row to be rebound. The order's state code decides the status colour, which action
 * buttons show and which mode the card opens with.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.CornerFamily;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.constant.OrderStatus;
import com.telvorix.welnotia.databinding.ItemViewMyOrderListBinding;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGiftInfoItem;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderVipInfoItem;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.retrofit.bean.OrderItem;
import com.telvorix.welnotia.utils.AppTextUtils;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.view.AImageView;
import com.telvorix.welnotia.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MyOrderListAdapter extends BaseLoadMoreRecycleViewAdapter {
    /**
     * Used to inflate rows, resolve colours and strings, build child views at bind time and launch
     * activities.
     */
    private Context context;
    /**
     * Backing list owned by the adapter; setData adds the given elements into it instead of
     * keeping the caller's list.
     */
    private List<OrderDetailVo> orders;
    /**
     * Optional; every forwarding click listener checks it for null, so with none set those buttons
     * do nothing.
     */
    private OnOrderActionCallback onOrderActionCallback;
    /**
     * Expand flags keyed by adapter position, where a missing key reads as false, meaning
     * collapsed. They are not shifted when rows change and are emptied only by clear().
     */
    private SparseArray<Boolean> vipInfoExpandedArray;
    private SparseArray<Boolean> giftInfoExpandedArray;
    private SparseArray<Boolean> addressExpandedArray;

    public MyOrderListAdapter(Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
        this.vipInfoExpandedArray = new SparseArray<>();
        this.giftInfoExpandedArray = new SparseArray<>();
        this.addressExpandedArray = new SparseArray<>();
    }

    public void setOnOrderActionCallback(OnOrderActionCallback callback) {
        this.onOrderActionCallback = callback;
    }

    /**
     * Changes only the cached order's state and rebinds that row, so status text, colour, buttons
     * and the card's launch mode are all recomputed from the new code. Negative positions such as
     * RecyclerView.NO_POSITION are ignored.
     */
    public void updateOrderStatus(int orderStatusCode, int position) {
        if (position < 0) {
            return;
        }
        orders.get(position).setState(orderStatusCode);
        notifyItemChanged(position);
    }

    /**
     * Orders and all expand flags are reset together; since flags are keyed by position, keeping
     * them would leave whatever orders later land at those positions expanded.
     */
    public void clear() {
        orders.clear();
        vipInfoExpandedArray.clear();
        giftInfoExpandedArray.clear();
        addressExpandedArray.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so each page is added after the previous ones; call clear()
     * first to reload. A null or empty page returns before any notify call.
     */
    public void setData(List<OrderDetailVo> value) {
        if (value == null || value.isEmpty()) return;
        orders.addAll(value);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataItemCount() {
        // This count is the range of positions that the bind method uses as indexes into orders.
        return orders.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView adds the item view itself.
        ItemViewMyOrderListBinding binding = ItemViewMyOrderListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new OrderHolder(binding);
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderHolder) {
            // The bind position indexes orders directly; a null entry returns before any view is
            // touched.
            OrderDetailVo order = orders.get(position);
            if (order == null) return;
            // The order time is passed to new Date, so it is read as milliseconds since the epoch,
            // and it is formatted in the device's default time zone down to seconds.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            OrderHolder orderCountHolder = (OrderHolder) holder;
            orderCountHolder.binding.orderTimeTv.setText(dateFormat.format(new Date(order.getOrderTime())));
            int status = order.getState();
            // Unpaid, paid and audit-failed orders get the highlight colour; every other state is
            // greyed out.
            if (status == OrderStatus.CREATE_ORDER || status == OrderStatus.PAID_ORDER || status == OrderStatus.AUDIT_FAILED) {
                orderCountHolder.binding.orderStatusTv.setTextColor(ContextCompat.getColor(context, R.color.C_EF4135));
            } else {
                orderCountHolder.binding.orderStatusTv.setTextColor(ContextCompat.getColor(context, R.color.C_999999));
            }
            orderCountHolder.binding.orderStatusTv.setText(order.getStatusString(context));
            orderCountHolder.binding.orderIdTv.setText(order.getParentOrderId());
            // A package order shows its title and photo count and hides the voucher row; otherwise
            // a voucher record shows only the voucher row, and an order with neither hides all
            // three.
            if (order.getPackageInfo() != null) {
                orderCountHolder.binding.voucherOrderPhotoCountLayout.setVisibility(View.GONE);
                orderCountHolder.binding.packageTitleLayout.setVisibility(View.VISIBLE);
                orderCountHolder.binding.packageContentLayout.setVisibility(View.VISIBLE);
                orderCountHolder.binding.packageTitleTv.setText(context.getString(R.string.package_title_text, order.getPackageInfo().getTitle()));
                // A null photo count gets a fixed label; any count, for example 20, is shown as
                // that number followed by a fixed suffix.
                String packageContent = order.getPackageInfo().getPhotoNum() == null ? "无限制照片" : order.getPackageInfo().getPhotoNum() + "张照片";
                orderCountHolder.binding.packageContentTv.setText(packageContent);
                if (order.getGiftInfo() != null && !order.getGiftInfo().isEmpty()) {
                    // The gift container stays hidden until this row's gift flag is true, and the
                    // arrow's selected state mirrors the same flag.
                    orderCountHolder.binding.giftInfoContainer.setVisibility(giftInfoExpandedArray.get(position, false) ? View.VISIBLE : View.GONE);
                    orderCountHolder.binding.packageInfoArrowIv.setVisibility(View.VISIBLE);
                    orderCountHolder.binding.packageInfoArrowIv.setSelected(giftInfoExpandedArray.get(position, false));
                    // Recycled holders keep their old child views, so the container is emptied
                    // before this order's lines are added.
                    orderCountHolder.binding.giftInfoContainer.removeAllViews();
                    for (WelnoTiaOrderGiftInfoItem item : order.getGiftInfo()) {
                        TextView textView = new TextView(context);
                        textView.setTextSize(15);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.C_333333));
                        textView.setText(item.getContent());
                        orderCountHolder.binding.giftInfoContainer.addView(textView);
                    }
                    // A disabled view delivers no clicks, so the toggle is enabled whenever there
                    // is at least one gift entry, a single entry included.
                    orderCountHolder.binding.packageContentLayout.setEnabled(order.getGiftInfo().size() > 0);
                    orderCountHolder.binding.packageContentLayout.setOnClickListener(view -> {
                        // Flips the flag for the position captured at bind time and rebinds the
                        // row instead of editing views here, so the next bind draws the new state.
                        boolean expanded = !giftInfoExpandedArray.get(position, false);
                        giftInfoExpandedArray.put(position, expanded);
                        notifyItemChanged(position);
                    });
                } else {
                    orderCountHolder.binding.giftInfoContainer.setVisibility(View.GONE);
                    orderCountHolder.binding.packageInfoArrowIv.setVisibility(View.GONE);
                    // Removing the listener keeps a recycled row from toggling the gift flag for
                    // an order that has no gifts.
                    orderCountHolder.binding.packageContentLayout.setOnClickListener(null);
                }
            } else {
                if (order.getVoucherRecordInfo() != null) {
                    orderCountHolder.binding.voucherOrderPhotoCountLayout.setVisibility(View.VISIBLE);
                    orderCountHolder.binding.packageTitleLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.packageContentLayout.setVisibility(View.GONE);
                    // A lora count of zero picks the plain photo-count string and any other value
                    // picks the lora variant; both are filled with the order's photo count.
                    if (order.getVoucherRecordInfo().getLoraNum() == 0) {
                        orderCountHolder.binding.voucherOrderPhotoCountTv.setText(context.getString(R.string.photo_count, order.getPhotoNum()));
                    } else {
                        orderCountHolder.binding.voucherOrderPhotoCountTv.setText(context.getString(R.string.photo_count_with_lora, order.getPhotoNum()));
                    }
                } else {
                    // With neither package nor voucher info, none of the three rows are shown.
                    orderCountHolder.binding.voucherOrderPhotoCountLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.packageTitleLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.packageContentLayout.setVisibility(View.GONE);
                }
            }
            // A null or empty VIP list hides the whole VIP block.
            if (order.getVipInfo() == null || order.getVipInfo().isEmpty()) {
                orderCountHolder.binding.vipLayout.setVisibility(View.GONE);
            } else {
                orderCountHolder.binding.vipLayout.setVisibility(View.VISIBLE);
                // A single VIP entry has nothing to expand, so its arrow is hidden and the layout
                // is disabled below.
                orderCountHolder.binding.vipInfoArrowIv.setVisibility(order.getVipInfo().size() == 1 ? View.GONE : View.VISIBLE);
                orderCountHolder.binding.vipInfoArrowIv.setSelected(vipInfoExpandedArray.get(position, false));
                // Emptied first because recycled holders still carry the previous order's lines.
                orderCountHolder.binding.vipInfoContainer.removeAllViews();
                // Collapsed shows only the first entry and expanded shows each one; with three
                // entries that is one line collapsed and three expanded.
                if (vipInfoExpandedArray.get(position, false)) {
                    for (WelnoTiaOrderVipInfoItem item : order.getVipInfo()) {
                        TextView textView = new TextView(context);
                        textView.setTextSize(15);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.C_333333));
                        textView.setText(item.getContent());
                        orderCountHolder.binding.vipInfoContainer.addView(textView);
                    }
                } else {
                    TextView textView = new TextView(context);
                    textView.setTextSize(15);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.C_333333));
                    textView.setText(order.getVipInfo().get(0).getContent());
                    orderCountHolder.binding.vipInfoContainer.addView(textView);
                }
                // Enabled only for two or more entries; the listener below is still set, but a
                // disabled view receives no clicks.
                orderCountHolder.binding.vipLayout.setEnabled(order.getVipInfo().size() > 1);
                orderCountHolder.binding.vipLayout.setOnClickListener(view -> {
                    boolean expanded = !vipInfoExpandedArray.get(position, false);
                    vipInfoExpandedArray.put(position, expanded);
                    notifyItemChanged(position);
                });
            }
            // A missing address hides the whole address block and leaves its old listener in
            // place, which cannot fire while the block is gone.
            if (order.getAddressInfo() == null) {
                orderCountHolder.binding.addressInfoLayout.setVisibility(View.GONE);
            } else {
                // Name and mobile always show; the address line itself appears only while this
                // row's address flag is true.
                orderCountHolder.binding.addressInfoLayout.setVisibility(View.VISIBLE);
                orderCountHolder.binding.receiverNameTv.setText(order.getAddressInfo().getReceiverName());
                orderCountHolder.binding.mobileTv.setText(order.getAddressInfo().getMobile());
                orderCountHolder.binding.addressTv.setText(order.getAddressInfo().getAddress());
                orderCountHolder.binding.addressInfoArrowIv.setSelected(addressExpandedArray.get(position, false));
                orderCountHolder.binding.addressTv.setVisibility(addressExpandedArray.get(position, false) ? View.VISIBLE : View.GONE);
                orderCountHolder.binding.addressInfoLayout.setOnClickListener(view -> {
                    boolean expanded = !addressExpandedArray.get(position, false);
                    addressExpandedArray.put(position, expanded);
                    notifyItemChanged(position);
                });
            }
            // Thumbnails are rebuilt on each bind, so old ones are removed first.
            orderCountHolder.binding.photoContainer.removeAllViews();
            // At most three cover thumbnails are shown: five items give three, two give two. Each
            // is 56dp square with 8dp rounded corners, converted to pixels by CommonUtils.dip2px.
            for (int i = 0; i < Math.min(3, order.getOrders().size()); i++) {
                OrderItem item = order.getOrders().get(i);
                AImageView photoView = new AImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dip2px(56), CommonUtils.dip2px(56));
                // The shape model is copied through toBuilder so only the corner settings change.
                photoView.setShapeAppearanceModel(photoView.getShapeAppearanceModel().toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, CommonUtils.dip2px(8))
                        .build());
                photoView.setImage(item.getTheme().getCover());
                orderCountHolder.binding.photoContainer.addView(photoView, lp);
            }
            // The listener captures this bind's order object, so the detail request carries
            // exactly what the card displays.
            orderCountHolder.binding.showDetailBtn.setOnClickListener(view -> {
                if (onOrderActionCallback != null) {
                    onOrderActionCallback.onShowDetail(order);
                }
            });
            // The two cancelled states hide the whole payment and action bar; all other states
            // show it.
            if (status != OrderStatus.UNPAID_CANCEL_ORDER && status != OrderStatus.REFUND_CANCEL_ORDER) {
                orderCountHolder.binding.btnsLayout.setVisibility(View.VISIBLE);
                //设置支付状态
                if (status == OrderStatus.CREATE_ORDER) {
                    orderCountHolder.binding.payStatusTv.setText(R.string.waiting_pay);
                    orderCountHolder.binding.payStatusTv.setTextColor(ContextCompat.getColor(context, R.color.C_333333));
                } else {
                    orderCountHolder.binding.payStatusTv.setText(R.string.paid);
                    orderCountHolder.binding.payStatusTv.setTextColor(ContextCompat.getColor(context, R.color.C_999999));
                }
                //订单金额
                orderCountHolder.binding.priceTv.setText(context.getString(R.string.rmb_symbol_price, CommonUtils.subZeroAndDot(String.valueOf(order.getPrice().floatValue()))));
                // For a listed state at most one action group is shown: pay and cancel when
                // unpaid, refund when paid, re-upload when the audit failed, the pick button
                // during upscale picking, and the finished buttons when finished. The processing
                // and photo-review states show none.
                if (status == OrderStatus.CREATE_ORDER) {
                    orderCountHolder.binding.payBtnsLayout.setVisibility(View.VISIBLE);
                    orderCountHolder.binding.refundBtnsLayout.setVisibility(View.GONE);

                    orderCountHolder.binding.reUploadPhotosBtn.setVisibility(View.GONE);
                    orderCountHolder.binding.finishedOrdersBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.toPickPhotoBtn.setVisibility(View.GONE);
                } else if (status == OrderStatus.PAID_ORDER) {
                    orderCountHolder.binding.payBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.refundBtnsLayout.setVisibility(View.VISIBLE);
                    // Manual orders get no refund button, and pay platform codes 100 and 101
                    // switch its label from the refund text to the cancel-request text.
                    orderCountHolder.binding.refundBtn.setVisibility(order.isManual() ? View.GONE : View.VISIBLE);
                    if (Objects.equals(100, order.getPayPlatform()) || Objects.equals(101, order.getPayPlatform())) {
                        orderCountHolder.binding.refundBtn.setText(R.string.request_cancel_order);
                    } else {
                        orderCountHolder.binding.refundBtn.setText(R.string.request_refund);
                    }
                    orderCountHolder.binding.reUploadPhotosBtn.setVisibility(View.GONE);
                    orderCountHolder.binding.finishedOrdersBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.toPickPhotoBtn.setVisibility(View.GONE);
                } else if (status == OrderStatus.UPLOAD_PHOTO_MATERIAL
                        || status == OrderStatus.PARENT_ORDER_PROCESSING
                        || status == OrderStatus.ORDER_PROCESSING
                        || status == OrderStatus.DISTRIBUTOR_AUDIT_PHOTO
                        || status == OrderStatus.SERVICE_POINT_AUDIT_PHOTO) {
                    orderCountHolder.binding.payBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.refundBtnsLayout.setVisibility(View.GONE);

                    orderCountHolder.binding.reUploadPhotosBtn.setVisibility(View.GONE);
                    orderCountHolder.binding.finishedOrdersBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.toPickPhotoBtn.setVisibility(View.GONE);
                } else if (status == OrderStatus.AUDIT_FAILED) {
                    orderCountHolder.binding.payBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.refundBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.reUploadPhotosBtn.setVisibility(View.VISIBLE);
                    orderCountHolder.binding.finishedOrdersBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.toPickPhotoBtn.setVisibility(View.GONE);
                } else if (status == OrderStatus.USER_PICK_UPSCALE_PHOTO) {
                    orderCountHolder.binding.payBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.refundBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.reUploadPhotosBtn.setVisibility(View.GONE);
                    orderCountHolder.binding.finishedOrdersBtnsLayout.setVisibility(View.GONE);
                    // Shown only when the order allows picking and its pay platform is not 101.
                    orderCountHolder.binding.toPickPhotoBtn.setVisibility(!order.isPickUpPhoto() || Objects.equals(101, order.getPayPlatform()) ? View.GONE : View.VISIBLE);
                } else if (status == OrderStatus.FINISHED) {
                    orderCountHolder.binding.payBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.refundBtnsLayout.setVisibility(View.GONE);
                    orderCountHolder.binding.reUploadPhotosBtn.setVisibility(View.GONE);
                    orderCountHolder.binding.finishedOrdersBtnsLayout.setVisibility(View.VISIBLE);
                    orderCountHolder.binding.toPickPhotoBtn.setVisibility(View.GONE);
                }
            } else {
                orderCountHolder.binding.btnsLayout.setVisibility(View.GONE);
            }
            // Click listeners are set on every bind whether or not their button is visible. Each
            // forwards the parent order id and, where the row may change, the bind position, the
            // same position updateOrderStatus takes.
            orderCountHolder.binding.toPayBtn.setOnClickListener(view -> {
                if (onOrderActionCallback != null) {
                    onOrderActionCallback.toPayOrder(order.getParentOrderId(), order.getPayPlatform(), order.isVoucherWithOnlyPhoto(), position);
                }
            });
            orderCountHolder.binding.cancelPayBtn.setOnClickListener(view -> {
                if (onOrderActionCallback != null) {
                    onOrderActionCallback.toCancelOrder(order.getParentOrderId(), position);
                }
            });
            orderCountHolder.binding.refundBtn.setOnClickListener(view -> {
                if (onOrderActionCallback != null) {
                    onOrderActionCallback.refund(order.getParentOrderId(), position, order.getPayPlatform());
                }
            });
            orderCountHolder.binding.shareAlbumBtn.setOnClickListener(view -> {
                if (onOrderActionCallback != null) {
                    onOrderActionCallback.toShareAlbum(order.getParentOrderId());
                }
            });
            orderCountHolder.binding.checkAlbumBtn.setOnClickListener(v -> {
                if (onOrderActionCallback != null) {
                    onOrderActionCallback.toViewPhotoDetail(order.getParentOrderId(), order.getBabyId());
                }
            });
            orderCountHolder.binding.toPickPhotoBtn.setOnClickListener(view -> {
                if (onOrderActionCallback != null) {
                    onOrderActionCallback.toPickPhoto(order.getParentOrderId(), position);
                }
            });
            orderCountHolder.binding.copyOrderIdBtn.setOnClickListener(view -> {
                // Copying happens here without the callback; the last argument is the message text
                // handed to AppTextUtils.
                AppTextUtils.copyTextToClipboard(context, order.getParentOrderId(), "已复制到剪贴板");
            });
            // Tapping the card opens MakeAlbumActivity with the parent id, state and a mode: 2 for
            // unpaid; 3 for paid, photo-upload, review and audit-failed states; 4 for processing
            // and finished. Other states, such as upscale picking and the cancelled ones, do
            // nothing.
            orderCountHolder.binding.getRoot().setOnClickListener(v -> {
                if (status == OrderStatus.CREATE_ORDER) {
                    MakeAlbumActivity.launch(context, order.getParentOrderId(), status, 2);
                } else {
                    if (status == OrderStatus.PAID_ORDER ||
                            status == OrderStatus.UPLOAD_PHOTO_MATERIAL ||
                            status == OrderStatus.DISTRIBUTOR_AUDIT_PHOTO ||
                            status == OrderStatus.SERVICE_POINT_AUDIT_PHOTO ||
                            status == OrderStatus.AUDIT_FAILED
                    ) {
                        MakeAlbumActivity.launch(context, order.getParentOrderId(), status, 3);
                    } else if (status == OrderStatus.PARENT_ORDER_PROCESSING ||
                            status == OrderStatus.ORDER_PROCESSING ||
                            status == OrderStatus.FINISHED) {
                        MakeAlbumActivity.launch(context, order.getParentOrderId(), status, 4);
                    }
                }
            });
        }
    }

    @Override
    protected int getDataItemViewType(int position) {
        // Every data row uses the same card layout, so one view type is enough.
        return 0;
    }

    /**
     * Carries the generated row binding that the bind method reaches through its binding field.
     */
    class OrderHolder extends BaseViewHolder<ItemViewMyOrderListBinding> {
        public OrderHolder(ItemViewMyOrderListBinding binding) {
            super(binding);
        }
    }

    /**
     * Receives the card's actions; the adapter calls it only from click listeners and only when it
     * is set. Positions passed are those the row had when it was last bound.
     */
    public interface OnOrderActionCallback {
        void onShowDetail(OrderDetailVo order);

        void toPayOrder(String parentOrderId, Integer payPlatform, boolean isVoucherWithOnlyPhoto, int position);

        void refund(String orderId, int position, Integer payPlatform);

        void toCancelOrder(String orderId, int position);

        void toShareAlbum(String orderId);

        void toPickPhoto(String orderId, int position);

        void toViewPhotoDetail(String orderId, Integer babyId);
    }
}
