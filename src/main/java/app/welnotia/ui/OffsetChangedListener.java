/*
 * Reacts to app bar scrolling by switching a fragment's header between an expanded look and a
 * collapsed look. The app bar reports 0 when fully expanded and negative offsets as it scrolls up,
 * so the absolute offset is compared with the total scroll range. For the two theme fragments,
 * each state change first records the look on the HomeActivity host and calls setLightStatusBar,
 * then swaps the back-button icon, status bar colour, toolbar background and shadow visibility.
 * The MineFragment branch only turns pull-to-refresh on or off.
 */
package app.welnotia.ui;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.telvorix.welnotia.activity.HomeActivity;

import androidx.core.content.ContextCompat;
import base.BaseFragment;
import ui.HomeListener;

/**
 * One listener for three fragments, chosen by mode: 0 expects ThemeFeedFragment, 1 expects
 * ThemeFilterFragment, any other value expects MineFragment. A target of another type fails the
 * cast with ClassCastException.
 */
public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Fixed at construction and read on every offset change.
     */
    public final int mode;
    public final BaseFragment target;

    @Override // AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        BaseFragment baseFragment = this.target;
        switch (this.mode) {
            case 0:
                ThemeFeedFragment themeFeedFragment = (ThemeFeedFragment) baseFragment;
                // App bar fully collapsed: light status bar and solid toolbar.
                if (Math.abs(offset) >= themeFeedFragment.binding.appBarLayout.getTotalScrollRange()) {
                    // The host must be HomeActivity. With no host, the status bar is left
                    // unchanged but the toolbar still changes.
                    HomeListener homeHostCallback = themeFeedFragment.hostCallback;
                    if (homeHostCallback != null) {
                        HomeActivity homeActivity = (HomeActivity) homeHostCallback;
                        // The per-tab flag and the shared flag are both set before setLightStatusBar
                        // is called.
                        homeActivity.tab0LightStatus = true;
                        homeActivity.lightStatusBar = true;
                        homeActivity.setLightStatusBar(true);
                    }
                    // These setters run again on every offset event, so they are applied
                    // repeatedly while the bar stays collapsed.
                    themeFeedFragment.binding.backButton.setImageResource(2131231091);
                    themeFeedFragment.binding.statusBarView.setBackgroundColor(ContextCompat.getColor(themeFeedFragment.getActivity(), 2131099672));
                    themeFeedFragment.binding.toolbarContainer.setBackgroundResource(2131099672);
                    themeFeedFragment.binding.shadowView.setVisibility(View.VISIBLE);
                    return;
                }
                // Any offset short of the full range, including a partly collapsed bar, restores
                // the expanded look and clears both flags.
                HomeListener homeHostCallback2 = themeFeedFragment.hostCallback;
                if (homeHostCallback2 != null) {
                    HomeActivity homeActivity2 = (HomeActivity) homeHostCallback2;
                    homeActivity2.tab0LightStatus = false;
                    homeActivity2.lightStatusBar = false;
                    homeActivity2.setLightStatusBar(false);
                }
                themeFeedFragment.binding.backButton.setImageResource(2131231092);
                themeFeedFragment.binding.statusBarView.setBackgroundColor(ContextCompat.getColor(themeFeedFragment.getActivity(), 2131100443));
                themeFeedFragment.binding.toolbarContainer.setBackgroundResource(2131231136);
                themeFeedFragment.binding.shadowView.setVisibility(View.GONE);
                return;
            case 1:
                ThemeFilterFragment themeFilterFragment = (ThemeFilterFragment) baseFragment;
                int initialPage = ThemeFilterFragment.initialPage;
                // App bar fully collapsed: light status bar and solid toolbar.
                if (Math.abs(offset) >= themeFilterFragment.binding.appBarLayout.getTotalScrollRange()) {
                    HomeListener homeListener = themeFilterFragment.homeListener;
                    if (homeListener != null) {
                        HomeActivity homeActivity3 = (HomeActivity) homeListener;
                        // tab1LightStatus is this fragment's own flag, separate from the
                        // tab0LightStatus set by the feed branch.
                        homeActivity3.tab1LightStatus = true;
                        homeActivity3.lightStatusBar = true;
                        homeActivity3.setLightStatusBar(true);
                    }
                    themeFilterFragment.binding.backButton.setImageResource(2131231093);
                    themeFilterFragment.binding.statusBarView.setBackgroundColor(ContextCompat.getColor(themeFilterFragment.getActivity(), 2131099672));
                    themeFilterFragment.binding.toolbarContainer.setBackgroundResource(2131099672);
                    themeFilterFragment.binding.shadowView.setVisibility(View.VISIBLE);
                    return;
                }
                HomeListener homeListener2 = themeFilterFragment.homeListener;
                if (homeListener2 != null) {
                    HomeActivity homeActivity4 = (HomeActivity) homeListener2;
                    homeActivity4.tab1LightStatus = false;
                    homeActivity4.lightStatusBar = false;
                    homeActivity4.setLightStatusBar(false);
                }
                // The back-button icons differ from the feed branch, while the colours and
                // backgrounds are the same.
                themeFilterFragment.binding.backButton.setImageResource(2131231094);
                themeFilterFragment.binding.statusBarView.setBackgroundColor(ContextCompat.getColor(themeFilterFragment.getActivity(), 2131100443));
                themeFilterFragment.binding.toolbarContainer.setBackgroundResource(2131231136);
                themeFilterFragment.binding.shadowView.setVisibility(View.GONE);
                return;
            default:
                // Pull-to-refresh is enabled only while the offset is exactly 0. Any scroll away
                // from that disables it.

                MineFragment mineClass = (MineFragment) baseFragment;
                // Example: offset 0 enables refresh, while offset -1 disables it, so a pull while
                // the header is partly scrolled does not start a refresh.
                mineClass.binding.refreshLayout.setEnabled(offset == 0);
                return;
        }
    }

    /**
     * The target's type is not checked here; a mismatch fails only when the first offset event
     * arrives.
     */
    public OffsetChangedListener(BaseFragment baseFragment, int mode) {
        this.mode = mode;
        this.target = baseFragment;
    }
}
