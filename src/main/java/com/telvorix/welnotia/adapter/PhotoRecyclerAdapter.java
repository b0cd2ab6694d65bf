/*
 * Displays photo thumbnails as fixed-size image views and opens an image browser on tap. Each cell
 * is an AImageView built in code at the width and height given to the constructor. A tap passes
 * the original image of every photo plus the tapped position to BrowseImagesActivity, so browsing
 * starts at that photo.
 */
package com.telvorix.welnotia.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.activity.BrowseImagesActivity;
import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.view.AImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.PhotoViewHolder> {
    private List<PhotoDisplayView> mPhotos;
    private int mWidth;
    private int mHeight;


    public PhotoRecyclerAdapter(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setData(List<PhotoDisplayView> photos) {
        mPhotos = photos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AImageView imageView = new AImageView(parent.getContext());
        // RecyclerView.LayoutParams are used because the image view is the item root, and every
        // cell gets the same size.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(mWidth, mHeight));
        return new PhotoViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        holder.photoIv.setImage(mPhotos.get(position).getThumbnail());
        holder.photoIv.setOnClickListener(v -> {
            // The originals list is rebuilt from mPhotos on each tap, in list order, so its
            // indices match adapter positions.
            BrowseImagesActivity.launch(holder.itemView.getContext(), new ArrayList<>(mPhotos.stream().map(PhotoDisplayView::getOriginal).collect(Collectors.toList())), position);
        });
    }

    @Override
    public int getItemCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        AImageView photoIv;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder makes the image view itself the item root.
            photoIv = (AImageView) itemView;
        }
    }
}
