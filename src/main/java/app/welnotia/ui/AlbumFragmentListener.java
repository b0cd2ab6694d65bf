package app.welnotia.ui;

import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import app.actions.ActionCallback;
import welnotia.adapter.CollectCallback;

/**
 * One object serves the theme feed's listeners: the make-album buttons after the login gate, the
 * heart on a theme card, and load-more of the grid.
 */
public final class AlbumFragmentListener implements ActionCallback, CollectCallback, LoadMoreRecycleView.OnLoadMoreListener {
    public final ThemeFeedFragment fragment;

    public AlbumFragmentListener(ThemeFeedFragment fragment) {
        this.fragment = fragment;
    }

    // The feed lists adult themes, so a logged-in user makes an album of object type 1.
    @Override
    public final void onResult(boolean success) {
        if (success) {
            MakeAlbumActivity.startWithObjectType(fragment.requireActivity(), 1);
        }
    }

    // The collect request waits for the login gate; ResultCallback mode 0 sends it.
    @Override
    public final void onCollect(Integer themeId, boolean collect) {
        LoginActivity.launchIfNeeded(fragment.requireActivity(), new ResultCallback(fragment, themeId, collect, 0));
    }

    // The next page; the page response advances pageNumber.
    @Override
    public final void onLoadMore() {
        fragment.loadThemes();
    }
}
