/*
 * Shows a list of image addresses as square photo cells, binding each string to one image view.
 * The list is supplied whole through setData, and the adapter reads it for both the item count and
 * binding.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewSquarePhotoBinding;

import java.util.List;

public class ThumbnailPhotoAdapter extends RecyclerView.Adapter<ThumbnailPhotoAdapter.PhotoHolder> {
    private Context context;
    private List<String> covers;

    public ThumbnailPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the caller's list and redraws everything. Later changes to that list
     * show up only after another notify call.
     */
    public void setData(List<String> items) {
        covers = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(ItemViewSquarePhotoBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        holder.binding.photoIv.setImage(covers.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, the adapter shows no cells.
        return covers == null ? 0 : covers.size();
    }

    class PhotoHolder extends BaseViewHolder<ItemViewSquarePhotoBinding> {
        public PhotoHolder(ItemViewSquarePhotoBinding binding) {
            super(binding);
        }
    }
}
