/*
 * Opens the delivery-photo screen for one order and baby as a signed-in user. It checks the photo
 * grid, the hand-off of all photo URLs to BrowseImagesActivity, copying the download link from the
 * title, and saving one browsed photo to the app's external pictures folder. open waits until the
 * adapter's photo list is set, then idles so the grid has laid out rows for the clicks. Each test
 * runs signed in through setUp.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.welnotia.ui.PhotoFragment;

/** The delivered photos of an order in a grid, browsing and saving one, and the download link. */
@RunWith(RobolectricTestRunner.class)
public class DeliveredPhotosTest {

    @Before
    public void setUp() {
        TestServer.get();
        Session.logIn("13800000000");
    }

    private static DeliveryPhotoDetailActivity open() {
        // Integer.valueOf makes Java pick putExtra(String, Serializable) over the int overload, so
        // the baby id is stored as a Serializable Integer.
        Intent intent = new Intent().putExtra("extra_order_id", "P20250104000004").putExtra("extra_baby_id", Integer.valueOf(1));
        DeliveryPhotoDetailActivity activity = Robolectric.buildActivity(DeliveryPhotoDetailActivity.class, intent).setup().get();
        // The photo list stays null until the server's response arrives.
        Requests.pumpUntil(() -> activity.photoAdapter.photos != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void gridShowsTheDeliveredPhotosAndTheTitleCopiesTheLink() {
        DeliveryPhotoDetailActivity activity = open();
        RecyclerView grid = activity.binding.listView;
        assertEquals(9, grid.getAdapter().getItemCount());
        // Nine items exist and at least one row has been laid out, so positions can be clicked.
        assertTrue(grid.getChildCount() > 0);

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseImagesActivity.class.getName(), browse.getComponent().getClassName());
        List<String> urls = browse.getStringArrayListExtra("extra_img_urls");
        assertEquals(9, urls.size());
        // Tapping position 2 passes all nine URLs and starts browsing at index 2, and the URL
        // there is that photo's original.
        assertEquals(2, browse.getIntExtra("extra_pos", -1));
        assertEquals(activity.photoAdapter.photos.get(2).getOriginal(), urls.get(2));

        activity.binding.titleView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled only after a request completes, so the test waits for it; the
        // link is the server's base URL followed by download/baby/1.txt.
        Requests.pumpUntil(() -> clipboard.hasPrimaryClip());
        assertEquals(TestServer.get().baseUrl() + "download/baby/1.txt",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("InformationDialog"));
    }

    @Test
    public void savingABrowsedPhotoWritesTheImage() {
        DeliveryPhotoDetailActivity activity = open();
        activity.binding.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        // The browse intent drives a real BrowseImagesActivity, whose first page fragment carries
        // the tag f0.
        BrowseImagesActivity browser = Robolectric.buildActivity(BrowseImagesActivity.class, browse).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoFragment page = (PhotoFragment) browser.getSupportFragmentManager().findFragmentByTag("f0");
        assertNotNull(page);

        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        page.binding.textAction.performClick();
        Requests.pumpUntil(() -> {
            // Waits until a non-empty telvorix_*.png file appears, since the image is written only
            // after it has been fetched.
            File[] saved = dir.listFiles((d, name) -> name.startsWith("telvorix_") && name.endsWith(".png"));
            return saved != null && saved.length > 0 && saved[0].length() > 0;
        });
    }
}
