/*
 * Routes filter, theme, paging and action-callback events to a ThemeFilterFragment. Each selection
 * writes one fragment field and then calls refresh, so the reload reads the newest gender, age and
 * category values together.
 */
package app.welnotia.ui;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import welnotia.adapter.OnCategorySelected;
import welnotia.adapter.OnCountSelected;
import welnotia.adapter.ThemeSelectListener;

import app.actions.ActionCallback;

/**
 * One object serves several listener interfaces. kind matters only to onSelect, where 0 sets
 * genderFilter and any other value sets ageFilter.
 */
public final class FragmentCallbackAdapter implements OnCategorySelected, OnCountSelected, ThemeSelectListener, LoadMoreRecycleView.OnLoadMoreListener, ActionCallback {
    public final int kind;
    public final ThemeFilterFragment fragment;

    public FragmentCallbackAdapter(ThemeFilterFragment themeFilterFragment, int i) {
        this.kind = i;
        this.fragment = themeFilterFragment;
    }

    @Override
    public final void onSelect(Integer num) {
        // Any num, including null, is stored as given before the refresh.
        switch (kind) {
            case 0:
                this.fragment.genderFilter = num;
                this.fragment.refresh();
                return;
            default:
                this.fragment.ageFilter = num;
                this.fragment.refresh();
                return;
        }
    }

    /**
     * true opens MakeAlbumActivity with object type 0 from the fragment's host activity; false
     * opens nothing.
     */
    @Override // app.actions.ActionCallback
    public final void onResult(boolean z) {
        if (z) {
            MakeAlbumActivity.startWithObjectType(this.fragment.requireActivity(), 0);
        } else {
            this.fragment.getClass();
        }
    }

    @Override
    public final void onThemeSelected(ThemeCategoryVo themeCategoryVo) {
        this.fragment.selectedCategory = themeCategoryVo;
        this.fragment.refresh();
    }

    /**
     * This only asks the fragment for more themes; the page counter is advanced by
     * ThemeResponseCallback when that page arrives.
     */
    @Override // LoadMoreRecycleView.OnLoadMoreListener
    public final void onLoadMore() {
        this.fragment.loadThemes();
    }
}
