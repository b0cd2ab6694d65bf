/*
 * Holds the preview page's views as the caller found them: the root, the select button, the image
 * pager and the toolbar. getRoot returns the RelativeLayout root. Nothing here inflates or looks
 * up views, so a null argument is stored as is.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import com.telvorix.welnotia.view.ImageViewPager;

import binding.BindingHolder;

/**
 * Views of the local picture preview page (R.layout.album_preview).
 */
public final class AlbumPreviewBinding implements BindingHolder {
    public final RelativeLayout root;
    public final ImageView btnSelect;
    public final ImageViewPager viewPager;
    public final Toolbar toolbar;

    public AlbumPreviewBinding(RelativeLayout root, ImageView btnSelect, ImageViewPager viewPager, Toolbar toolbar) {
        this.root = root;
        this.btnSelect = btnSelect;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
