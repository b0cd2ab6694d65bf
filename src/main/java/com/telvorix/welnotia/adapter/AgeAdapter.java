/*
 * Shows an age filter list: a leading "全部" row standing for no age (null), followed by the ages 1
 * to 10, with the selected row bold and marked selected. Tapping another row updates selectedAge,
 * reports it through OnAgeSelectCallback and rebinds the whole list. setSelectedAge changes the
 * selection from outside without calling the callback.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewThemeConditionBinding;

import java.util.Objects;

public class AgeAdapter extends RecyclerView.Adapter<AgeAdapter.AgeHolder> {

    /**
     * Fixed values 1..10; row p (p ≥ 1) shows ageList[p - 1].
     */
    private final Integer[] ageList;

    private Context context;
    private OnAgeSelectCallback onAgeSelectCallback;
    /**
     * null means the leading "全部" row is the selected one.
     */
    private Integer selectedAge;


    public AgeAdapter(Context context, Integer selectedAge) {
        this.context = context;
        ageList = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        this.selectedAge = selectedAge;
    }

    public void setOnAgeSelectCallback(OnAgeSelectCallback onAgeSelectCallback) {
        this.onAgeSelectCallback = onAgeSelectCallback;
    }

    public void setSelectedAge(Integer selectedAge) {
        this.selectedAge = selectedAge;
        notifyDataSetChanged();
    }

    @Override
    public AgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AgeHolder(ItemViewThemeConditionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(AgeHolder holder, int position) {
        boolean selected;
        if (position == 0) {
            selected = selectedAge == null;
            holder.binding.titleTv.setText("全部");
            holder.binding.titleTv.setSelected(selected);
            holder.binding.titleTv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            // Objects.equals compares Integer values and tolerates null; e.g. position 3 reads
            // ageList[2] = 3, labelled "3岁", selected when selectedAge is 3.
            selected = Objects.equals(ageList[position - 1], selectedAge);
            holder.binding.titleTv.setText(ageList[position - 1] + "岁");
            holder.binding.titleTv.setSelected(selected);
            holder.binding.titleTv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        // Snapshot of the selection at bind time; every change calls notifyDataSetChanged, which
        // rebinds all rows and refreshes the snapshot.
        boolean finalSelected = selected;
        holder.binding.getRoot().setOnClickListener(view -> {
            if (finalSelected) {
                return;
            }

            // With no callback set, taps change nothing, the selection included.
            if (onAgeSelectCallback != null) {
                if (position == 0) {
                    selectedAge = null;
                } else {
                    selectedAge = ageList[position - 1];
                }
                onAgeSelectCallback.onChoose(selectedAge);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Ten ages plus the leading row gives 11 rows.
        return ageList.length + 1;
    }

    class AgeHolder extends BaseViewHolder<ItemViewThemeConditionBinding> {

        public AgeHolder(ItemViewThemeConditionBinding binding) {
            super(binding);
        }
    }

    public interface OnAgeSelectCallback {
        void onChoose(Integer age);
    }

}
