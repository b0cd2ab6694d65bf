/*
 * One click handler serving three filter lists, selected by mode. Mode 0 is for AgeFilterAdapter,
 * mode 1 for FilterAdapter's Integer options, and other values for FilterAdapter's categories. A
 * click is ignored when the row was already selected or the adapter has no listener. Otherwise
 * position 0 maps to null ("all") and position p maps to the value at offset p - 1. That value
 * becomes the adapter's selection, is handed to the listener, and all rows are redrawn.
 */
package welnotia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * Set from the row's selected state at bind time, so repeated clicks on the current choice do
     * nothing.
     */
    public final boolean disabled;
    public final int position;
    public final int mode;

    public ItemClickListener(RecyclerView.Adapter adapter, boolean disabled, int position,
                             int mode) {
        this.adapter = adapter;
        this.disabled = disabled;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AgeFilterAdapter ageFilterAdapter = (AgeFilterAdapter) adapter;
                if (!disabled) {
                    if (ageFilterAdapter.listener != null) {
                        Integer age = null;
                        if (position != 0) {
                            // Ages are consecutive from startAge: with startAge 3, position 2
                            // selects age 4.
                            age = ageFilterAdapter.startAge + (position - 1);
                        }
                        // The selection is stored before the listener runs, so a listener reading
                        // the adapter sees the new value.
                        ageFilterAdapter.selectedAge = age;
                        ageFilterAdapter.listener.onSelect(age);
                        // Redraws every row because both the old and the new selection change
                        // their bold and selected state.
                        ageFilterAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                FilterAdapter filterAdapter = (FilterAdapter) adapter;
                if (!disabled) {
                    if (filterAdapter.listener != null) {
                        Integer age = null;
                        if (position != 0) {
                            // Only valid in mode 0 of FilterAdapter, where items is the Integer
                            // array.
                            age = ((Integer[]) filterAdapter.items)[position - 1];
                        }
                        filterAdapter.selected = age;
                        ((OnCategorySelected) filterAdapter.listener).onSelect(age);
                        filterAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                FilterAdapter filterAdapter2 = (FilterAdapter) adapter;
                if (!disabled) {
                    if (filterAdapter2.listener != null) {
                        ThemeCategoryVo age = null;
                        if (position != 0) {
                            // Only valid in mode 1 of FilterAdapter, where items is the category
                            // list.
                            age = ((List<ThemeCategoryVo>) filterAdapter2.items).get(position - 1);
                        }
                        filterAdapter2.selected = age;
                        ((ThemeSelectListener) filterAdapter2.listener).onThemeSelected(age);
                        filterAdapter2.notifyDataSetChanged();
                    }
                }
                break;
        }

    }


}
