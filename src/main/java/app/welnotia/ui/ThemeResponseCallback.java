/*
 * Handles network results for ThemeFilterFragment, with kind choosing the request: 0 the category
 * list, 1 a page of themes, 2 a collect request and any other value an uncollect request. Every
 * handler first checks fragment.isGone(), so a response that arrives after the fragment is gone
 * touches no views. Category loading chains into loadThemes on both success and error. Theme pages
 * accumulate through pageNumber, and collect results set the flag of the theme whose id is in
 * fragment.pendingId.
 */
package app.welnotia.ui;

import android.view.View;


import welnotia.adapter.CollectCallback;
import welnotia.adapter.FilterAdapter;
import welnotia.adapter.ThemeListAdapter;

import network.ApiException;
import network.ResultCallback;

import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.ListThemeCategoryResponse;
import com.telvorix.welnotia.retrofit.response.PageThemeByConditionResponse;
import com.telvorix.welnotia.utils.ToastManager;

import java.util.List;

/**
 * 主题相关回调
 */
public final class ThemeResponseCallback implements ResultCallback, CollectCallback {

    /**
     * Fixed per instance; one object answers only the request type its kind names.
     */
    public final int kind;
    public final ThemeFilterFragment fragment;

    public ThemeResponseCallback(ThemeFilterFragment themeFilterFragment, int i) {
        this.kind = i;
        this.fragment = themeFilterFragment;
    }

    @Override
    public final void onCollect(Integer i, boolean z) {
        // The collect action goes through launchIfNeeded wrapped in ResultCallback with mode 1.
        // The id and flag pass along unchanged.
        LoginActivity.launchIfNeeded(this.fragment.requireActivity(), new app.welnotia.ui.ResultCallback(this, i, z, 1));

    }

    /**
     * Errors for kind 2 and above only show the message and leave the adapter's collect flags as
     * they were.
     */
    @Override
    public final void onError(ApiException apiException) {
        switch (kind) {
            case 0:// 获取风格分类异常
                // A failed category request still loads themes, so the grid fills even without the
                // category row.
                if (!fragment.isGone()) {
                    fragment.loadThemes();
                }
                return;
            case 1:// 获取主题列表异常
                if (!fragment.isGone()) {
                    // Ending the spinner and disabling load-more stops scrolling from retrying the
                    // failed page; pageNumber is not advanced.
                    fragment.binding.photoGrid.setLoadMoreComplete();
                    fragment.binding.photoGrid.setCanLoadMore(false);
                    ToastManager.showToast(fragment.requireActivity(), apiException.getMessage());
                }
                return;
            case 2:
                if (!fragment.isGone()) {
                    ToastManager.showToast(fragment.requireActivity(), apiException.getMessage());
                }
                return;
            default:
                if (!fragment.isGone()) {
                    ToastManager.showToast(fragment.requireActivity(), apiException.getMessage());
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:// 获取风格分类成功
                ListThemeCategoryResponse listThemeCategoryResponse = (ListThemeCategoryResponse) obj;
                if (!fragment.isGone()) {
                    // A null response or empty list leaves categoryView's visibility unchanged,
                    // but loadThemes still runs below.
                    if (listThemeCategoryResponse != null && !listThemeCategoryResponse.getDataList().isEmpty()) {
                        fragment.binding.categoryView.setVisibility(View.VISIBLE);
                        FilterAdapter filterAdapter = fragment.categoryAdapter;
                        filterAdapter.items = listThemeCategoryResponse.getDataList();
                        filterAdapter.notifyDataSetChanged();
                    }
                    fragment.loadThemes();
                }
                return;
            case 1:
                PageThemeByConditionResponse pageThemeByConditionResponse = (PageThemeByConditionResponse) obj;
                if (!fragment.isGone()) {
                    fragment.binding.photoGrid.setLoadMoreComplete();
                    // pageNumber 0 marks a fresh query, so earlier themes are cleared before the
                    // new page is added; later pages append.
                    if (fragment.pageNumber == 0) {
                        ThemeListAdapter photoGridAdapter = fragment.photoGridAdapter;
                        photoGridAdapter.themes.clear();
                        photoGridAdapter.notifyDataSetChanged();
                    }
                    if (pageThemeByConditionResponse != null && pageThemeByConditionResponse.getPage() != null) {
                        fragment.binding.countView.setText(fragment.getString(2131820963, Long.valueOf(pageThemeByConditionResponse.getPage().getTotal())));
                        ThemeListAdapter photoGridAdapter = fragment.photoGridAdapter;
                        List<WelnoTiaThemeDisplayVo> dataList = pageThemeByConditionResponse.getPage().getDataList();
                        photoGridAdapter.getClass();
                        if (dataList != null && !dataList.isEmpty()) {
                            photoGridAdapter.themes.addAll(dataList);
                            photoGridAdapter.notifyDataSetChanged();
                        }
                        // Example: page 0 returns 20 themes, so the grid is cleared, 20 are added,
                        // pageNumber becomes 1 and load-more stays on. If the next page returns an
                        // empty list, pageNumber still becomes 2 but load-more turns off.
                        fragment.pageNumber++;
                        fragment.binding.photoGrid.setCanLoadMore(dataList != null && !dataList.isEmpty());
                    } else {
                        // A null response or missing page disables load-more without touching
                        // pageNumber or the count label.
                        fragment.binding.photoGrid.setCanLoadMore(false);
                    }
                }
                return;
            case 2:
                handleCollectResult((BooleanResultResponse) obj);
                return;
            default:
                handleCollectResult((BooleanResultResponse) obj);
                return;
        }
    }

    /**
     * Applies a collect outcome to the theme whose id is in fragment.pendingId, which must still
     * hold the id of the request being answered. Kind 2 marks it collected and other kinds
     * uncollected; a false result or null response changes nothing.
     */
    public final void handleCollectResult(BooleanResultResponse booleanResultResponse) {
        switch (kind) {
            case 2:
                if (!fragment.isGone() && booleanResultResponse != null) {
                    if (booleanResultResponse.isResult()) {
                        fragment.photoGridAdapter.updateCollect(fragment.pendingId, true);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!fragment.isGone() && booleanResultResponse != null) {
                    if (booleanResultResponse.isResult()) {
                        fragment.photoGridAdapter.updateCollect(fragment.pendingId, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
