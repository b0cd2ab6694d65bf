/*
 * RecyclerView adapter for OptionPickerFragment that shows one text row per entry in the
 * fragment's options array. The row at selectedPosition is marked selected. Each bound row gets an
 * ItemClickListener2 carrying this adapter and the row's position. The item count reads options
 * directly, so the fragment must load options before the list is laid out.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import welnotia.adapter.ItemClickListener2;
import app.databinding.FrameTextBinding;

public final class TextItemAdapter extends RecyclerView.Adapter {

    public final OptionPickerFragment fragment;
    /**
     * 0 matches the fragment's initial selectedOption of options[0].
     */
    public int selectedPosition = 0;

    public TextItemAdapter(OptionPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return fragment.options.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        ((FrameTextBinding) itemHolder.binding).textView.setText(fragment.options[position]);
        FrameTextBinding itemBinding = (FrameTextBinding) itemHolder.binding;
        // Selection is set for every bind, so a recycled row that was selected loses the state
        // unless its new position equals selectedPosition.
        itemBinding.textView.setSelected(selectedPosition == position);
        itemBinding.textView.setOnClickListener(new ItemClickListener2(this, position, 0x02));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the fragment's activity; requireActivity() throws if the fragment is
        // not attached.
        View view = LayoutInflater.from(fragment.requireActivity()).inflate(2131492983, parent, false);
        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296806);
        if (titleView == null) {
            String resourceName = view.getResources().getResourceName(2131296806);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameTextBinding itemBinding = new FrameTextBinding((FrameLayout) view, titleView);
        return new ItemViewHolder(itemBinding);
    }
}
