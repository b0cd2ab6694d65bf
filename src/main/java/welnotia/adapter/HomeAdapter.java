/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor. In picture mode (kind 0),
 * context is the Context, position 0 is the add-photo tile and each later position is a square
 * PictureItem thumbnail. The holders send taps to clickListener and longClickListener, which find
 * the tapped item from the position stored under R.id.item_holder. In result mode (kind 1),
 * context is instead the list of picked PickPhotoBean entries. Each item is an upscale result
 * shown as a titled section, and its nested ResultPhotoAdapter reads that shared list to mark
 * picks.
 */
package welnotia.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.welnotia.ui.AlbumItemClickListener;
import app.databinding.LinearRecyclerBinding;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderUpscaleResultVo;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;
import com.telvorix.welnotia.retrofit.bean.PictureItem;
import imageconfig.ImageDefaults;
import imageloader.CacheMode;
import imageloader.ImageLoader;
import imageloader.LoadPriority;
import imageloader.ScaleType;

import java.util.ArrayList;
import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter {

    public List items;
    public Object context;// Context for kind 0, list of picked photos for kind 1
    /**
     * In picture mode both holders cast this to View.OnClickListener. In result mode it holds the
     * launcher passed in.
     */
    public final Object clickListener;
    public Object longClickListener;
    public final int kind;// 0: picture list, 1: upscale results grouped by theme
    /**
     * Edge length in pixels of each square tile, a quarter of the screen width (for example 1080 /
     * 4 = 270). Result mode does not set it here, and ResultPhotoAdapter compares the picked count
     * against it.
     */
    public int itemSize;

    public HomeAdapter(Context context, AlbumItemClickListener clickListener, AlbumItemClickListener longClickListener) {
        this.kind = 0;
        this.context = context;
        this.itemSize = context.getResources().getDisplayMetrics().widthPixels / 4;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    public HomeAdapter(androidx.activity.result.ActivityResultLauncher clickListener) {
        this.kind = 1;
        this.clickListener = clickListener;
        this.context = new ArrayList<PickPhotoBean>();
    }

    public int dataSize() {
        // Reads context as the picked-photo list and gives 0 when it is null.
        return (List) this.context == null ? 0 : ((List) this.context).size();
    }

    @Override
    public int getItemCount() {
        if (this.kind == 0) {
            return items != null ? this.items.size() : 0;
        } else {
            return items != null ? this.items.size() : 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (this.kind == 0) {
            // items is indexed directly by position, so whatever sits at index 0 is covered by the
            // add tile and never drawn as a photo.
            return position == 0 ? 0 : 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (this.kind == 0) {
            if (position == 0) {
                ((AddPhotoViewHolder) holder).container.setTag(R.id.item_holder, position);
            } else {
                PictureViewHolder myHolder = ((PictureViewHolder) holder);
                PictureItem url = (PictureItem) this.items.get(position);
                ImageLoader loader = new ImageLoader(((Context) this.context), myHolder.photo, null, ImageDefaults.DEFAULT);
                // Up to Android 9 the thumbnail is read from its file path, and from Android 10 on
                // from its content uri, so each PictureItem needs the field that the running
                // version uses.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    loader.loadFile(url.filePath, this.itemSize, this.itemSize, LoadPriority.NORMAL, CacheMode.NOPE, ScaleType.CENTER_CROP, null);
                } else {
                    loader.loadUri(url.uri, this.itemSize, this.itemSize, LoadPriority.NORMAL, CacheMode.NOPE, ScaleType.CENTER_CROP, null);
                }
                myHolder.delete.setSelected(url.isSelected);
                // Both views carry the position so the click handlers can look up the item in
                // items.
                myHolder.photo.setTag(R.id.item_holder, position);
                myHolder.delete.setTag(R.id.item_holder, position);
            }
        } else {
            ThemeCategoryViewHolder myHolder = ((ThemeCategoryViewHolder) holder);
            WelnoTiaOrderUpscaleResultVo entity = (WelnoTiaOrderUpscaleResultVo) this.items.get(position);
            ((LinearRecyclerBinding) myHolder.binding).textView.setText(entity.getThemeTitle());
            // The nested adapter is rebound wholesale to this section's result, so a recycled
            // section never shows an earlier section's photos.
            myHolder.adapter.data = entity;
            myHolder.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (this.kind == 0) {
            switch (viewType) {
                case 0: {
                    View rootView = LayoutInflater.from((Context) this.context).inflate(R.layout.holder_add_photo, parent, false);
                    // The cast holds only when the RecyclerView uses a StaggeredGridLayoutManager,
                    // because the parent supplies these layout params at inflation.
                    // setFullSpan(false) keeps each tile in a single column.
                    androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams params = (androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) rootView.getLayoutParams();
                    params.height = params.width = this.itemSize;
                    params.setFullSpan(false);
                    rootView.setLayoutParams(params);
                    viewHolder = new AddPhotoViewHolder(this, rootView);
                    break;
                }
                case 1: {
                    View rootView = LayoutInflater.from((Context) this.context).inflate(R.layout.holder_item_photo, parent, false);
                    androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams params = (androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) rootView.getLayoutParams();
                    params.height = params.width = this.itemSize;
                    params.setFullSpan(false);
                    rootView.setLayoutParams(params);
                    viewHolder = new PictureViewHolder(this, rootView);
                    break;
                }
            }
        } else {
            // Uses the parent's context because in result mode context holds the picked list, not
            // a Context.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_category, parent, false);
            // missingId tracks the lookup in progress, so the exception names the first child that
            // is absent.
            int missingId = 2131296777;
            RecyclerView listView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296777);
            if (listView != null) {
                missingId = 2131296985;
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296985);
                if (titleView != null) {
                    LinearRecyclerBinding binding = new LinearRecyclerBinding((LinearLayout) view, listView, titleView);
                    return new ThemeCategoryViewHolder(this, binding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // viewHolder stays null only for a view type other than 0 or 1, and getItemViewType never
        // returns one.
        return viewHolder;
    }
}
