/*
 * Full-screen pager preview of album pictures with a check toggle that selects or deselects the
 * current picture in the host AlbumActivity. The toolbar has a finish item that is enabled only
 * while the host has at least one selection. onCreate caches the host, and initView wires the
 * toolbar and the check view. onActivityCreated reads the "picList" and "index" arguments, turns
 * the items into path or uri strings for the pager, and jumps to the index. The page listener
 * keeps the check view's selected state and position tag in step with the visible page. The check
 * handler reads that tag to find the item it toggles.
 */
package com.telvorix.welnotia.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.adapter.ImagePagerAdapter;
import com.telvorix.welnotia.databinding.FragmentAlbumBrowseBinding;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.bean.PictureItem;
import com.telvorix.welnotia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览
 *
 */
public class AlbumBrowseFragment extends BaseFragment<FragmentAlbumBrowseBinding> {
    /**
     * Cast in onCreate, so this fragment must be hosted by an AlbumActivity.
     */
    private AlbumActivity mActivity;

    private MenuItem mFinishBtn;
    private List<PictureItem> mPictureList;

    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener = new PhotoViewAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View view, float x, float y) {
        }
    };
    private View.OnClickListener mOnNaviBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Going back pops this preview off the host's fragment back stack.
            AlbumBrowseFragment.this.mActivity.getSupportFragmentManager().popBackStack();
        }
    };
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returning false for other items leaves them to other handlers.
            if (item.getItemId() != R.id.finish) {
                return false;
            }
            AlbumBrowseFragment.this.mActivity.doFinish();
            return true;
        }
    };
    private View.OnClickListener mOnCheckClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() != R.id.check_iv) {
                return;
            }
            // The position tag is set by onPageSelected, or for index 0 by onActivityCreated. It
            // must exist before a tap.
            int position = ((Integer) v.getTag(R.id.album_item_tag_id)).intValue();
            PictureItem pictureItem = (PictureItem) AlbumBrowseFragment.this.mPictureList.get(position);
            if (pictureItem.isSelected) {
                // API 28 and below key selections by file path, newer versions by uri. The same
                // split is used when building the pager list.
                if (Build.VERSION.SDK_INT <= 28) {
                    AlbumBrowseFragment.this.mActivity.removeSelectedPicture(pictureItem.filePath);
                } else {
                    AlbumBrowseFragment.this.mActivity.removeSelectedPicture(pictureItem.uri);
                }
            } else if (AlbumBrowseFragment.this.mActivity.getCurrentSelectedCount() >= AlbumBrowseFragment.this.mActivity.getMaxUpload()) {
                ToastManager.showToast(AlbumBrowseFragment.this.getContext(), String.format(AlbumBrowseFragment.this.getString(R.string.max_upload_tips), Integer.valueOf(AlbumBrowseFragment.this.mActivity.getMaxUpload())));
                return;
            } else if (Build.VERSION.SDK_INT <= 28) {
                AlbumBrowseFragment.this.mActivity.putSelectedPicture(pictureItem.filePath);
            } else {
                AlbumBrowseFragment.this.mActivity.putSelectedPicture(pictureItem.uri);
            }
            // The flag is flipped only after the host has been updated, then the check view and
            // finish button are synced to it.
            boolean selected = !pictureItem.isSelected;
            pictureItem.isSelected = selected;
            ((FragmentAlbumBrowseBinding) AlbumBrowseFragment.this.binding).checkIv.setSelected(selected);
            AlbumBrowseFragment.this.enableFinishBtn();
        }
    };
    private ViewPager.SimpleOnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            PictureItem picItem = (PictureItem) AlbumBrowseFragment.this.mPictureList.get(position);
            ((FragmentAlbumBrowseBinding) AlbumBrowseFragment.this.binding).checkIv.setSelected(picItem.isSelected);
            ((FragmentAlbumBrowseBinding) AlbumBrowseFragment.this.binding).checkIv.setTag(R.id.album_item_tag_id, Integer.valueOf(position));
        }
    };

    @Override
    protected FragmentAlbumBrowseBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentAlbumBrowseBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = (AlbumActivity) getActivity();
    }

    @Override
    protected void initView(View view) {
        ((FragmentAlbumBrowseBinding) binding).toolbar.setNavigationIcon(R.drawable.icon_white_22x22);
        ((FragmentAlbumBrowseBinding) binding).toolbar.setNavigationOnClickListener(this.mOnNaviBackClick);

        ((FragmentAlbumBrowseBinding) binding).toolbar.inflateMenu(R.menu.menu_album);
        ((FragmentAlbumBrowseBinding) binding).toolbar.setOnMenuItemClickListener(this.mOnMenuItemClickListener);
        this.mFinishBtn = ((FragmentAlbumBrowseBinding) binding).toolbar.getMenu().findItem(R.id.finish);

        ((FragmentAlbumBrowseBinding) binding).checkIv.setOnClickListener(this.mOnCheckClick);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        PictureItem picItem;
        // The arguments must hold a serializable "picList" of PictureItem and an int "index" of
        // the page to show first.
        this.mPictureList = (List) bundle.getSerializable("picList");
        int index = bundle.getInt("index");
        ArrayList<String> list = new ArrayList<>();
        List<PictureItem> pictureList = this.mPictureList;
        // A null or empty list leaves the pager with no pages.
        if (pictureList != null && pictureList.size() > 0) {
            for (PictureItem item : this.mPictureList) {
                if (Build.VERSION.SDK_INT <= 28) {
                    list.add(item.filePath);
                } else {
                    list.add(item.uri.toString());
                }
            }
        }
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this.getContext(), list, "", null);
        imagePagerAdapter.setOnPhotoTapListener(this.mOnPhotoTapListener);
        ((FragmentAlbumBrowseBinding) binding).pictureVp.setAdapter(imagePagerAdapter);
        ((FragmentAlbumBrowseBinding) binding).pictureVp.addOnPageChangeListener(this.mOnPageChangeListener);
        // Setting the current item to page 0, which is already current, does not fire
        // onPageSelected. So the check state and tag are set by hand here, which needs a non-empty
        // list.
        if (index == 0) {
            picItem = this.mPictureList.get(0);
            ((FragmentAlbumBrowseBinding) binding).checkIv.setSelected(picItem.isSelected);
            ((FragmentAlbumBrowseBinding) binding).checkIv.setTag(R.id.album_item_tag_id, 0);
        }
        ((FragmentAlbumBrowseBinding) binding).pictureVp.setCurrentItem(index, true);
        // Reflects any selections the host already holds.
        enableFinishBtn();
    }

    @Override
    public void onDestroy() {
        ((FragmentAlbumBrowseBinding) binding).pictureVp.removeOnPageChangeListener(this.mOnPageChangeListener);
        super.onDestroy();
    }

    /**
     * The finish item is enabled exactly when the host's selected count is above zero.
     */
    private void enableFinishBtn() {
        if (this.mActivity.getCurrentSelectedCount() > 0) {
            this.mFinishBtn.setEnabled(true);
        } else {
            this.mFinishBtn.setEnabled(false);
        }
    }
}
