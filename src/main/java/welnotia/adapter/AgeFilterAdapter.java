/*
 * Lists age choices for a filter. Position 0 is the all-ages entry and the rest are consecutive
 * ages counting up from startAge. The entry equal to selectedAge is drawn selected and bold. Each
 * row gets an ItemClickListener that carries its position and whether the row was selected at bind
 * time.
 */
package welnotia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextItemBinding;

import java.util.Objects;

public final class AgeFilterAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final boolean extended;
    public final int startAge;
    public Integer selectedAge;
    public OnCountSelected listener;

    public AgeFilterAdapter(androidx.fragment.app.FragmentActivity context, boolean extended, Integer selectedAge) {
        this.context = context;
        this.extended = extended;
        // Extended mode counts from 18 and the short list from 1, so getItemCount must stay in
        // step with this.
        this.startAge = extended ? 18 : 1;
        this.selectedAge = selectedAge;
    }

    @Override
    public int getItemCount() {
        // One slot goes to the all-ages entry, so extended mode shows ages 18 to 45 (28 ages) and
        // the short list shows 1 to 10.
        return extended ? 29 : 11;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextItemBinding binding = TextItemBinding.inflate(LayoutInflater.from(this.context), parent);
        return new FilterItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        boolean selected;
        FilterItemViewHolder filterItemViewHolder = ((FilterItemViewHolder) holder);
        if (position == 0) {
            // A null selectedAge means no age filter, so only the all-ages entry is highlighted.
            selected = selectedAge == null;
            filterItemViewHolder.binding.textView.setText("全部");
            filterItemViewHolder.binding.textView.setSelected(selected);
            filterItemViewHolder.binding.textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            // Position 1 maps to startAge. For example, position 3 in extended mode gives 18 + 3 -
            // 1 = 20.
            int age = startAge + position - 1;
            // Objects.equals boxes age, so a null selectedAge never matches any age row.
            selected = Objects.equals(age, this.selectedAge);
            filterItemViewHolder.binding.textView.setText(age + "岁");
            filterItemViewHolder.binding.textView.setSelected(selected);
            filterItemViewHolder.binding.textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        filterItemViewHolder.binding.rootView.setOnClickListener(
                new ItemClickListener(this, selected, position, 0)
        );

    }
}
