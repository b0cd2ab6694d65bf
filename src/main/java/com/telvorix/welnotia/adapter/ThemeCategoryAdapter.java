/*
 * Shows theme categories as selectable labels, preceded by an entry that stands for no category.
 * The selection is held as a category object, with null meaning that first entry, and rows are
 * matched to it by category id. A tap on an unselected row updates the selection, reports it to
 * the callback and redraws all rows. setSelectedCategory lets the host set the selection from
 * outside without firing the callback.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewThemeConditionBinding;
import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;

import java.util.List;

public class ThemeCategoryAdapter extends RecyclerView.Adapter<ThemeCategoryAdapter.CategoryHolder> {
    private List<ThemeCategoryVo> categoryVoList;
    /**
     * Null selects the first entry. setData does not clear this field, so a category absent from a
     * new list leaves no row highlighted.
     */
    private ThemeCategoryVo selectedCategory;
    private Context context;
    private OnCategorySelectCallback onCategorySelectCallback;

    public ThemeCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ThemeCategoryVo> categoryVoList) {
        this.categoryVoList = categoryVoList;
        notifyDataSetChanged();
    }

    public void setSelectedCategory(ThemeCategoryVo category) {
        this.selectedCategory = category;
        notifyDataSetChanged();
    }

    public void setOnCategorySelectCallback(OnCategorySelectCallback onCategorySelectCallback) {
        this.onCategorySelectCallback = onCategorySelectCallback;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(ItemViewThemeConditionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        boolean isSelected = false;
        // Position 0 is the "all" entry; categories start at position 1
        if (position == 0) {
            isSelected = selectedCategory == null;
            holder.binding.titleTv.setText("全部");
            holder.binding.titleTv.setSelected(isSelected);
            // Text, selected state and typeface are set on every bind because holders are
            // recycled. Otherwise a bold label would carry over to an unselected row.
            holder.binding.titleTv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            if (selectedCategory != null && selectedCategory.getCategoryId()== (categoryVoList.get(position - 1).getCategoryId())) {
                isSelected = true;
            }
            // Adapter position p maps to list index p - 1, so with categories [A, B], position 2
            // shows B.
            holder.binding.titleTv.setText(categoryVoList.get(position - 1).getCategoryName());
            holder.binding.titleTv.setSelected(isSelected);
            holder.binding.titleTv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        boolean finalIsSelected = isSelected;
        holder.binding.getRoot().setOnClickListener(v -> {
            // Taps on the selected row are ignored, and without a callback set, no tap changes the
            // selection.
            if (!finalIsSelected && onCategorySelectCallback != null) {
                if (position == 0) {
                    selectedCategory = null;
                } else {
                    selectedCategory = categoryVoList.get(position - 1);
                }
                onCategorySelectCallback.onChoose(selectedCategory);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows at all, not even the first entry, while an empty list shows
        // just that entry.
        return categoryVoList == null ? 0 : categoryVoList.size() + 1;
    }

    class CategoryHolder extends BaseViewHolder<ItemViewThemeConditionBinding> {

        public CategoryHolder(@NonNull ItemViewThemeConditionBinding binding) {
            super(binding);
        }
    }

    public interface OnCategorySelectCallback {
        void onChoose(ThemeCategoryVo category);
    }
}
