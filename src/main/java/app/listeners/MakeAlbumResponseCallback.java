/*
 * Handles network results for the album-making activity; mode says which request the callback
 * belongs to. Mode 0 is a package lookup, mode 1 is a list fetch that opens a picker dialog, and
 * other modes return a boolean result. Every branch first checks isActivityInvalid. Successful
 * results move the activity's ViewPager2 to page 1 or 2 without animation. Errors show the server
 * message as a toast, and mode 0 also installs a fresh pager adapter on error.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;
import app.databinding.MakeAlbumBinding;
import network.ApiException;
import network.ResultCallback;
import app.ui.AlbumPickerDialog;
import app.actions.ActionTrigger;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.LoraInfoListResponse;
import com.telvorix.welnotia.retrofit.response.SimplePackageVoResponse;
import com.telvorix.welnotia.utils.ToastManager;

public final class MakeAlbumResponseCallback implements ResultCallback {

    /**
     * Fixed at construction. It selects both the response type onSuccess casts to and the error
     * handling.
     */
    public final int mode;
    public final MakeAlbumActivity albumActivity;

    public MakeAlbumResponseCallback(MakeAlbumActivity makeAlbumActivity, int i) {
        this.mode = i;
        this.albumActivity = makeAlbumActivity;
    }

    @Override
    public final void onError(ApiException apiException) {
        int i = this.mode;
        BaseActivity baseActivity = this.albumActivity;
        switch (i) {
            case 0:
                // Nothing is shown, and the adapter is not replaced, once isActivityInvalid
                // reports true.
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    ((MakeAlbumBinding) baseActivity.binding).pager.setAdapter(new AlbumPagerAdapter(baseActivity, baseActivity, 1));
                    return;
                }
                return;
            case 1:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
            default:
                if (!baseActivity.isActivityInvalid()) {
                    ToastManager.showToast(baseActivity, apiException.getMessage());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ViewPager2 viewPager2;
        int i;
        int i2 = this.mode;
        MakeAlbumActivity makeAlbumActivity = this.albumActivity;
        switch (i2) {
            case 0:
                // The cast follows the mode, so a mode that does not match the response type
                // throws ClassCastException.
                SimplePackageVoResponse simplePackageVoResponse = (SimplePackageVoResponse) obj;
                if (!makeAlbumActivity.isActivityInvalid()) {
                    // The adapter is set before the null check, so even an empty response leaves
                    // the pager with a new adapter. Only a response with data moves on to page 1.
                    makeAlbumActivity.binding.pager.setAdapter(new AlbumPagerAdapter(makeAlbumActivity, makeAlbumActivity, 1));
                    if (simplePackageVoResponse == null || simplePackageVoResponse.getData() == null) {
                        return;
                    }
                    // The getters map to activity fields with other names: photo count goes to
                    // initialPage, minimum theme count to selectedTab, maximum theme count to
                    // lastPage, and the package id to packageId.
                    makeAlbumActivity.initialPage = simplePackageVoResponse.getData().getPhotoNum();
                    makeAlbumActivity.selectedTab = simplePackageVoResponse.getData().getMinThemeNum();
                    makeAlbumActivity.lastPage = simplePackageVoResponse.getData().getMaxThemeNum();
                    makeAlbumActivity.packageId = simplePackageVoResponse.getData().getId();
                    viewPager2 = makeAlbumActivity.binding.pager;
                    i = 1;
                    break;
                } else {
                    return;
                }
            case 1:
                LoraInfoListResponse loraInfoListResponse = (LoraInfoListResponse) obj;
                if (makeAlbumActivity.isActivityInvalid() || loraInfoListResponse == null) {
                    return;
                }
                // An empty list only shows a toast. A non-empty list opens a picker whose result
                // goes to an ActionTrigger built with code 5 and this callback.
                if (loraInfoListResponse.getDataList().isEmpty()) {
                    ToastManager.showToast(makeAlbumActivity, 2131820849);
                    return;
                } else {
                    new AlbumPickerDialog(makeAlbumActivity, loraInfoListResponse.getDataList(), new ActionTrigger(5, this)).show();
                    return;
                }
            default:
                BooleanResultResponse booleanResultResponse = (BooleanResultResponse) obj;
                // Only a true result advances. A false result, a null response or an invalid
                // activity leaves the page as it is.
                if (!makeAlbumActivity.isActivityInvalid() && booleanResultResponse != null && booleanResultResponse.isResult()) {
                    viewPager2 = makeAlbumActivity.binding.pager;
                    i = 2;
                    break;
                } else {
                    return;
                }
        }
        // Shared exit for mode 0 and the default mode: jump to the page chosen above without
        // smooth scrolling.
        viewPager2.setCurrentItem(i, false);
    }
}
