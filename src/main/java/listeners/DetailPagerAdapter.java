package listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.telvorix.welnotia.activity.PickPhotoDetailActivity;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;

import java.util.ArrayList;

import app.welnotia.ui.PhotoPickFragment;

/**
 * One PhotoPickFragment per photo of PickPhotoDetailActivity. Pages are keyed by the ids in ids:
 * giving every page a new id (ClickHandler does so after a pick) makes the pager rebuild the pages
 * with the current picks.
 */
public final class DetailPagerAdapter extends FragmentStateAdapter {
    public final PickPhotoDetailActivity activity;
    public final ArrayList<Long> ids = new ArrayList<>();

    public DetailPagerAdapter(FragmentActivity fragmentActivity, PickPhotoDetailActivity activity) {
        super(fragmentActivity);
        this.activity = activity;
        for (long position = 0; position < getItemCount(); position++) {
            ids.add(position);
        }
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new PhotoPickFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_pick_photos", new Gson().toJson(activity.pickedPhotos));
        bundle.putSerializable("extra_photo_bean", (PickPhotoBean) activity.allPhotos.get(position));
        bundle.putInt("extra_total_pick_photo_count", activity.totalPickCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return activity.allPhotos == null ? 0 : activity.allPhotos.size();
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return ids.contains(itemId);
    }
}
