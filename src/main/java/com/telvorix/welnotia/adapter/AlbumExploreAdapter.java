/*
 * Backs a staggered grid of album pictures. Position 0 is always a camera cell, and every later
 * position shows mPictures at that same index as a square thumbnail with a check mark. Cell size
 * is a quarter of the first value from CommonUtils.getScreenDisplayMetrics for the top activity.
 * Clicks go to the two listeners passed in, and camera taps share the item-click listener. Each
 * bound view carries its position under R.id.album_item_tag_id so those listeners can tell which
 * cell was tapped.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.image.ImageLoader;
import com.telvorix.welnotia.retrofit.bean.PictureItem;
import com.telvorix.welnotia.utils.CommonUtils;

import java.util.List;

/**
 * 相册图片适配器
 */
public class AlbumExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Side length in pixels of every square cell, e.g. 1080 / 4 = 270.
     */
    private int mItemSize;
    private List<PictureItem> mPictures;

    private View.OnClickListener mOnItemClick;
    private View.OnClickListener mOnItemCheck;

    /**
     * The view type depends only on the position, never on the item's content.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PICTURE = 1;

    public AlbumExploreAdapter(Context context, View.OnClickListener onItemClick, View.OnClickListener onItemCheck) {
        this.mContext = context;
        // Measured once, from ActivityStackManager's top activity rather than from context.
        int[] screenSize = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity());
        mItemSize = screenSize[0] / 4;
        this.mOnItemClick = onItemClick;
        this.mOnItemCheck = onItemCheck;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // The count equals mPictures.size() and position 0 is the camera cell, so the element at
        // index 0 is never bound as a picture; with null or empty data even the camera cell is
        // absent.
        return mPictures != null ? mPictures.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CAMERA:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_album_explore_camera, parent, false);
                // The cast requires a StaggeredGridLayoutManager parent; both sides set to
                // mItemSize give a square, and setFullSpan(false) keeps the cell within one span.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.height = mItemSize;
                layoutParams.width = mItemSize;
                layoutParams.setFullSpan(false);
                view.setLayoutParams(layoutParams);
                return new CameraViewHolder(view);
            case TYPE_PICTURE:
                //加载列表item布局
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_view_album_explore, parent, false);
                StaggeredGridLayoutManager.LayoutParams layoutParams1 = (StaggeredGridLayoutManager.LayoutParams) view1.getLayoutParams();
                layoutParams1.height = mItemSize;
                layoutParams1.width = mItemSize;
                layoutParams1.setFullSpan(false);
                view1.setLayoutParams(layoutParams1);
                //创建viewHolder
                return new PictureViewHolder(view1);
        }
        // Reached only for a viewType other than the two that getItemViewType returns.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch matches getItemViewType, so each cast gets the holder type created for that
        // position.
        if (position != 0) {
            bindPicture((PictureViewHolder) holder, position);
        } else {
            bindCamera((CameraViewHolder) holder, position);
        }

    }

    public void setData(List<PictureItem> pictureList) {
        // A different previous list is emptied in place before it is replaced, so any other holder
        // of that list sees it empty.
        if (mPictures != null && mPictures != pictureList) {
            mPictures.clear();
            mPictures = pictureList;
        } else {
            mPictures = pictureList;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取指定索引图片对象
     *
     * @param position 索引
     */
    public PictureItem getItem(int position) {
        // There is no bounds check, so an out-of-range position throws from List.get; null is
        // returned only when no list has been set.
        return mPictures != null ? mPictures.get(position) : null;
    }

    public List<PictureItem> getPictureList() {
        // Returns the adapter's own list; edits made through it show only after setData or a
        // notify call.
        return mPictures;
    }

    private void bindPicture(PictureViewHolder holder, int position) {

        PictureItem pictureItem = mPictures.get(position);
        // A fresh loader per bind, with Glide disk caching turned off.
        ImageLoader imageLoader = new ImageLoader(mContext, holder.pictureIv, DiskCacheStrategy.NONE);
        // API 28 and below load from filePath, newer releases from the uri; both are sized to the
        // mItemSize square with center crop.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            imageLoader.load(pictureItem.filePath, mItemSize, mItemSize, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP, null);
        } else {
            imageLoader.load(pictureItem.uri, mItemSize, mItemSize, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP, null);
        }

        // The check state is read from the item, so toggling it means updating
        // PictureItem.isSelected and rebinding.
        holder.checkIv.setSelected(pictureItem.isSelected);

        // Both views carry the position under the same tag id, so the shared click and check
        // listeners read it with getTag(R.id.album_item_tag_id).
        holder.pictureIv.setTag(R.id.album_item_tag_id, position);
        holder.checkIv.setTag(R.id.album_item_tag_id, position);
    }

    private void bindCamera(CameraViewHolder holder, int position) {
        // Only position 0 binds here, so the camera tag is always 0.
        holder.rootLayout.setTag(R.id.album_item_tag_id, position);
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView pictureIv, checkIv;

        public PictureViewHolder(View itemView) {
            super(itemView);
            pictureIv = (ImageView) itemView.findViewById(R.id.picture_iv);
            // Listeners are attached once per holder; the position, which changes on reuse, comes
            // from the tag set in bindPicture.
            pictureIv.setOnClickListener(mOnItemClick);
            checkIv = (ImageView) itemView.findViewById(R.id.check_iv);
            checkIv.setOnClickListener(mOnItemCheck);


        }

    }

    class CameraViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;

        public CameraViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
            rootLayout.setOnClickListener(mOnItemClick);

        }

    }
}
