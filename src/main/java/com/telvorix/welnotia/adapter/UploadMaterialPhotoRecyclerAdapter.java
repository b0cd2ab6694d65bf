/*
 * Shows uploaded photos in cells four across, optionally followed by one trailing add tile.
 * getItemCount adds that tile only while the photo count is below the maximum and the order is not
 * in one of three fixed states. onBindViewHolder sends every position except that extra last slot
 * to the photo branch. Taps are passed out through OnActionCallback, as addPicture for the add
 * tile and deletePicture with the bound position for a photo.
 */
package com.telvorix.welnotia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.activity.BrowseImagesActivity;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.constant.OrderStatus;
import com.telvorix.welnotia.databinding.ItemViewUploadMaterialPhotoRecyclerBinding;
import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Description: <待上传材料批量导入图片适配器><br>
 */
public class UploadMaterialPhotoRecyclerAdapter extends RecyclerView.Adapter<UploadMaterialPhotoRecyclerAdapter.PhotoViewHolder> {

    private List<BabyPhotoDisplayView> mDisplayViews;
    private OnActionCallback mOnActionCallback;
    /**
     * Cap on photos; once the list reaches this size, no add tile is offered.
     */
    private final int MAX_PHOTOS;
    private int mOrderState;

    public UploadMaterialPhotoRecyclerAdapter(int maxPhotos, int orderState) {
        this.MAX_PHOTOS = maxPhotos;
        mOrderState = orderState;
    }

    public void setData(List<BabyPhotoDisplayView> displayViews) {
        this.mDisplayViews = displayViews;
        notifyDataSetChanged();
    }

    /**
     * Redraws everything, because the order state controls both the add tile in getItemCount and
     * the delete icons in onBindViewHolder.
     */
    public void setOrderState(int orderState) {
        this.mOrderState = orderState;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(ItemViewUploadMaterialPhotoRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // A position gets a photo unless it is the last slot and equals the list size, which
        // happens only when the add tile was counted. With 3 photos and room for more, the count
        // is 4: positions 0 to 2 show photos and position 3 shows the add tile. With the add tile
        // held back, the count is 3 and position 2 is still a photo. With a null list, only the
        // add tile can appear.
        if (position != getItemCount() - 1
                || ((mDisplayViews != null) && (position != mDisplayViews.size()))) {
            holder.binding.addLayout.setVisibility(View.GONE);
            BabyPhotoDisplayView displayView = mDisplayViews.get(position);
            holder.binding.photoIv.setVisibility(View.VISIBLE);
            holder.binding.photoIv.setImage(displayView.getUrl());
            //点击大图查看
            holder.binding.photoIv.setOnClickListener(v -> {
                // Sends a new list of every photo's address, with the tapped index, so the viewer
                // can page through all the photos.
                BrowseImagesActivity.launch(holder.itemView.getContext(),
                        new ArrayList<>(mDisplayViews.stream().map(BabyPhotoDisplayView::getUrl).collect(Collectors.toList())),
                        position);
            });

            // Each branch sets passedTv and deleteIv, and the other branch resets addLayout and
            // photoIv, because recycled holders keep whatever the previous tile left visible.
            // State 1 shows passedTv, state 0 shows neither view, and any other state may allow
            // deleting.
            if (displayView.getState() == 1) {
                holder.binding.passedTv.setVisibility(View.VISIBLE);
                holder.binding.deleteIv.setVisibility(View.GONE);
            } else {
                if (displayView.getState() == 0) {
                    holder.binding.passedTv.setVisibility(View.GONE);
                    holder.binding.deleteIv.setVisibility(View.GONE);
                } else {
                    holder.binding.passedTv.setVisibility(View.GONE);
                    // In these three order states the list is locked: there is no delete icon here
                    // and no add tile in getItemCount.
                    if (mOrderState == OrderStatus.SERVICE_POINT_AUDIT_PHOTO
                            || mOrderState == OrderStatus.DISTRIBUTOR_AUDIT_PHOTO
                            || mOrderState == OrderStatus.UPLOAD_PHOTO_MATERIAL) {
                        holder.binding.deleteIv.setVisibility(View.GONE);
                    } else {
                        holder.binding.deleteIv.setVisibility(View.VISIBLE);
                        holder.binding.deleteIv.setOnClickListener(v -> {
                            if (mOnActionCallback != null) {
                                mOnActionCallback.deletePicture(position);
                            }
                        });
                    }
                }
            }

        } else {
            holder.binding.addLayout.setVisibility(View.VISIBLE);
            holder.binding.photoIv.setVisibility(View.GONE);
            holder.binding.passedTv.setVisibility(View.GONE);
            holder.binding.deleteIv.setVisibility(View.GONE);
            holder.binding.addLayout.setOnClickListener(v -> {
                if (mOnActionCallback != null) {
                    mOnActionCallback.addPicture();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        int size = mDisplayViews == null ? 0 : mDisplayViews.size();

        // Leaves room for one extra cell, the add tile, when below the cap and not in a locked
        // order state. For example, 9 photos with a cap of 9 gives a count of 9.
        if (size < MAX_PHOTOS &&
                mOrderState != OrderStatus.SERVICE_POINT_AUDIT_PHOTO
                && mOrderState != OrderStatus.DISTRIBUTOR_AUDIT_PHOTO
                && mOrderState != OrderStatus.UPLOAD_PHOTO_MATERIAL) {
            size++;
        }

        return size;
    }


    public void setOnActionCallback(OnActionCallback onActionCallback) {
        this.mOnActionCallback = onActionCallback;
    }

    public interface OnActionCallback {
        void addPicture();

        void deletePicture(int position);
    }

    static class PhotoViewHolder extends BaseViewHolder<ItemViewUploadMaterialPhotoRecyclerBinding> {

        public PhotoViewHolder(ItemViewUploadMaterialPhotoRecyclerBinding binding) {
            super(binding);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            // Same four-across sizing as the other photo adapter, but with 60dp taken off the
            // screen width: with 1080 px and dip2px(60) returning 180, each cell is 225 px wide.
            layoutParams.width = (CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0] - CommonUtils.dip2px(60)) / 4;
            binding.getRoot().setLayoutParams(layoutParams);
        }
    }
}
