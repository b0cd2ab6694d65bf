/*
 * Checks the adult-theme feed on Home tab 0. The first page holds ten themes and a scroll to the
 * end appends the next page. The banner make button passes through the login gate, and the top-bar
 * button sends one mini-program request to WeChat. openFeed is public and static so
 * ThemeCollectTest can reuse it. WeChatProvider records each query made under the WeChat SDK's
 * provider authority, so the outgoing request can be read back as a string.
 */
package app.welnotia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The theme feed on Home tab 0. */
@RunWith(RobolectricTestRunner.class)
public class ThemeFeedTest {

    @Before
    public void setUp() {
        TestServer.get();
        // Starts each test logged out, so the gate check in makeButtonGoesThroughTheLoginGate is
        // not affected by an earlier sign-in.
        Session.logOut();
    }

    public static ThemeFeedFragment openFeed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // f0 is the tag of the first tab's fragment; the wait that follows throws an
        // AssertionError if no theme arrives within ten seconds.
        ThemeFeedFragment feed = (ThemeFeedFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        Requests.pumpUntil(() -> !feed.themeAdapter.themes.isEmpty());
        return feed;
    }

    @Test
    public void listsAdultThemesAndLoadsTheNextPageAtTheEnd() {
        ThemeFeedFragment feed = openFeed();
        // Ten themes make up the first page, and the first title comes from the server's fixture
        // data.
        assertEquals(10, feed.themeAdapter.themes.size());
        assertEquals("都市街拍", feed.themeAdapter.themes.get(0).getTitle());
        RecyclerView list = feed.binding.themeListView;
        shadowOf(Looper.getMainLooper()).idle();
        // the first card is on screen, not pushed below the header
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getGlobalVisibleRect(new Rect()));

        // the user flings to the end of the grid; the next page is appended
        list.scrollToPosition(feed.themeAdapter.getItemCount() - 1);
        // After the jump to the last row, a one-pixel smooth scroll and a second of looper time
        // let the list run an actual scroll at its end, so its load-more logic reacts.
        list.smoothScrollBy(0, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Fourteen themes are the ten of page 1 plus four more from page 2, so pageNumber then
        // reads 2.
        Requests.pumpUntil(() -> feed.themeAdapter.themes.size() == 14);
        assertEquals(2, feed.pageNumber);
    }

    @Test
    public void makeButtonGoesThroughTheLoginGate() {
        ThemeFeedFragment feed = openFeed();
        feed.binding.bannerText.performClick();
        Intent next = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // After sign-in the same tap opens MakeAlbumActivity with extra_object_type 1, while the
        // make button on tab 1 passes 0, so the value tells the two entry points apart.
        Session.logIn("13800000000");
        feed.binding.bannerText.performClick();
        next = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(MakeAlbumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getSerializableExtra("extra_object_type"));
    }

    /** "Make the same style" asks WeChat to open the promotion mini program. */
    @Test
    public void makeSameStyleOpensTheMiniProgram() {
        // Registers the recording provider under the authority the SDK queries, so the click's
        // query is captured.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        ThemeFeedFragment feed = openFeed();
        // The list is static, so it is cleared here; the single entry asserted below then belongs
        // to this click.
        WeChatProvider.requests.clear();
        feed.binding.topBarText.performClick();
        assertEquals(1, WeChatProvider.requests.size());
        // The recorded string begins with the URI, so only its end, built from the selection
        // arguments, is compared.
        assertTrue(WeChatProvider.requests.get(0).endsWith("launchWXMiniprogram [YOUR_WECHAT_APP_ID, YOUR_MINI_PROGRAM_ID, page_promotion/index, 0, ]"));
    }

    /** Stands in for the WeChat app's provider, which the SDK asks to open a mini program; it records each request. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static, so the test can read what the provider instance created by Robolectric recorded.
         */
        static final List<String> requests = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Records the URI and selection arguments of each query and returns no cursor.
            requests.add(uri + " " + Arrays.toString(args));
            return null;
        }

        /**
         * The remaining operations record nothing and return empty values.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
