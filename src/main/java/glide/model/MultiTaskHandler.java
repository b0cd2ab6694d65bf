/*
 * Serves many unrelated callbacks from one class: the kind fixed at construction picks the
 * behaviour, and target holds the object that behaviour works on. Methods such as onSuccess,
 * onError and toString switch on kind, while transcode, encode, onVoucherSelected, onItemSelected
 * and onMenuItemClick each assume one fixed target type. Every method casts target to the type its
 * behaviour needs, so an instance must only be registered for the interface matching its kind, or
 * the cast throws ClassCastException. The logging and login-click hooks do nothing.
 */
package glide.model;

import android.content.Context;
import android.content.res.Resources;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;

import app.actions.ActionTrigger;
import welnotia.adapter.GridItemCallback;
import welnotia.adapter.VoucherClickCallback;
import app.ui.PhotoRangeDialog;
import app.ui.RegionPickerDialog;
import app.ui.TextDialogFragment;
import app.ui.VoucherRecordDialog;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import base.BaseActivity;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import network.ApiException;
import network.ResultCallback;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import app.welnotia.ui.AlbumPreviewFragment;
import app.welnotia.ui.DistributorVoucherFragment;
import app.welnotia.ui.ImagePickerFragment;
import app.welnotia.ui.PhotoPageFragment;
import app.welnotia.ui.PhotoPagerAdapter;

import cn.com.chinatelecom.account.api.TraceLogger;

