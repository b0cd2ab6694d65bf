/*
 * Shows photos that need resubmitting in a row of cells sized to fit four across the screen.
 * Tapping a cell hands that photo's failure reason to the registered consumer and marks the cell
 * as selected. The reason label is hidden on the selected cell and shown on every other cell.
 */
package com.telvorix.welnotia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewUploadMaterialNotPassedPhotoRecyclerBinding;
import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.utils.CommonUtils;

import java.util.List;
import java.util.function.Consumer;

/**
 * Description: <待上传补件片适配器><br>
 */
public class UploadMaterialNotPassedPhotoRecyclerAdapter extends RecyclerView.Adapter<UploadMaterialNotPassedPhotoRecyclerAdapter.PhotoViewHolder> {

    private List<BabyPhotoDisplayView> mDisplayViews;
    private Consumer<String> mConsumer;
    /**
     * Starts at 0, so the first cell has its reason label hidden before anything is tapped.
     */
    private int mSelectedPosition;

    public void setData(List<BabyPhotoDisplayView> displayViews) {
        this.mDisplayViews = displayViews;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(ItemViewUploadMaterialNotPassedPhotoRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        BabyPhotoDisplayView displayView = mDisplayViews.get(position);
        holder.binding.photoIv.setImage(displayView.getUrl());
        // Set on every bind because holders are reused, so a recycled cell must not keep the
        // previous cell's visibility.
        holder.binding.reasonTv.setVisibility(mSelectedPosition == position ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (mConsumer != null) {
                mConsumer.accept(displayView.getFailedReason());
            }
            // Reads the holder's current position at click time instead of the captured one, which
            // can be out of date after list changes. A full redraw is needed because both the old
            // and the new selected cell change.
            mSelectedPosition = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mDisplayViews == null ? 0 : mDisplayViews.size();
    }

    public void setOnPhotoConsumer(Consumer<String> consumer) {
        this.mConsumer = consumer;
    }

    static class PhotoViewHolder extends BaseViewHolder<ItemViewUploadMaterialNotPassedPhotoRecyclerBinding> {

        public PhotoViewHolder(ItemViewUploadMaterialNotPassedPhotoRecyclerBinding binding) {
            super(binding);
            // Inflating with a parent gives the root layout params built by that parent, so this
            // object exists and can be resized before the cell is attached.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            // Takes 72dp off the screen width and splits the rest four ways: with 1080 px and
            // dip2px(72) returning 216, each cell is 216 px wide.
            layoutParams.width = (CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0] - CommonUtils.dip2px(72)) / 4;
            binding.getRoot().setLayoutParams(layoutParams);
        }
    }
}
