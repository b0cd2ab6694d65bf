/*
 * Applies network results to ThemeDetailActivity. Mode 0 handles a ListAlbumByThemeResponse: it
 * stores the albums, labels the make button and builds the pager. Every other mode treats the
 * result as a collect toggle, where mode 1 marks the theme collected and any other value marks it
 * not collected. Each branch first checks isActivityInvalid, so late responses change nothing.
 */
package app.listeners;

import android.view.View;

import com.telvorix.welnotia.activity.ThemeDetailActivity;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListAlbumByThemeResponse;
import com.telvorix.welnotia.utils.ToastManager;
import network.ApiException;
import network.ResultCallback;

import java.util.Objects;

public final class ThemeDetailCallback implements ResultCallback {
    public final int mode;
    public final ThemeDetailActivity activity;

    public ThemeDetailCallback(ThemeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                ListAlbumByThemeResponse response = (ListAlbumByThemeResponse) obj;
                if (activity.isActivityInvalid() || response == null) {
                    return;
                }
                // The albums and pager are replaced only when the list is non-empty, and a null or
                // empty list leaves the previous pager in place.
                if (response.getDataList() != null && !response.getDataList().isEmpty()) {
                    activity.isLoading = response.isShowTips();
                    activity.albums = response.getDataList();
                    // objectType is taken from the first response only, so later loads neither
                    // change it nor relabel the button. When isFromOrder is set the label is left
                    // alone; otherwise objectType 1 picks the first label and any other value,
                    // including null, picks the second.
                    if (activity.objectType == null) {
                        activity.objectType = response.getObjectType();
                        if (!activity.isFromOrder) {
                            activity.binding.makeTextView
                                    .setText(Objects.equals(1, activity.objectType) ? "我也要制作" : "制作我的宝宝图集");
                        }
                    }
                    // Adapter data and the indicator are set only for more than one album, so with
                    // a single album the indicator keeps its previous visibility.
                    if (activity.albums.size() > 1) {
                        activity.albumAdapter.setData(activity.albums);
                        activity.binding.indicator.setVisibility(View.VISIBLE);
                    }
                    // Swiping is turned off and every album page is kept offscreen; for example,
                    // three albums give an offscreen limit of 3.
                    activity.binding.pager.setUserInputEnabled(false);
                    activity.binding.pager.setOffscreenPageLimit(activity.albums.size());
                    activity.binding.pager.setAdapter(new AlbumPagerAdapter(activity, activity, 2));
                }
                // isMultiplayer is read even when the list was empty, and a true value overrides
                // whichever label was set above.
                activity.loaded = response.isMultiplayer();
                if (activity.loaded) {
                    activity.binding.makeTextView.setText("多人主题请联系客服下单制作");
                }
                break;
            case 1:
                handleCollectResult((BooleanResultResponse) obj);
                break;
            default:
                handleCollectResult((BooleanResultResponse) obj);
                break;
        }
    }

    @Override
    public void onError(ApiException exception) {
        switch (mode) {
            case 0:
                if (activity.isActivityInvalid()) {
                    return;
                }
                ToastManager.showToast(activity, exception.getMessage());
                break;
            case 1:
                if (activity.isActivityInvalid()) {
                    return;
                }
                // In mode 1, error code -410 is handled like a successful collect: the view and
                // the theme are marked collected and no toast appears.
                if (exception.code == -410) {
                    activity.binding.collectView.setSelected(true);
                    activity.theme.setCollect(true);
                } else {
                    ToastManager.showToast(activity, exception.getMessage());
                }
                break;
            default:
                if (activity.isActivityInvalid()) {
                    return;
                }
                ToastManager.showToast(activity, exception.getMessage());
                break;
        }
    }

    public void handleCollectResult(BooleanResultResponse response) {
        switch (mode) {
            case 1:
                if (activity.isActivityInvalid()) {
                    return;
                }
                // A null or false result returns without changing the collect state.
                if (response == null || !response.isResult()) {
                    return;
                }
                activity.binding.collectView.setSelected(true);
                activity.theme.setCollect(true);
                break;
            default:
                if (activity.isActivityInvalid()) {
                    return;
                }
                if (response == null || !response.isResult()) {
                    return;
                }
                activity.binding.collectView.setSelected(false);
                activity.theme.setCollect(false);
                break;
        }
    }
}
