package holder;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * A list row that keeps the binding it was built from; its item view is the binding's root.
 */
public class BaseViewHolder<T extends BindingHolder> extends RecyclerView.ViewHolder {
    public final T binding;

    public BaseViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
