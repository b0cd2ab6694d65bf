package app.listeners;

import androidx.fragment.app.FragmentActivity;

import base.BaseActivity;

/**
 * AlbumPagerAdapter under the name BrowseImagesActivity uses (kind 0, full-screen photos).
 */
public final class ImagePagerAdapter extends AlbumPagerAdapter {
    public ImagePagerAdapter(BaseActivity baseActivity, FragmentActivity fragmentActivity, int i) {
        super(baseActivity, fragmentActivity, i);
    }
}
