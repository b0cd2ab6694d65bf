package welnotia.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * A photo grid with one selected tile whose failure reason is reported on selection
 * (PhotoClickListener's second mode).
 */
public abstract class BrowseHost extends RecyclerView.Adapter {
    public Consumer<String> failureCallback;
    public int selectedPosition;
}
