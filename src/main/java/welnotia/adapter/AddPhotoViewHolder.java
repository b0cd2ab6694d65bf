/*
 * Holds the add-photo tile that HomeAdapter shows at position 0 in picture mode. Taps on the tile
 * go to the adapter's shared clickListener, which must be a View.OnClickListener.
 */
package welnotia.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;

public final class AddPhotoViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;

    public AddPhotoViewHolder(HomeAdapter adapter, View view) {
        super(view);
        this.container = (RelativeLayout) view.findViewById(R.id.add_photo_container);
        this.container.setOnClickListener((View.OnClickListener) adapter.clickListener);
    }
}
