/*
 * Applies the album picker's result to one of four photo groups in BabyInfoFragment, chosen by
 * kind. On a successful result, each returned path becomes a new BabyPhotoDisplayView tagged with
 * the group number. It is appended both to that group's list and to editPhotos, which all four
 * groups share. The group's adapter then receives its whole list, a count label is reformatted
 * from the list size, and updateSaveButton re-evaluates the form. The fragment's lists, adapters
 * and binding are read when the result arrives, so they must exist by then.
 */
package app.welnotia.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;

import java.util.ArrayList;

/**
 * 相册返回Callback
 */
public final class AlbumResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Group selector: 0, 1 and 2 pick their own groups, and any other value falls into the default
     * branch, which tags photos with 3.
     */
    public final int kind;
    /**
     * Fragment whose photo lists, adapters and labels are changed on each result.
     */
    public final BabyInfoFragment fragment;

    public AlbumResultCallback(BabyInfoFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Cancelling the picker gives a code other than RESULT_OK (-1), so the callback returns
     * without touching lists, labels or the save button.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        ArrayList<String> allSelectedLocalPaths;
        switch (kind) {
            case 0:
                int i = BabyInfoFragment.STATE_NONE;
                fragment.getClass();
                // Photos are added only when the result code is -1, the intent is non-null and the
                // extra_album_list extra is present. An empty list still refreshes the adapter,
                // label and save button, with unchanged counts.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // getStringArrayListExtra returns null when the extra is absent, and the
                        // next check turns that into a no-op.
                        allSelectedLocalPaths = intent.getStringArrayListExtra("extra_album_list");
                        if (allSelectedLocalPaths != null) {
                            // 添加新的 BabyPhotoDisplayView 对象
                            for (String localPath : allSelectedLocalPaths) {
                                // Each path gets a new object, so picking the same image twice
                                // adds two entries. The middle argument is always -1 here, and the
                                // last is the group tag.
                                BabyPhotoDisplayView newPhoto = new BabyPhotoDisplayView(localPath, -1, 0);
                                // Adding to both lists makes editPhotos collect every newly picked
                                // photo across groups. For example, picking 3 images into a group
                                // that holds 2 gives 5 there, and the label shows 5, not 3, while
                                // editPhotos grows by 3.
                                fragment.weightRecords.add(newPhoto);
                                fragment.editPhotos.add(newPhoto);
                            }

                            // 更新适配器
                            fragment.weightAdapter.setData(fragment.weightRecords);

                            // 更新标签
                            fragment.binding.labelFour.setText(fragment.getString(2131820702, Integer.valueOf(fragment.weightRecords.size())));

                            // 更新保存按钮状态
                            fragment.updateSaveButton();
                        }
                    }
                }
                break;
            // Group 1 appends to photos and refreshes heightAdapter and labelEight, in the same
            // order as group 0.
            case 1:
                i = BabyInfoFragment.STATE_NONE;
                fragment.getClass();
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        allSelectedLocalPaths = intent.getStringArrayListExtra("extra_album_list");
                        if (allSelectedLocalPaths != null) {
                            // 添加新的 BabyPhotoDisplayView 对象
                            for (String localPath : allSelectedLocalPaths) {
                                BabyPhotoDisplayView newPhoto = new BabyPhotoDisplayView(localPath, -1, 1);
                                fragment.photos.add(newPhoto);
                                fragment.editPhotos.add(newPhoto);
                            }

                            // 更新适配器
                            fragment.heightAdapter.setData(fragment.photos);

                            // 更新标签
                            fragment.binding.labelEight.setText(fragment.getString(2131820703, Integer.valueOf(fragment.photos.size())));

                            // 更新保存按钮状态
                            fragment.updateSaveButton();
                        }
                    }
                }
                break;
            // Group 2 appends to heightRecords and refreshes headAdapter and labelFifteen.
            case 2:
                i = BabyInfoFragment.STATE_NONE;
                fragment.getClass();
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        allSelectedLocalPaths = intent.getStringArrayListExtra("extra_album_list");
                        if (allSelectedLocalPaths != null) {
                            // 添加新的 BabyPhotoDisplayView 对象
                            for (String localPath : allSelectedLocalPaths) {
                                BabyPhotoDisplayView newPhoto = new BabyPhotoDisplayView(localPath, -1, 2);
                                fragment.heightRecords.add(newPhoto);
                                fragment.editPhotos.add(newPhoto);
                            }

                            // 更新适配器
                            fragment.headAdapter.setData(fragment.heightRecords);

                            // 更新标签
                            fragment.binding.labelFifteen.setText(fragment.getString(2131820715, Integer.valueOf(fragment.heightRecords.size())));

                            // 更新保存按钮状态
                            fragment.updateSaveButton();
                        }
                    }
                }
                break;
            // Every kind other than 0, 1 and 2 lands here and tags photos with 3, appending to
            // headRecords and refreshing photoAdapter and labelTwentyOne.
            default:
                i = BabyInfoFragment.STATE_NONE;
                fragment.getClass();
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // 获取返回的图片路径列表
                        allSelectedLocalPaths = intent.getStringArrayListExtra("extra_album_list");
                        if (allSelectedLocalPaths != null) {
                            // 添加新的 BabyPhotoDisplayView 对象
                            for (String localPath : allSelectedLocalPaths) {
                                BabyPhotoDisplayView newPhoto = new BabyPhotoDisplayView(localPath, -1, 3);
                                fragment.headRecords.add(newPhoto);
                                fragment.editPhotos.add(newPhoto);
                            }

                            // 更新适配器
                            fragment.photoAdapter.setData(fragment.headRecords);

                            // 更新标签
                            fragment.binding.labelTwentyOne.setText(fragment.getString(2131820915, Integer.valueOf(fragment.headRecords.size())));

                            // 更新保存按钮状态
                            fragment.updateSaveButton();
                        }
                    }
                }
                break;
        }
    }
}
