/*
 * Binds distributor voucher records to RecyclerView rows. Each row shows a title and summary built
 * from the record's lora and photo counts, a status label, and a formatted expiry date. The caller
 * replaces the whole list through setData and receives row taps through the click listener. The
 * isForAppend flag, fixed at construction, picks one of two row modes: one styles and enables rows
 * by voucher state, the other shows every row with the append label.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.constant.VoucherState;
import com.telvorix.welnotia.databinding.ItemViewDistributorVoucherBinding;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DistributorVouchersAdapter extends RecyclerView.Adapter<DistributorVouchersAdapter.DistributorVoucherHolder> {
    private Context context;
    /**
     * Held by reference, not copied. It is null until setData is called, and getItemCount reports
     * zero rows while it is null.
     */
    private List<WelnoTiaDistributorVoucherRecordVO> recordVOs;
    private OnDistributorVoucherClickListener onDistributorVoucherClickListener;
    /**
     * Set only in the constructor and has no setter, so changing mode needs a new adapter.
     */
    private boolean isForAppend;

    public DistributorVouchersAdapter(Context context, boolean isForAppend) {
        this.context = context;
        this.isForAppend = isForAppend;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so a new list shows at once; passing null
     * empties the adapter.
     */
    public void setData(List<WelnoTiaDistributorVoucherRecordVO> recordVOs) {
        this.recordVOs = recordVOs;
        notifyDataSetChanged();
    }

    public void setOnDistributorVoucherClickListener(OnDistributorVoucherClickListener onDistributorVoucherClickListener) {
        this.onDistributorVoucherClickListener = onDistributorVoucherClickListener;
    }

    @NonNull
    @Override
    public DistributorVoucherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DistributorVoucherHolder(
                ItemViewDistributorVoucherBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull DistributorVoucherHolder holder, int position) {
        // A null entry in the list binds nothing for that row.
        WelnoTiaDistributorVoucherRecordVO recordVO = recordVOs.get(position);

        if (recordVO != null) {
            int loraAmount = recordVO.getLoraNum();
            int photoAmount = recordVO.getPhotoNum();

            // The title depends on which amounts are positive. When both are zero or less, the
            // title and summary are cleared.
            if (loraAmount > 0 && photoAmount > 0) {
                holder.binding.titleTv.setText("数字人+照片电子券");
                holder.binding.summaryTv.setText(String.format("可生成 %1$d 位数字人及 %2$d 张照片", loraAmount, photoAmount));
            } else if (loraAmount > 0) {
                holder.binding.titleTv.setText("数字人电子券");
                // The free photo count is given per lora unit, so it is multiplied: loraNum 2 with
                // loraFreePhotoNum 5 gives a summary showing 2 and 10.
                holder.binding.summaryTv.setText(String.format("可生成 %1$d 位数字人（另赠送照片%2$d张）", loraAmount, loraAmount * recordVO.getLoraFreePhotoNum()));
            } else if (photoAmount > 0) {
                holder.binding.titleTv.setText("照片电子券");
                holder.binding.summaryTv.setText(String.format("可生成 %d 张照片（不包含生成数字人）", photoAmount));
            } else {
                holder.binding.titleTv.setText("");
                holder.binding.summaryTv.setText("");
            }

            // In state mode the status label, its color and the enabled flags all follow the
            // record's state.
            if (!isForAppend) {
                int state = recordVO.getState();

                if (state == VoucherState.VALID) {
                    holder.binding.statusTv.setText(isForAppend ? R.string.to_append : R.string.settle_now);
                    holder.binding.statusTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else if (state == VoucherState.USED) {
                    holder.binding.statusTv.setText(R.string.settled);
                    holder.binding.statusTv.setTextColor(ContextCompat.getColor(context, R.color.C_999999));
                } else if (state == VoucherState.EXPIRED) {
                    holder.binding.statusTv.setText(R.string.voucher_expired);
                    holder.binding.statusTv.setTextColor(ContextCompat.getColor(context, R.color.C_999999));
                }

                // Only VALID rows stay enabled. A disabled view does not perform clicks, so used
                // and expired rows do not reach the listener even though one is set on every row.
                holder.binding.titleTv.setEnabled(state == VoucherState.VALID);
                holder.binding.summaryTv.setEnabled(state == VoucherState.VALID);
                holder.binding.line.setEnabled(state == VoucherState.VALID);
                holder.binding.expiredTimeTv.setEnabled(state == VoucherState.VALID);
                holder.binding.statusTv.setEnabled(state == VoucherState.VALID);
                holder.binding.getRoot().setEnabled(state == VoucherState.VALID);

                // The lambda captures this row's record, so a tap reports the record bound at that
                // time rather than one looked up by position later.
                holder.binding.getRoot().setOnClickListener(v -> {
                    if (onDistributorVoucherClickListener != null)
                        onDistributorVoucherClickListener.onVoucherClick(recordVO);
                });
            } else {
                // In append mode every row gets the append label in white and forwards taps,
                // whatever its state.
                holder.binding.statusTv.setText(R.string.to_append);
                holder.binding.statusTv.setTextColor(ContextCompat.getColor(context, R.color.white));

                holder.binding.getRoot().setOnClickListener(v -> {
                    if (onDistributorVoucherClickListener != null)
                        onDistributorVoucherClickListener.onVoucherClick(recordVO);
                });
            }

            long expiredTime = recordVO.getExpirationTime();
            // The expiration time is read as epoch milliseconds, as Date(long) expects, and is
            // formatted as year, month and day in the default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            holder.binding.expiredTimeTv.setText(context.getString(R.string.voucher_expired_time, simpleDateFormat.format(new Date(expiredTime))));
        }
    }

    @Override
    public int getItemCount() {
        return recordVOs == null ? 0 : recordVOs.size();
    }

    class DistributorVoucherHolder extends BaseViewHolder<ItemViewDistributorVoucherBinding> {

        public DistributorVoucherHolder(ItemViewDistributorVoucherBinding binding) {
            super(binding);
        }
    }

    /**
     * Implemented by the hosting screen to act on a tapped voucher; it receives the record itself
     * rather than a position.
     */
    public interface OnDistributorVoucherClickListener {
        void onVoucherClick(WelnoTiaDistributorVoucherRecordVO recordVO);
    }
}
