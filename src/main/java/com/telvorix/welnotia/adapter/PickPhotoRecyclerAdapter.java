/*
 * Lets the user pick up to a set number of photos across several result sections, each shown as a
 * titled three-column grid. All sections share one pick list. Toggling a photo's check mark adds
 * or removes a bean built from its section's ids and image URLs, refreshes the outer list so every
 * section rebinds with the new count, and then runs the pick callback. Tapping a photo opens a
 * detail screen with the flattened photo list, the start index, the current picks and the limit.
 * getDeliveryItems converts the picks into delivery items for the caller.
 */
package com.telvorix.welnotia.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.PickPhotoDetailActivity;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewPickPhotoItemRecyclerBinding;
import com.telvorix.welnotia.databinding.ItemViewPickPhotoRecyclerBinding;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderDeliveryItem;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderUpscaleResultVo;
import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PickPhotoRecyclerAdapter extends RecyclerView.Adapter<PickPhotoRecyclerAdapter.PickPhotoViewHolder> {

    private List<WelnoTiaOrderUpscaleResultVo> mResultVos;
    /**
     * Upper bound on picks. Binding compares the pick count against it to decide whether unchecked
     * photos stay enabled.
     */
    private int mTotalPickPhotoCount;
    /**
     * Picks across all sections, in the order they were added. It is never null, since the
     * constructor creates it and setPickPhotos ignores null.
     */
    private List<PickPhotoBean> mPickPhotos;
    private ActivityResultLauncher<Intent> mLauncher;

    /**
     * Run after each check-mark tap handled by the grid.
     */
    private Runnable mPickRunnable;

    public PickPhotoRecyclerAdapter(ActivityResultLauncher<Intent> mLauncher) {
        this.mLauncher = mLauncher;
        mPickPhotos = new ArrayList<>();
    }

    /**
     * The section list and limit replace the old ones, but the picks are kept, so picks from an
     * earlier data set still count toward the limit.
     */
    public void setData(List<WelnoTiaOrderUpscaleResultVo> resultVos, int totalPickPhotoCount) {
        mResultVos = resultVos;
        mTotalPickPhotoCount = totalPickPhotoCount;
        notifyDataSetChanged();
    }

    public void setPickPhotos(List<PickPhotoBean> pickPhotos) {
        if (pickPhotos == null)
            return;
        // Stores the given list itself, so later toggles add to and remove from the caller's list.
        this.mPickPhotos = pickPhotos;
        notifyDataSetChanged();
    }

    /**
     * A pick whose constructed item equals one already collected (per
     * WelnoTiaOrderDeliveryItem.equals) adds its URL to that item. Otherwise it starts a new item.
     * Output order follows the first appearance in mPickPhotos.
     */
    public List<WelnoTiaOrderDeliveryItem> getDeliveryItems() {
        List<WelnoTiaOrderDeliveryItem> deliveryItems = new ArrayList<>();
        for (PickPhotoBean pickPhotoBean : mPickPhotos) {
            WelnoTiaOrderDeliveryItem temp = new WelnoTiaOrderDeliveryItem(pickPhotoBean.getOrderId(), pickPhotoBean.getParentOrderId(), pickPhotoBean.getThemeId());
            // Example: picks p1, p2, p3, where p1 and p3 build equal items, give two items. The
            // first holds the URLs of p1 and p3, the second holds that of p2.
            int index = deliveryItems.indexOf(temp);
            if (index > -1) {
                deliveryItems.get(index).getPhotoUrls().add(pickPhotoBean.getPhotoUrl());
            } else {
                List<String> photoUrls = new ArrayList<>();
                photoUrls.add(pickPhotoBean.getPhotoUrl());
                temp.setPhotoUrls(photoUrls);
                deliveryItems.add(temp);
            }
        }
        return deliveryItems;
    }

    public int getPickPhotoCount() {
        return mPickPhotos == null ? 0 : mPickPhotos.size();
    }

    public int getTotalPickPhotoCount() {
        return mTotalPickPhotoCount;
    }

    @NonNull
    @Override
    public PickPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickPhotoViewHolder(ItemViewPickPhotoRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickPhotoViewHolder holder, int position) {
        WelnoTiaOrderUpscaleResultVo resultVo = mResultVos.get(position);
        holder.binding.themeTv.setText(resultVo.getThemeTitle());
        // Each section holder owns one grid adapter, and rebinding just hands it the new section.
        holder.itemAdapter.setData(resultVo);
    }

    @Override
    public int getItemCount() {
        return mResultVos == null ? 0 : mResultVos.size();
    }

    class PickPhotoViewHolder extends BaseViewHolder<ItemViewPickPhotoRecyclerBinding> {
        private ItemRecyclerAdapter itemAdapter;

        public PickPhotoViewHolder(@NonNull ItemViewPickPhotoRecyclerBinding binding) {
            super(binding);
            itemAdapter = new ItemRecyclerAdapter();
            // Layout, divider and adapter are set once per holder; doing this on bind would add
            // another divider decoration each time the holder is reused. Nested scrolling is off
            // so the grid scrolls with the outer list.
            binding.photoRv.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));
            binding.photoRv.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(16), false));
            binding.photoRv.setNestedScrollingEnabled(false);
            binding.photoRv.setAdapter(itemAdapter);
        }
    }

    class ItemRecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Section whose photos fill this grid. A null section gives an empty grid.
         */
        private WelnoTiaOrderUpscaleResultVo mResultVo;

        public void setData(WelnoTiaOrderUpscaleResultVo resultVo) {
            this.mResultVo = resultVo;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(ItemViewPickPhotoItemRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            PhotoDisplayView photoDisplayView = mResultVo.getPhotos().get(position);
            holder.binding.photoIv.setImage(photoDisplayView.getThumbnail());
            // A fresh bean is built on each bind, so the pick test below depends on
            // PickPhotoBean.equals rather than on identity.
            PickPhotoBean pickPhotoBean = new PickPhotoBean(mResultVo.getOrderId(), mResultVo.getParentOrderId(), mResultVo.getThemeId(), photoDisplayView.getOriginal(), photoDisplayView.getThumbnailDetail());
            boolean isSelected = mPickPhotos.contains(pickPhotoBean);
            // Unselected photos are disabled once the pick limit is reached
            if (isSelected) {
                holder.binding.checkedTv.setSelected(true);
                holder.binding.checkedTv.setEnabled(true);
                holder.binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_pick_photo_checked, 0, 0, 0);
            } else if (mPickPhotos.size() < mTotalPickPhotoCount) {
                holder.binding.checkedTv.setSelected(false);
                holder.binding.checkedTv.setEnabled(true);
                holder.binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                holder.binding.checkedTv.setSelected(false);
                holder.binding.checkedTv.setEnabled(false);
                holder.binding.checkedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.binding.checkedTv.setOnClickListener(v -> {
                // isSelected is captured at bind. The refresh below rebinds every section, so the
                // next click sees the new state. Adding is refused once the pick limit is reached,
                // and disabling checkedTv shows that limit in every section.
                if (isSelected) {
                    mPickPhotos.remove(pickPhotoBean);
                } else if (mPickPhotos.size() < mTotalPickPhotoCount) {
                    mPickPhotos.add(pickPhotoBean);
                }
                // Refreshing the outer adapter rebinds each section, whose setData in turn
                // refreshes its grid. That way all check marks and enabled states follow the new
                // count.
                PickPhotoRecyclerAdapter.this.notifyDataSetChanged();
                if (mPickRunnable != null) {
                    mPickRunnable.run();
                }

            });
            holder.binding.photoIv.setOnClickListener(v -> {
                List<PickPhotoBean> allPhotos = new ArrayList<>();
                // Sections are flattened in display order, skipping those without photos, so the
                // detail screen can page across sections. preIndex is found by bean equality.
                for (WelnoTiaOrderUpscaleResultVo resultVo : mResultVos) {
                    if (resultVo.getPhotos() != null) {
                        for (PhotoDisplayView photo : resultVo.getPhotos()) {
                            allPhotos.add(new PickPhotoBean(resultVo.getOrderId(), resultVo.getParentOrderId(), resultVo.getThemeId(), photo.getOriginal(), photo.getThumbnailDetail()));
                        }
                    }
                }
                int preIndex = allPhotos.indexOf(pickPhotoBean);
                PickPhotoDetailActivity.launch(holder.itemView.getContext(), allPhotos, preIndex, mPickPhotos, mTotalPickPhotoCount, mLauncher);
            });
        }

        @Override
        public int getItemCount() {
            // Both a missing section and a section without photos yield no cells.
            return mResultVo == null || mResultVo.getPhotos() == null ? 0 : mResultVo.getPhotos().size();
        }
    }

    class ItemViewHolder extends BaseViewHolder<ItemViewPickPhotoItemRecyclerBinding> {

        public ItemViewHolder(@NonNull ItemViewPickPhotoItemRecyclerBinding binding) {
            super(binding);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            // Cell width is a third of the screen width left after 40 dp. For example, if the
            // first metric is 1080 and dip2px(40) returns 120, each cell is 320 px wide. The width
            // is fixed once per holder, from the activity on top of the stack.
            int width = (CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0] - CommonUtils.dip2px(40)) / 3;
            layoutParams.width = width;
            binding.getRoot().setLayoutParams(layoutParams);
        }
    }

    /**
     * Replaces any earlier runnable; passing null turns the callback off.
     */
    public void setOnPickRunnable(Runnable r) {
        this.mPickRunnable = r;
    }
}
