/*
 * Supplies the pages for a ViewPager2, with kind choosing one of two fixed page sets. Kind 0 gives
 * three pages (theme feed, theme filter, mine), and any other value gives two (my albums, theme
 * list). getItemCount and createFragment must agree on the count, since the pager asks only for
 * positions below it.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.welnotia.ui.MineFragment;
import app.welnotia.ui.ThemeFilterFragment;
import app.welnotia.ui.ThemeListFragment;
import app.welnotia.ui.MyAlbumsFragment;
import app.welnotia.ui.ThemeFeedFragment;

public final class ThemeFragmentAdapter extends FragmentStateAdapter {
    public final int kind;

    public ThemeFragmentAdapter(FragmentActivity fragmentActivity, int i) {
        super(fragmentActivity);
        this.kind = i;
    }

    @Override
    public Fragment createFragment(int i) {
        switch (this.kind) {
            case 0:
                if (i == 0) {
                    return new ThemeFeedFragment();
                }
                if (i == 1) {
                    return new ThemeFilterFragment();
                }
                // Reached for position 2; any larger position would also get a MineFragment.
                return new MineFragment();
            default:
                if (i == 0) {
                    return new MyAlbumsFragment();
                }
                // Position 1 of the two-page set.
                return new ThemeListFragment();
        }
    }


    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                return 3;
            default:
                return 2;
        }
    }
}
