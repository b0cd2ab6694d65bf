/*
 * Handles PhotoPreviewFragment's two clicks, with mode choosing the action. Mode 0 pops the
 * activity's fragment back stack. Any other mode toggles the current picture's selection, but only
 * when the click comes from the select button. A toggle updates the picture's isSelected flag,
 * AlbumActivity's albumList of file paths, the select button and the toolbar's ok item together.
 */
package app.welnotia.ui;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.retrofit.bean.PictureItem;
import com.telvorix.welnotia.utils.ToastManager;

public final class PictureClickListener implements View.OnClickListener {

    public final PhotoPreviewFragment owner;
    public final int mode;

    public PictureClickListener(PhotoPreviewFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Navigation icon click
                androidx.fragment.app.FragmentManager fragmentManager = owner.activity.getSupportFragmentManager();
                fragmentManager.popBackStack();
            }
            break;
            default: {
                if (v.getId() == R.id.btn_select) {
                    // The page index comes from the tag set by PagerPageListener, or by onStart
                    // for page 0, so the tag must be present before the first click.
                    final int pos = (Integer) v.getTag(R.id.cb_pic);
                    PictureItem pictureItem = (PictureItem) owner.pictures.get(pos);
                    boolean selected = pictureItem.isSelected;
                    if (selected) {
                        // A path is removed in the same form it was added. On API 28 and below
                        // that is the item's filePath; on newer versions it is the path
                        // AlbumActivity.getFilePathFromUri resolves from the Uri.
                        if (Build.VERSION.SDK_INT <= 28) {
                            String filePath = pictureItem.filePath;
                            if (!TextUtils.isEmpty(filePath)) {
                                owner.activity.albumList.remove(filePath);
                            }
                        } else {
                            Uri uri = pictureItem.uri;
                            if (uri != null) {
                                owner.activity.albumList.remove(AlbumActivity.getFilePathFromUri(owner.activity, uri));
                            }
                        }
                    } else {
                        // Picking stops at the activity's limit. For example, with maxCount 9 and
                        // 9 paths held, a tenth pick only shows the limit toast and returns,
                        // leaving the flag and button unchanged.
                        if (owner.activity.albumList.size() >= owner.activity.maxCount) {
                            ToastManager.showToast(owner.requireContext(), String.format(owner.getString
                                    (R.string.choose_max_pic), owner.activity.maxCount));

                            return;
                        }
                        if (Build.VERSION.SDK_INT <= 28) {
                            String filePath = pictureItem.filePath;
                            if (!TextUtils.isEmpty(filePath)) {
                                owner.activity.albumList.add(filePath);
                            }
                        } else {
                            Uri uri = pictureItem.uri;
                            if (uri != null) {
                                owner.activity.albumList.add(AlbumActivity.getFilePathFromUri(owner.activity, uri));
                            }
                        }
                    }
                    // The flag flips after albumList has changed, and the ok item below is enabled
                    // only while albumList is non-empty.
                    pictureItem.isSelected = !selected;
                    owner.binding.btnSelect.setSelected(pictureItem.isSelected);
                    owner.selectMenuItem.setEnabled(owner.activity.albumList.size() > 0);
                }
            }
            break;
        }
    }
}
