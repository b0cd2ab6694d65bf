package app.welnotia.ui;

import android.os.Bundle;

import androidx.fragment.app.u_2;
import androidx.fragment.app.y_2;
import androidx.viewpager2.adapter.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that creates a {@link PhotoPageFragment} for each page.
 */
public final class PhotoPagerAdapter extends e_2 {

    /**
     * One page per entry; a null list yields no pages.
     */
    public final List<String> thumbnailUrls;
    public final int total;
    public final AlbumPreviewFragment fragment;

    public PhotoPagerAdapter(AlbumPreviewFragment fragment, y_2 fragmentActivity
            , List<String> thumbnailUrls, int total) {
        super(fragmentActivity);
        this.fragment = fragment;
        this.thumbnailUrls = thumbnailUrls;
        this.total = total;
    }

    @Override
    public final u_2 c(int position) {
        Integer albumId = fragment.album.getId();
        // The list must be an ArrayList, because putStringArrayList needs one; any other List
        // throws here.
        ArrayList<String> urls = (ArrayList<String>) thumbnailUrls;
        boolean isPersonal = fragment.isPersonal;
        u_2 pageFragment = new PhotoPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_index", position);
        bundle.putInt("extra_total", total);
        // Every page gets the full list and the same total; only the index differs.
        bundle.putSerializable("extra_album_id", albumId);
        bundle.putStringArrayList("extra_thumbnail_urls", urls);
        bundle.putBoolean("extra_is_personal", isPersonal);
        pageFragment.S(bundle);
        return pageFragment;
    }

    @Override
    public final int getItemCount() {
        if (thumbnailUrls == null) {
            return 0;
        }
        return thumbnailUrls.size();
    }
}
