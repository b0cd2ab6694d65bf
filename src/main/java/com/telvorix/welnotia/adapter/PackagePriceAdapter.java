/*
 * Lists purchasable packages with a tag icon, title and price, and keeps one row highlighted by
 * its index. A tap on an unselected row moves the index, redraws all rows and then reports the
 * package and its position to the callback. The first row starts out selected.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewPackagePriceBinding;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPackageVo;

import java.util.List;

public class PackagePriceAdapter extends RecyclerView.Adapter<PackagePriceAdapter.PackageHolder> {
    private Context context;
    private List<WelnoTiaPackageVo> packages;
    private OnPackageSelectCallback onPackageSelectCallback;
    /**
     * Index of the highlighted row. setData does not reset it, so if it is past the end of a new
     * list no row is highlighted.
     */
    private int selectedIndex;

    public PackagePriceAdapter(Context context) {
        this.context = context;
        selectedIndex = 0;
    }

    public void setOnPackageSelectCallback(OnPackageSelectCallback onPackageSelectCallback) {
        this.onPackageSelectCallback = onPackageSelectCallback;
    }

    public void setData(List<WelnoTiaPackageVo> packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }

    @Override
    public PackageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageHolder(ItemViewPackagePriceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackageHolder holder, int position) {
        WelnoTiaPackageVo packageVo = packages.get(position);
        if (packageVo != null) {
            // The first row always shows a tag: the VIP icon for package type 1, the welcome icon
            // otherwise. Later rows show the VIP icon only for type 1. For types [2, 1, 2] that
            // gives welcome, VIP, and a hidden tag.
            if (position == 0) {
                holder.binding.tagIv.setVisibility(View.VISIBLE);
                holder.binding.tagIv.setBackgroundResource(packageVo.getPackageType() == 1 ? R.drawable.icon_vip_44 : R.drawable.icon_welcome_48);
            } else if (packageVo.getPackageType() == 1) {
                holder.binding.tagIv.setVisibility(View.VISIBLE);
                holder.binding.tagIv.setBackgroundResource(R.drawable.icon_vip_44);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space in the row layout.
                holder.binding.tagIv.setVisibility(View.INVISIBLE);
            }
            holder.binding.titleTv.setText(packageVo.getTitle());
            holder.binding.priceTv.setText(packageVo.getPrice());
            boolean isSelected = selectedIndex == position;
            holder.binding.getRoot().setSelected(isSelected);
            // isSelected is fixed at bind time, so tapping the highlighted row does nothing.
            // Without a callback set, no tap changes the selection either.
            holder.binding.getRoot().setOnClickListener(v -> {
                if (!isSelected && onPackageSelectCallback != null) {
                    selectedIndex = position;
                    notifyDataSetChanged();
                    onPackageSelectCallback.onSelected(packageVo, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    class PackageHolder extends BaseViewHolder<ItemViewPackagePriceBinding> {

        public PackageHolder(@NonNull ItemViewPackagePriceBinding binding) {
            super(binding);
        }
    }

    public interface OnPackageSelectCallback {
        void onSelected(WelnoTiaPackageVo packageVo, int selectedPosition);
    }
}
