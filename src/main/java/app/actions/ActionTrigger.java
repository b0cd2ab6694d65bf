package app.actions;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telvorix.welnotia.activity.BrowseImagesActivity;
import com.telvorix.welnotia.activity.CancelAccountActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressDistrict;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaBabyLoraVO;
import com.telvorix.welnotia.utils.WXManager;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import app.listeners.MakeAlbumResponseCallback;
import app.ui.AlbumPickerDialog;
import app.welnotia.ui.AlbumPreviewFragment;
import app.welnotia.ui.PhotoFragment;
import app.welnotia.ui.MyAlbumsFragment;
import uk.co.senab.photoview.PhotoViewAttacher;
import welnotia.adapter.GridItemCallback;

/**
 * One class stands in for several small callbacks. kind picks the behaviour and target holds the
 * object it acts on; each method casts target to the type its kind expects. Kinds that no method
 * reads (0, the splash privacy prompt's callback, and 13, the voucher merge) only carry target.
 * 2: CancelAccountActivity's result, 4: address form confirmed for MakeAlbumActivity, 5: Lora
 * picked for MakeAlbumResponseCallback, 9: row of AlbumPickerDialog, 10: thumbnail of
 * AlbumPreviewFragment, 12: load more for MyAlbumsFragment, 14: tap on PhotoFragment's photo.
 */
public final class ActionTrigger implements ActivityResultCallback, GridItemCallback,
        LoadMoreRecycleView.OnLoadMoreListener, PhotoViewAttacher.OnViewTapListener {
    public final int kind;
    public final Object target;

    public ActionTrigger(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 2: the account was cancelled further on, so this screen passes OK up and closes too.
        CancelAccountActivity activity = (CancelAccountActivity) target;
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Kind 4: the address form was filled in. The address is kept on the activity, which then
     * submits the order; the address is saved against the order once it exists.
     */
    public final void onAddressConfirm(String name, String phone, AddressProvince province, AddressCity city,
                                       AddressDistrict district, String address) {
        MakeAlbumActivity activity = (MakeAlbumActivity) target;
        activity.receiverName = name;
        activity.receiverPhone = phone;
        activity.province = province;
        activity.city = city;
        activity.district = district;
        activity.detailAddress = address;
        activity.hasAddress = true;
        activity.submitOrder();
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        switch (kind) {
            case 5: {
                // A Lora was picked: the order is made for it, and theme choice comes next.
                MakeAlbumActivity activity = ((MakeAlbumResponseCallback) target).albumActivity;
                activity.distributorCode = ((WelnoTiaBabyLoraVO) item).getId();
                activity.binding.pager.setCurrentItem(1, false);
                return;
            }
            case 9: {
                // A row of the picker: the dialog's own callback hears it, then the dialog closes.
                AlbumPickerDialog dialog = (AlbumPickerDialog) target;
                if (dialog.onItemClick != null) {
                    dialog.onItemClick.onItemSelected(position, item);
                }
                dialog.dismiss();
                return;
            }
            default: {
                // Kind 10: a thumbnail shows its page. Without full access only the first three
                // pages exist, so later thumbnails lead to the mini program instead.
                AlbumPreviewFragment fragment = (AlbumPreviewFragment) target;
                if (fragment.canShowContent || position < 3) {
                    fragment.binding.viewPager.setCurrentItem(position, true);
                } else {
                    WXManager.getInstance(fragment.requireActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ID", "page_promotion/index");
                }
                return;
            }
        }
    }

    @Override
    public final void onLoadMore() {
        // Kind 12: the next page of the user's albums.
        ((MyAlbumsFragment) target).requestThemeList();
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        // Kind 14: a tap on the photo closes the browser, when the page sits in one.
        PhotoFragment fragment = (PhotoFragment) target;
        if (fragment.hostListener != null) {
            ((BrowseImagesActivity) fragment.hostListener).finish();
        }
    }
}
