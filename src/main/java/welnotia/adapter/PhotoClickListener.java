/*
 * Click handler with two modes. Mode 0 opens the photo detail screen for a result photo. It
 * flattens every photo of the host adapter's results into PickPhotoBeans and locates the clicked
 * one. It then launches PickPhotoDetailActivity with JSON-encoded lists, that index and the total
 * pick count through the host's launcher. Any other mode reports the clicked photo's failure
 * reason to the adapter's callback, marks the holder's row as selected and redraws the list.
 * target and extra change type with mode.
 */
package welnotia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvorix.welnotia.activity.PickPhotoDetailActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderUpscaleResultVo;
import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

public final class PhotoClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final Object target;
    public final Object extra;
    public final int mode;

    public PhotoClickListener(RecyclerView.Adapter owner, Object target, Object extra,
                              int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ResultPhotoAdapter adapter2 = (ResultPhotoAdapter) owner;
                ResultPhotoViewHolder holder1 = (ResultPhotoViewHolder) target;
                PickPhotoBean photoBean = (PickPhotoBean) extra;
                // Flatten the photos of every result so the detail page can page through all of them
                ArrayList<PickPhotoBean> allPhotos = new ArrayList<>();
                // The host is reached through the result adapter's owner; the casts below treat
                // its items, context, itemSize and clickListener as the result list, picked
                // photos, pick count and launcher.
                HomeAdapter host = (HomeAdapter) adapter2.owner;
                for (WelnoTiaOrderUpscaleResultVo vo : (List<WelnoTiaOrderUpscaleResultVo>) host.items) {
                    // Results whose photo list is null add nothing.
                    if (vo.getPhotos() != null) {
                        for (PhotoDisplayView photo : vo.getPhotos()) {
                            allPhotos.add(new PickPhotoBean(vo.getOrderId(), vo.getParentOrderId(), vo.getThemeId(),
                                    photo.getOriginal(), photo.getThumbnailDetail()));
                        }
                    }
                }
                Context context = holder1.itemView.getContext();
                // indexOf relies on PickPhotoBean.equals; with no match it yields -1, which is
                // passed on unchanged.
                int index = allPhotos.indexOf(photoBean);
                List pickedPhotos = (List) host.context;
                int totalPickCount = host.itemSize;
                androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) host.clickListener;
                Bundle bundle = new Bundle();
                // Lists travel as JSON strings under these keys, which the detail activity reads
                // back.
                bundle.putString("extra_all_photos", new Gson().toJson(allPhotos));
                bundle.putInt("extra_index", index);
                bundle.putString("extra_pick_photos", new Gson().toJson(pickedPhotos));
                bundle.putInt("extra_total_pick_photo_count", totalPickCount);
                BaseActivity.launch(context, PickPhotoDetailActivity.class, bundle, launcher);
                break;
            default:
                BrowseHost adapter = (BrowseHost) owner;
                BabyPhotoDisplayView photo = (BabyPhotoDisplayView) target;
                QuarterWidthHolder holder = (QuarterWidthHolder) extra;
                if (adapter.failureCallback != null) {
                    // The callback is optional; a null callback skips reporting, but the selection
                    // still updates.
                    adapter.failureCallback.accept(photo.getFailedReason());
                }
                // Position is read at click time so it matches the row's current adapter position,
                // which RecyclerView reports as NO_POSITION (-1) if the row is being removed.
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
