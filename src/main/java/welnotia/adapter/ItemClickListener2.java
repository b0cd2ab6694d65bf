/*
 * Makes the tapped option the selected one in both the TextItemAdapter and the fragment it serves.
 * It then redraws every row so the old selection is cleared.
 */
package welnotia.adapter;

import android.view.View;

import app.ui.TextItemAdapter;

/**
 * Mode 2: selects the tapped option of a TextItemAdapter and its OptionPickerFragment.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final TextItemAdapter adapter;
    public final int position;
    public final int mode;

    public ItemClickListener2(TextItemAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        // position must be a valid index into the fragment's options array.
        adapter.fragment.selectedOption = adapter.fragment.options[position];
        adapter.notifyDataSetChanged();
    }
}
