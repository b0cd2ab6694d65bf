/*
 * Shows a fixed three-row gender filter: a first row meaning no filter, then one row per code in
 * genderList. The current choice is held in selectedGender, where null stands for the first row.
 * It is set from outside with setSelectedGender, or changed by a tap, which reports the new value
 * through the callback and redraws every row so only one stays highlighted.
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

import java.util.Objects;

public class GenderAdapter extends RecyclerView.Adapter<GenderAdapter.GenderHolder> {
    private Context context;
    /**
     * Row n (n ≥ 1) maps to genderList[n - 1], after the leading no-filter row.
     */
    private final Integer[] genderList;
    /**
     * Boxed so that null can mean no filter; Objects.equals handles that null in comparisons.
     */
    private Integer selectedGender;
    private OnGenderSelectCallback onGenderSelectCallback;

    public GenderAdapter(Context context, Integer selectedGender) {
        this.context = context;
        this.genderList = new Integer[]{0, 1};
        this.selectedGender = selectedGender;
    }

    public void setOnGenderSelectCallback(OnGenderSelectCallback onGenderSelectCallback) {
        this.onGenderSelectCallback = onGenderSelectCallback;
    }

    public void setSelectedGender(Integer selectedGender) {
        this.selectedGender = selectedGender;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GenderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GenderHolder(ItemViewThemeConditionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenderHolder holder, int position) {
        boolean selected;

        // Row 0 is selected only when nothing is chosen, and other rows need an exact code match,
        // so a code outside genderList highlights no row.
        if (position == 0) {
            selected = selectedGender == null;
            holder.binding.titleTv.setText("全部");
            holder.binding.titleTv.setSelected(selected);
            holder.binding.titleTv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            selected = Objects.equals(genderList[position - 1], selectedGender);

            // Codes other than 0 and 1 get an empty label.
            if (Objects.equals(genderList[position - 1], 0)) {
                holder.binding.titleTv.setText("男孩");
            } else if (Objects.equals(genderList[position - 1], 1)) {
                holder.binding.titleTv.setText("女孩");
            } else {
                holder.binding.titleTv.setText("");
            }

            holder.binding.titleTv.setSelected(selected);
            holder.binding.titleTv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        final boolean isSelected = selected;

        holder.binding.getRoot().setOnClickListener(v -> {
            // Tapping the row that is already selected, or tapping with no callback set, changes
            // nothing. Example: with selectedGender null, tapping row 2 sets it to genderList[1],
            // which is 1, reports 1 and redraws.
            if (!isSelected && onGenderSelectCallback != null) {
                if (position == 0) {
                    selectedGender = null;
                } else {
                    selectedGender = genderList[position - 1];
                }

                onGenderSelectCallback.onChoose(selectedGender);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Two codes plus the leading row give three rows.
        return genderList.length + 1;
    }

    class GenderHolder extends BaseViewHolder<ItemViewThemeConditionBinding> {

        public GenderHolder(ItemViewThemeConditionBinding binding) {
            super(binding);
        }
    }

    public interface OnGenderSelectCallback {
        void onChoose(Integer gender);
    }
}