import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.activity.InputMobileActivity;
import com.telvorix.welnotia.activity.InputVerifyCodeActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.activity.WebViewActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGoodsItem;
import com.telvorix.welnotia.retrofit.response.GetAlbumDetailResponse;
import com.telvorix.welnotia.retrofit.response.ListProvinceResponse;
import com.telvorix.welnotia.retrofit.response.StringResultResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;
import com.telvorix.welnotia.utils.ToastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class MultiTaskHandler implements Encoder, ResourceTranscoder, GenLoginClickListener, TraceLogger,
        ResultCallback,
        VoucherClickCallback, Toolbar.OnMenuItemClickListener, GridItemCallback {
    public static volatile MultiTaskHandler instance;
    // Selects which of the merged behaviours this instance serves.
    public int kind;
    /**
     * Object the chosen behaviour acts on; each method casts it to the type its kind expects, so
     * it must agree with kind.
     */
    public Object target;

    public MultiTaskHandler(MaterialButtonToggleGroup toggleGroup) {
        this(13, toggleGroup);
    }

    public MultiTaskHandler(WebViewActivity webViewActivity) {
        this(21, webViewActivity);
    }

    /**
     * General constructor: the caller pairs the kind with a target of the type that kind's methods
     * cast to, and nothing here checks the pairing.
     */
    public MultiTaskHandler(int k, Object obj) {
        this.kind = k;
        this.target = obj;
    }

    public MultiTaskHandler(int k) {
        this.kind = k;
        // Kind 8 gets a fixed array of host names; any other kind passed here gets its own new
        // single-thread executor, created at construction.
        switch(kind) {
            case 8:
                target = new String[]{"log1.cmpassport.com", "wap.cmpassport.com", "cmpassport.com", "config.cmpassport.com", "onekey.cmpassport.com", "auth.wosms.cn", "daily.m.zzx9.cn", "open.e.189.cn", "id6.me"};
                break;
            default:
                target = Executors.newSingleThreadExecutor();
                break;
        }
    }

    public MultiTaskHandler(Resources resources) {
        kind = 2;
        target = resources;
    }

    public MultiTaskHandler(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 17;
        // getClass() throws NullPointerException on a null behaviour before any setter runs; this
        // kind keeps no target.
        swipeDismissBehavior.getClass();
        // Each fraction is clamped into 0..1, so 0.1 and 0.6 pass unchanged: fading starts at a
        // tenth of the view's width swiped and ends at six tenths.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    public MultiTaskHandler(SideSheetBehavior sideSheetBehavior) {
        kind = 16;
        target = sideSheetBehavior;
    }

    public MultiTaskHandler(Field field) {
        kind = 18;
        // Fails fast with NullPointerException on a null field instead of storing null.
        field.getClass();
        target = field;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Resources resources = (Resources) target;
        if (resource == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }

    @Override
    public final void onVoucherSelected(WelnoTiaDistributorVoucherRecordVO vo) {
        VoucherRecordDialog voucherRecordDialog = (VoucherRecordDialog) target;
        ActionTrigger callback = voucherRecordDialog.callback;
        if (callback != null) {
            DistributorVoucherFragment distributorVoucherFragment = (DistributorVoucherFragment) callback.target;
            // Two vouchers are merged only when their photo counts together reach 50: 20 + 25 = 45
            // shows the failure dialog, while 30 + 25 = 55 opens album making with both ids and
            // the summed total photo count.
            if (distributorVoucherFragment.selectedVoucher.getPhotoNum() + vo.getPhotoNum() < 50) {
                TextDialogFragment.newInstance("合并失败", distributorVoucherFragment.getString(2131820638, 50)).show(distributorVoucherFragment.getParentFragmentManager(), "InformationDialog");
            } else {
                MakeAlbumActivity.startByVoucher(distributorVoucherFragment.requireActivity(), distributorVoucherFragment.selectedVoucher.getObjectType(), new ArrayList<>(Arrays.asList(distributorVoucherFragment.selectedVoucher.getId(), vo.getId())), distributorVoucherFragment.selectedVoucher.getTotalPhotoNum() + vo.getTotalPhotoNum(), false, false);
            }
        }
        // The dialog closes in every case, also when no callback is set.
        voucherRecordDialog.dismiss();
    }

    /** Kind 25: a tap on a row of PhotoRangeDialog's chosen themes takes that theme out of the choice. */
    @Override
    public final void onItemSelected(int position, Object item) {
        PhotoRangeDialog dialog = (PhotoRangeDialog) target;
        // The item is removed before the refresh so the shown rows drop it, and the callback hears
        // of the removal last.
        dialog.items.remove(item);
        dialog.refreshItems();
        dialog.callback.onThemeRemoved((WelnoTiaOrderGoodsItem) item);
    }

    /**
     * The logging hooks here and the login-click hooks below discard their input.
     */
    @Override
    public final void warn(String str, String str2, Throwable th) {
    }

    @Override
    public final void info(String str, String str2) {
    }

    @Override
    public final void debug(String str, String str2) {
    }

    @Override
    public final String toString() {
        // Kinds 3 and 4 append the request manager fragment they wrap; every other kind returns
        // the default identity string.
        switch (kind) {
            case 3:
                return super.toString() + "{fragment=" + ((RequestManagerFragment) target) + "}";
            case 4:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onError(ApiException e) {
        // Kind 20 shows the error message as a toast; kind 27 does so only while the preview
        // fragment is not gone; other kinds ignore errors.
        switch (kind) {
            case 20:
                ToastManager.showToast((InputMobileActivity) target, e.getMessage());
                return;
            case 27:
                AlbumPreviewFragment albumPreviewFragment = (AlbumPreviewFragment) target;
                if (!albumPreviewFragment.isGone()) {
                    ToastManager.showToast(albumPreviewFragment.requireActivity(), e.getMessage());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLoginClickStart(Context context, JSONObject jSONObject) {
    }

    @Override
    public final void onLoginClickComplete(Context context, JSONObject jSONObject) {
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Only the done item is consumed; returning false for any other item leaves it to other
        // handlers.
        if (menuItem.getItemId() != R.id.picker_done) {
            return false;
        }
        ImagePickerFragment imagePickerFragment = (ImagePickerFragment) target;
        AlbumActivity albumActivity = imagePickerFragment.albumActivity;
        // A result is returned only when the album list holds something.
        albumActivity.nothingPicked = albumActivity.albumList.size() <= 0;
        // The flag is set before finishing so it is already current when the activity closes.
        imagePickerFragment.albumActivity.finish();
        return true;
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool bufferPool = (ArrayPool) target;
        // Borrowed buffer: the finally block returns it to the pool on success and failure alike,
        // so it must not be kept after this method.
        byte[] buffer = bufferPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream; every other count is written out as is,
                // so short reads still copy correctly.
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // success is set only after close succeeds, so a failure while flushing on close also
            // yields false.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag; the method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the stream on the failure path; after a successful close this second close
            // has no effect on a FileOutputStream.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            bufferPool.put(buffer);
        }
        return success;
    }

    @Override
    public final void onSuccess(Object o) {
        // Each kind casts the response to its own type; any kind other than 20, 23 and 27 is
        // handled as a PhotoPageFragment image load.
        switch (kind) {
            case 20:
                VoidResponse voidResponse = (VoidResponse) o;
                InputMobileActivity inputMobileActivity = (InputMobileActivity) target;
                String phoneNumber = inputMobileActivity.phoneNumber;
                ActivityResultLauncher<Intent> resultLauncher = inputMobileActivity.resultLauncher;
                Bundle bundle = new Bundle();
                bundle.putString("extra_number", phoneNumber);
                // Passes the entered number and type 3 to the verify-code screen, launched through
                // the activity's launcher so its result returns there.
                bundle.putInt("extra_type", 3);
                BaseActivity.startForResult(inputMobileActivity, InputVerifyCodeActivity.class, bundle, resultLauncher);
                return;
            case 23:
                ListProvinceResponse listProvinceResponse = (ListProvinceResponse) o;
                // A null response is ignored.
                if (listProvinceResponse != null) {
                    RegionPickerDialog regionPickerDialog = (RegionPickerDialog) target;
                    regionPickerDialog.provinces = listProvinceResponse.getDataList();
                    regionPickerDialog.binding.provinceWheel.setItems(listProvinceResponse.getProvinceNames());
                    // Cities are requested for the first province only when the list has one; with
                    // an empty list no city request is made.
                    if (!listProvinceResponse.getDataList().isEmpty()) {
                        regionPickerDialog.loadCities(listProvinceResponse.getDataList().get(0).getId());
                    }
                    return;
                }
                return;
            case 27:
                GetAlbumDetailResponse getAlbumDetailResponse = (GetAlbumDetailResponse) o;
                AlbumPreviewFragment albumPreviewFragment = (AlbumPreviewFragment) target;
                // Nothing happens once the fragment is gone or when the response is null or empty.
                if (!albumPreviewFragment.isGone() && getAlbumDetailResponse != null && !getAlbumDetailResponse.getDataList().isEmpty()) {
                    albumPreviewFragment.thumbnailAdapter.submitList(getAlbumDetailResponse.getDataList());
                    // Without canShowContent at most three photos are paged: for 10 photos the
                    // limit is min(3, 10) = 3 and the adapter gets the first three, for 2 photos
                    // it gets both; the adapter still receives the full count, here 10.
                    albumPreviewFragment.binding.viewPager.setOffscreenPageLimit(albumPreviewFragment.canShowContent ? getAlbumDetailResponse.getDataList().size() : Math.min(3, getAlbumDetailResponse.getDataList().size()));
                    albumPreviewFragment.binding.viewPager.setAdapter(new PhotoPagerAdapter(albumPreviewFragment, albumPreviewFragment.requireActivity(), albumPreviewFragment.canShowContent ? getAlbumDetailResponse.getDataList() : getAlbumDetailResponse.getDataList().subList(0, Math.min(3, getAlbumDetailResponse.getDataList().size())), getAlbumDetailResponse.getDataList().size()));
                    albumPreviewFragment.binding.viewPager.registerOnPageChangeCallback(albumPreviewFragment.pageChangeListener);
                    return;
                }
                return;
            default:
                StringResultResponse stringResultResponse = (StringResultResponse) o;
                PhotoPageFragment photoPageFragment = (PhotoPageFragment) target;
                // Sets the image from the result string only while the page fragment is not gone
                // and a response arrived.
                if (!photoPageFragment.isGone() && stringResultResponse != null) {
                    photoPageFragment.binding.imageView.setImage(stringResultResponse.getResult());
                    return;
                }
                return;
        }
    }
}
