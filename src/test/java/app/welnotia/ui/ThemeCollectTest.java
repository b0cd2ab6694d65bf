/*
 * Drives the heart on theme cards against the replacement server from TestServer, in three places:
 * the adult feed on Home tab 0, the baby-theme grid on Home tab 1, and a theme's detail page.
 * setUp logs out, so the first tap in a test meets the login gate, and Session.logIn then signs in
 * through real requests before the next tap. A heart's selected state changes only after the
 * server answers, so each tap is followed by Requests.pumpUntil on the view. The first test also
 * rereads the server's page to confirm the change was stored.
 */
package app.welnotia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.ThemeDetailActivity;
import com.telvorix.welnotia.retrofit.request.PageSizeRequest;
import com.telvorix.welnotia.retrofit.response.PageThemeResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.AppHelper;

/** The heart on a theme card collects and uncollects the theme, behind the login gate. */
@RunWith(RobolectricTestRunner.class)
public class ThemeCollectTest {

    @Before
    public void setUp() {
        // The server must exist before any screen is built, so the app's base URL already points
        // at it when the first request goes out.
        TestServer.get();
        // Clears any token and cached user left by an earlier test, so a first tap always meets
        // the login gate.
        Session.logOut();
    }

    /**
     * Idles the main looper first so pending adapter updates have bound the holder;
     * findViewHolderForAdapterPosition returns null for an unbound position, which would show up
     * here as a NullPointerException.
     */
    private static View heart(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.addIcon);
    }

    /** Whether the server holds the first adult theme as collected by the signed-in user. */
    private static boolean firstAdultThemeCollected() {
        // Asks the server directly for page 0 of size 10, so the check reads stored state rather
        // than the heart's look; if the call fails, Requests.await returns an ApiException and
        // this cast throws.
        PageThemeResponse page = (PageThemeResponse) Requests.await(
                AppHelper.getApi().pageAdultTheme(new PageSizeRequest(0, 10)));
        return page.getDataList().get(0).isCollect();
    }

    @Test
    public void heartNeedsLoginThenCollectsAndASecondTapUncollects() {
        ThemeFeedFragment feed = ThemeFeedTest.openFeed();
        RecyclerView list = feed.binding.themeListView;
        // Logged out, the tap starts only LoginActivity; getNextStartedActivity also consumes that
        // intent.
        heart(list, 0).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(feed.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // Signs in without going through LoginActivity, so the feed stays open and the next tap
        // runs under the new session.
        Session.logIn("13900000000");
        // Pins the starting state: if the first theme were already collected, the assertTrue below
        // would not show that this tap collected it.
        assertFalse(firstAdultThemeCollected());
        heart(list, 0).performClick();
        Requests.pumpUntil(() -> heart(list, 0).isSelected());
        assertTrue(firstAdultThemeCollected());

        // A second tap on the now-selected heart uncollects, verified with the same
        // wait-then-reread pattern.
        heart(list, 0).performClick();
        Requests.pumpUntil(() -> !heart(list, 0).isSelected());
        assertFalse(firstAdultThemeCollected());
    }

    /** Signs in the unverified user and opens Home tab 1 with its first page of baby themes. */
    private static ThemeFilterFragment openBabyThemes() {
        Session.logIn("13900000000");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Tapping iv_login moves Home to the tab whose fragment carries the tag f1.
        home.findViewById(R.id.iv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ThemeFilterFragment filter = (ThemeFilterFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        // pageNumber reaching 1 marks the first page as loaded.
        Requests.pumpUntil(() -> filter.pageNumber == 1);
        return filter;
    }

    @Test
    public void babyThemeHeartFollowsTheServerAnswer() {
        ThemeFilterFragment filter = openBabyThemes();
        RecyclerView grid = filter.binding.photoGrid;

        heart(grid, 0).performClick();
        Requests.pumpUntil(() -> heart(grid, 0).isSelected());
        // Here the adapter's item model is read instead of the server, showing that isCollect
        // follows the server's answer along with the heart.
        assertTrue(filter.photoGridAdapter.themes.get(0).isCollect());
        heart(grid, 0).performClick();
        Requests.pumpUntil(() -> !heart(grid, 0).isSelected());
        assertFalse(filter.photoGridAdapter.themes.get(0).isCollect());
    }

    /** The heart on a theme's detail page reaches the grid it was opened from only through events 5 and 6. */
    @Test
    public void detailHeartShowsOnTheGrid() {
        ThemeFilterFragment filter = openBabyThemes();
        RecyclerView grid = filter.binding.photoGrid;
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the card, not its heart, starts the detail screen; its intent is then used to
        // build that screen for real.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(filter.requireActivity()).getNextStartedActivity();
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();

        detail.binding.imgMarkTheme.performClick();
        // The wait is on the grid's heart, not the detail's, so it passes only once the change
        // reaches the other activity.
        Requests.pumpUntil(() -> heart(grid, 0).isSelected());
        detail.binding.imgMarkTheme.performClick();
        Requests.pumpUntil(() -> !heart(grid, 0).isSelected());
    }
}
