package app.welnotia.ui;

import android.text.TextUtils;

import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.retrofit.bean.PhotoSeq;
import com.telvorix.welnotia.retrofit.response.StringUrlResponse;
import com.telvorix.welnotia.utils.ToastManager;

import network.ApiException;
import network.ResponseCallback;

/**
 * One photo upload of the save chain. category is the photo's material type (0 frontal bust, 1
 * frontal full, 2 left bust, 3 right bust), which picks the list its url joins; its seq follows
 * the photos the server already holds for that group. The next picked photo is uploaded from here,
 * and after the last one the baby info is saved.
 */
public final class PhotoUploadCallback extends ResponseCallback {
    public final BabyInfoFragment owner;
    public final int category;

    public PhotoUploadCallback(BabyInfoFragment owner, int category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final void onSuccess(Object o) {
        StringUrlResponse response = (StringUrlResponse) o;
        if (owner.isFragmentInvalid()) {
            return;
        }
        owner.photoIndex++;
        if (response != null && !TextUtils.isEmpty(response.getUrl())) {
            switch (category) {
                case 0:
                    owner.pendingWeightRecords.add(new PhotoSeq(response.getUrl(), owner.weightIndex + owner.pendingWeightRecords.size()));
                    break;
                case 1:
                    owner.pendingHeightRecords.add(new PhotoSeq(response.getUrl(), owner.heightIndex + owner.pendingHeightRecords.size()));
                    break;
                case 2:
                    owner.pendingHeadRecords.add(new PhotoSeq(response.getUrl(), owner.headIndex + owner.pendingHeadRecords.size()));
                    break;
                default:
                    owner.pendingPhotos.add(new PhotoSeq(response.getUrl(), owner.uploadCount + owner.pendingPhotos.size()));
                    break;
            }
        }
        if (owner.photoIndex < owner.editPhotos.size()) {
            BabyPhotoDisplayView next = (BabyPhotoDisplayView) owner.editPhotos.get(owner.photoIndex);
            owner.uploadImage(next.getPhotoMaterialType(), next.getUrl());
            return;
        }
        owner.progressDialog.dismiss();
        if (owner.editedId == null) {
            owner.insertBabyInfo(owner.orderId, owner.babyGender, owner.babyAge, owner.babyHeight, owner.babyWeight,
                    owner.pendingWeightRecords, owner.pendingHeightRecords, owner.pendingHeadRecords, owner.pendingPhotos);
        } else {
            owner.updateBabyInfo(owner.editedId, owner.pendingWeightRecords, owner.pendingHeightRecords, owner.pendingHeadRecords, owner.pendingPhotos);
        }
    }

    /**
     * A failed upload ends the chain. The urls gathered so far are dropped, because a new save
     * uploads every picked photo again.
     */
    @Override
    public final void onError(ApiException e) {
        if (owner.isFragmentInvalid()) {
            return;
        }
        ToastManager.showToast(owner.requireContext(), e.getMessage());
        owner.pendingWeightRecords.clear();
        owner.pendingHeightRecords.clear();
        owner.pendingHeadRecords.clear();
        owner.pendingPhotos.clear();
        owner.progressDialog.dismiss();
        owner.updateSaveButton();
    }
}
