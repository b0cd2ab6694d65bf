package welnotia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A photo tile of a BrowseHost grid (PhotoClickListener's second mode).
 */
public final class QuarterWidthHolder extends RecyclerView.ViewHolder {
    public QuarterWidthHolder(View itemView) {
        super(itemView);
    }
}
