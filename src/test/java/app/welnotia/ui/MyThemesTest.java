/*
 * Robolectric tests for the two pages under the Mine tab: the user's albums and the collected
 * themes. setUp logs in, builds HomeActivity and opens the tab. page then finds each page fragment
 * by type among the activity's fragments. Tests wait on the adapters' lists through
 * Requests.pumpUntil and then check visibility, titles and empty texts. The collect helper calls
 * the collection API directly, so changes made elsewhere show up on the page. Logout through
 * LogoutCallback and login through LoopBackEvent(3) check that both pages clear and reload.
 */
package app.welnotia.ui;

import static org.junit.Assert.assertEquals;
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
import com.telvorix.welnotia.activity.ThemeDetailActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.retrofit.request.VoidRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.AppUtils2;
import app.api.CommonUtils2;
import app.api.LogoutCallback;
import network.RequestManager;
import network.ResultCallback;

/** My albums and my collections, the two pages under the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MyThemesTest {
    private HomeActivity home;
    private MineFragment mine;

    @Before
    public void setUp() {
        TestServer.get();
        // Logs in before the activity is built, so both pages' first loads run with the account.
        Session.logIn("13800000000");
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        idle();
        home.findViewById(R.id.tab3).performClick();
        idle();
        // Kept so tests can click the tab strip's second tab on the fragment's binding.
        mine = (MineFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
    }

    @After
    public void tearDown() {
        Session.logOut();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mine's pager keeps its pages in the activity's fragment manager, beside Home's. */
    private <T> T page(Class<T> type) {
        // Returns the first fragment of the type in the manager's list order. If more than one
        // matches, the later ones are never seen.
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test with the missing type's name instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View itemView(RecyclerView list, int position) {
        // Exact specs give the rows a width, and the 20000-pixel height lays out enough of them
        // that the holder at the given position is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void collect(int themeId, boolean collect) {
        // A one-element array lets the anonymous callback hand its result out. Only onSuccess
        // writes it, so a failed request leaves it null and the wait below never meets its
        // condition.
        Object[] done = {null};
        ResultCallback cb = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                done[0] = result;
            }
        };
        if (collect) {
            // With collect true this sends requestTargetCancel, and otherwise requestTargetAction.
            // The collections test expects the true branch to add theme 7.
            CommonUtils2.requestTargetCancel(String.valueOf(themeId), "test", cb);
        } else {
            CommonUtils2.requestTargetAction(String.valueOf(themeId), "test", cb);
        }
        Requests.pumpUntil(() -> done[0] != null);
    }

    @Test
    public void myAlbumsListsTheUsersThemesAndOpensOneInPersonalMode() {
        MyAlbumsFragment albums = page(MyAlbumsFragment.class);
        // Waits for at least two albums, so both row checks and the click below have a row 0 to
        // use.
        Requests.pumpUntil(() -> albums.adapter.items.size() >= 2);
        assertEquals(View.VISIBLE, albums.binding.rvTheme.getVisibility());
        // With items present, the list is shown and the empty-state scroll view is hidden.
        assertEquals(View.GONE, albums.binding.scroll.getVisibility());
        assertEquals(albums.adapter.items.get(0).getTitle(),
                ((android.widget.TextView) itemView(albums.binding.rvTheme, 0).findViewById(R.id.title)).getText().toString());

        itemView(albums.binding.rvTheme, 0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The album list opens the detail screen with the personal flag set.
        assertTrue(intent.getBooleanExtra("extra_is_personal", false));
        // Builds the detail screen from the very intent that was captured, so it sees the same
        // extras.
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        Requests.pumpUntil(() -> detail.albums != null);
        // In personal mode the detail screen loads a single album, and its pager shows just that
        // one page.
        assertEquals(1, detail.albums.size());
        assertEquals(1, detail.binding.pager.getAdapter().getItemCount());
        assertEquals(albums.adapter.items.get(0).getTitle(), detail.binding.tvName.getText().toString());
    }

    @Test
    public void collectionsFollowCollectAndUncollect() {
        mine.binding.secondTabLayout.performClick();
        idle();
        // The second tab is marked selected once the click has been handled.
        assertTrue(mine.binding.secondTabLayout.isSelected());
        ThemeListFragment collections = page(ThemeListFragment.class);
        // The demo user's seeded collections, newest first.
        Requests.pumpUntil(() -> !collections.themesAdapter.themes.isEmpty());
        int collected = collections.themesAdapter.themes.size();
        // Among the seeded collections, theme 13 comes first.
        assertEquals(13, (int) ((WelnoTiaThemeDisplayVo) collections.themesAdapter.themes.get(0)).getId());

        // Collecting a theme elsewhere (the feed) reloads the page.
        collect(7, true);
        // The page reloads on its own after the external change, and theme 7 goes to the top
        // because it is the newest.
        Requests.pumpUntil(() -> collections.themesAdapter.themes.size() == collected + 1);
        assertEquals(7, (int) ((WelnoTiaThemeDisplayVo) collections.themesAdapter.themes.get(0)).getId());

        // The heart on a row uncollects it on the server and drops the row.
        itemView(collections.binding.rvTheme, 0).findViewById(R.id.addIcon).performClick();
        Requests.pumpUntil(() -> collections.themesAdapter.themes.size() == collected);
        // Only theme 7 is removed, and the seeded theme 13 is back on top.
        assertEquals(13, (int) ((WelnoTiaThemeDisplayVo) collections.themesAdapter.themes.get(0)).getId());
    }

    @Test
    public void logoutClearsBothPagesAndLoginReloadsThem() {
        MyAlbumsFragment albums = page(MyAlbumsFragment.class);
        Requests.pumpUntil(() -> albums.adapter.items.size() >= 2);
        mine.binding.secondTabLayout.performClick();
        idle();
        ThemeListFragment collections = page(ThemeListFragment.class);
        Requests.pumpUntil(() -> !collections.themesAdapter.themes.isEmpty());

        RequestManager.getInstance().enqueue(AppUtils2.getAuthApi().logout(new VoidRequest()), new LogoutCallback(), "test");
        // Waits until both lists are empty, since each page clears on its own after logout.
        Requests.pumpUntil(() -> albums.adapter.items.isEmpty() && collections.themesAdapter.themes.isEmpty());
        assertEquals(View.VISIBLE, albums.binding.scroll.getVisibility());
        // Each page shows its own empty text: the albums page one message and the collections page
        // another, which asks the user to log in.
        assertEquals("暂无主题", albums.binding.tvEmpty.getText().toString());
        assertEquals(View.VISIBLE, collections.binding.scroll.getVisibility());
        assertEquals("登录后查看收藏", collections.binding.tvEmpty.getText().toString());

        // What the login screen does on success.
        Session.logIn("13800000000");
        // Sends the same reload event as the Mine test, and both pages fetch again.
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.LoopBackEvent(3));
        Requests.pumpUntil(() -> albums.adapter.items.size() >= 2 && !collections.themesAdapter.themes.isEmpty());
        // After the reload, the collections list is shown again in place of the empty view.
        assertEquals(View.VISIBLE, collections.binding.rvTheme.getVisibility());
    }
}
