/*
 * The page count is the size of thumbnailUrls, or 0 for a null list, while total is only handed to
 * each page as extra_total. Each page receives its index, the whole URL list, the album id and the
 * personal flag. The album id and the flag are read from the owning AlbumPreviewFragment when the
 * page is created.
 */
package app.welnotia.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that creates a {@link PhotoPageFragment} for each page.
 */
public final class PhotoPagerAdapter extends FragmentStateAdapter {

    public final List<String> thumbnailUrls;
    /**
     * Not tied to the list size, so a page may be told a total larger than the number of pages.
     */
    public final int total;
    public final AlbumPreviewFragment fragment;

    public PhotoPagerAdapter(AlbumPreviewFragment fragment, FragmentActivity fragmentActivity
            , List<String> thumbnailUrls, int total) {
        super(fragmentActivity);
        this.fragment = fragment;
        this.thumbnailUrls = thumbnailUrls;
        this.total = total;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Read for each page, so album must be set before the pager asks for a fragment.
        Integer albumId = fragment.album.getId();
        // putStringArrayList needs an ArrayList; the list may be a subList (the first 3 photos
        // without full access), so it is copied.
        ArrayList<String> urls = new ArrayList<>(thumbnailUrls);

        boolean isPersonal = fragment.isPersonal;
        Fragment pageFragment = new PhotoPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_index", position);
        bundle.putInt("extra_total", total);
        bundle.putSerializable("extra_album_id", albumId);
        bundle.putStringArrayList("extra_thumbnail_urls", urls);
        bundle.putBoolean("extra_is_personal", isPersonal);
        pageFragment.setArguments(bundle);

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
