/*
 * Shows a row of image thumbnails from URL strings, sizing each from the ratio
 * ViewUtils.parseImageRatio reads from the URL and dimming every item except the one at
 * selectedIndex. A tap on another thumbnail only reports its index through OnImageSelectCallback.
 * The highlight moves only when the owner calls setSelected, which rebinds every item.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewAlbumImgeThumbnailBinding;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ViewUtils;

import java.util.List;

public class AlbumImageThumbnailAdapter extends RecyclerView.Adapter<AlbumImageThumbnailAdapter.ThumbnailHolder> {

    private Context context;
    /**
     * Starts at 0 and is never checked against the list size.
     */
    private int selectedIndex;
    private List<String> urls;
    private OnImageSelectCallback onImageSelectCallback;

    public AlbumImageThumbnailAdapter(Context context) {
        this.context = context;
        selectedIndex = 0;
    }

    public void setOnImageSelectCallback(OnImageSelectCallback onImageSelectCallback) {
        this.onImageSelectCallback = onImageSelectCallback;
    }

    public void setData(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    public void setSelected(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(ItemViewAlbumImgeThumbnailBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        String url = urls.get(position);
        // For an empty or null url the holder keeps the size, image, alpha and click listener from
        // its last bind.
        if (!TextUtils.isEmpty(url)) {
            float ratio = ViewUtils.parseImageRatio(url);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.binding.imageIv.getLayoutParams();
            // ratio 0 gives an 80dp square; ratio > 1, e.g. 2, gives height 80dp and width 40dp;
            // otherwise, e.g. 0.5, height 52dp and width 104dp, with widths truncated by the int
            // cast.
            if (ratio == 0) {
                params.height = CommonUtils.dip2px(80);
                params.width = CommonUtils.dip2px(80);
            } else if (ratio > 1) {
                params.height = CommonUtils.dip2px(80);
                params.width = (int) (CommonUtils.dip2px(80) / ratio);
            } else {
                params.height = CommonUtils.dip2px(52);
                params.width = (int) (CommonUtils.dip2px(52) / ratio);
            }

            holder.binding.imageIv.setImage(url);
            // The selected thumbnail is fully opaque and the others are at 0.6.
            holder.binding.imageIv.setAlpha((selectedIndex == position) ? 1f : 0.6f);

            holder.binding.getRoot().setOnClickListener(view -> {
                // Tapping the selected item does nothing, and other taps leave selectedIndex
                // unchanged until setSelected is called.
                if (selectedIndex == position) {
                    return;
                }

                if (onImageSelectCallback != null) {
                    onImageSelectCallback.onSelected(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // null data shows no items.
        return urls == null ? 0 : urls.size();
    }

    class ThumbnailHolder extends BaseViewHolder<ItemViewAlbumImgeThumbnailBinding> {

        public ThumbnailHolder(ItemViewAlbumImgeThumbnailBinding binding) {
            super(binding);
        }
    }

    public interface OnImageSelectCallback {

        void onSelected(int index);
    }

}
