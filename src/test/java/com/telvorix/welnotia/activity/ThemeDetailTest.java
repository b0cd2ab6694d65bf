/*
 * Tests theme detail screens against TestServer, with each test starting logged out. openDetail
 * fetches the first page of adult themes from the API, passes one theme as a serialized extra to a
 * visible ThemeDetailActivity, and pumps until AlbumPreviewFragment's pager has an adapter. find
 * looks up fragments by type in the activity's own fragment manager. The main test follows a feed
 * card into the detail, then a photo page into BrowseImagesActivity, and saves the photo, waiting
 * on media-scanner broadcasts before counting MediaStore rows. The other tests check that a
 * verified user sees every photo and that the heart toggles collection on the server.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.retrofit.request.PageSizeRequest;
import com.telvorix.welnotia.retrofit.response.PageThemeResponse;

import java.util.ConcurrentModificationException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.AppHelper;
import app.welnotia.ui.AlbumPreviewFragment;
import app.welnotia.ui.PhotoFragment;
import app.welnotia.ui.PhotoPageFragment;
import app.welnotia.ui.ThemeFeedTest;
import app.welnotia.ui.ThemeFeedFragment;

/**
 * Theme detail, album preview (content gate), full-screen photo and saving it. Native graphics,
 * so the saved photo decodes as MediaStore reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailTest {

    @Before
    public void setUp() {
        TestServer.get();
        Session.logOut();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Opens the detail of an adult theme of the first page the way its card does. */
    private static ThemeDetailActivity openDetail(int index) {
        // Page 0 of size 10 is requested, so index must be below the number of themes the server
        // returns.
        PageThemeResponse page = (PageThemeResponse) Requests.await(
                AppHelper.getApi().pageAdultTheme(new PageSizeRequest(0, 10)));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("extra_theme", page.getDataList().get(index));
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtras(extras))
                .setup().visible().get();
        // The album loads asynchronously, so the pager adapter appears only after the responses
        // arrive.
        Requests.pumpUntil(() -> find(detail, AlbumPreviewFragment.class) != null
                && find(detail, AlbumPreviewFragment.class).binding.viewPager.getAdapter() != null);
        return detail;
    }

    @Test
    public void cardOpensDetailAlbumShowsThreePhotosAndAPhotoOpensFullScreenAndSaves() {
        ThemeFeedFragment feed = ThemeFeedTest.openFeed();
        shadowOf(Looper.getMainLooper()).idle();
        feed.binding.themeListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Logging in after the card's intent is captured but before the detail is built makes the
        // detail load as this user.
        Session.logIn("13900000000");   // not verified
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().visible().get();
        assertEquals("都市街拍", detail.binding.tvName.getText().toString());
        Requests.pumpUntil(() -> find(detail, AlbumPreviewFragment.class) != null
                && find(detail, AlbumPreviewFragment.class).binding.viewPager.getAdapter() != null);
        AlbumPreviewFragment preview = find(detail, AlbumPreviewFragment.class);
        // The unverified user gets 5 thumbnails but only 3 pager pages, which is the content gate
        // that verifiedUserSeesEveryPhoto contrasts.
        assertEquals(5, preview.thumbnailAdapter.getItemCount());
        assertEquals(3, preview.binding.viewPager.getAdapter().getItemCount());

        Requests.pumpUntil(() -> find(detail, PhotoPageFragment.class) != null
                && find(detail, PhotoPageFragment.class).binding.imageView.getDrawable() != null);
        PhotoPageFragment page = find(detail, PhotoPageFragment.class);
        // The counter still shows the total of 5 even though only 3 pages are shown.
        assertEquals("1/5", page.binding.textView.getText().toString());
        page.binding.imageView.performClick();
        Intent browse = shadowOf(detail).getNextStartedActivity();
        assertEquals(BrowseImagesActivity.class.getName(), browse.getComponent().getClassName());

        BrowseImagesActivity browser = Robolectric.buildActivity(BrowseImagesActivity.class, browse).setup().visible().get();
        Requests.pumpUntil(() -> find(browser, PhotoFragment.class) != null);
        PhotoFragment photo = find(browser, PhotoFragment.class);
        // isShown also requires every ancestor to be visible, not just the view itself.
        assertTrue(photo.binding.textAction.isShown());
        photo.binding.textAction.performClick();
        // the file is announced to the media scanner once written and once more as the save's last step
        Requests.pumpUntil(() -> scanBroadcasts() == 2);
        // After both scans exactly one image row exists in MediaStore.
        try (Cursor saved = browser.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
    }

    /** Media-scanner broadcasts so far; -1 while the save's thread is adding one as they are counted. */
    private static long scanBroadcasts() {
        try {
            // The save thread can add a broadcast while the list is streamed. The -1 returned then
            // never equals 2, so pumpUntil simply checks again.
            return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count();
        } catch (ConcurrentModificationException e) {
            return -1;
        }
    }

    @Test
    public void verifiedUserSeesEveryPhoto() {
        Session.logIn("13800000000");
        AlbumPreviewFragment preview = find(openDetail(0), AlbumPreviewFragment.class);
        assertEquals(5, preview.binding.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void detailHeartTreatsAlreadyCollectedAsCollectedAndTogglesOnTheServer() {
        // theme 13 is collected by the demo user on the server; the screen got it as not collected
        ThemeDetailActivity detail = openDetail(2);
        // Index 2 of the first page is theme 13.
        assertEquals(13, (int) detail.theme.getId());
        Session.logIn("13800000000");
        detail.binding.imgMarkTheme.performClick();
        // The first click on a theme the server already counts as collected ends up selected and
        // marks the theme collected.
        Requests.pumpUntil(() -> detail.binding.imgMarkTheme.isSelected());
        assertTrue(detail.theme.isCollect());

        detail.binding.imgMarkTheme.performClick();
        Requests.pumpUntil(() -> !detail.binding.imgMarkTheme.isSelected());
        // The server's list is read again to confirm the second click removed the collection
        // there, not just on screen.
        PageThemeResponse page = (PageThemeResponse) Requests.await(
                AppHelper.getApi().pageAdultTheme(new PageSizeRequest(0, 10)));
        assertFalse(page.getDataList().get(2).isCollect());

        detail.binding.imgMarkTheme.performClick();   // and back, as the seed has it
        Requests.pumpUntil(() -> detail.binding.imgMarkTheme.isSelected());
    }
}
