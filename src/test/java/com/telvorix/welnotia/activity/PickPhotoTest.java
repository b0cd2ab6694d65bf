/*
 * Exercises PickPhotoActivity on one order held at server state 145: selecting exactly the
 * required number of finished photos, removing picks, a server refusal, and picking from the
 * detail pager. Photos are listed as theme rows of 12, each row holding its own grid, so tile maps
 * a photo index to a row and a column. A confirmed pick moves the order to 150, so tearDown puts
 * it back to 145 and the next test starts from the same state.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.ViewHelper;
import app.databinding.AImageConstraintBinding;
import app.databinding.LinearRecyclerBinding;
import app.databinding.PhotoPickBinding;
import app.welnotia.ui.PhotoPickFragment;
import welnotia.adapter.ResultPhotoViewHolder;
import welnotia.adapter.ThemeCategoryViewHolder;

/** Picking the finished photos of an order in state 145 and asking for their delivery. */
@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {
    private static final String ORDER = "P20250103000003";

    @Before
    public void setUp() {
        TestServer.get();
        Session.logIn("13800000000");
    }

    @After
    public void tearDown() {
        // Confirming moves the order to 150, and one test sets it there itself; resetting keeps
        // the other tests pickable.
        TestServer.get().setOrderState(ORDER, 145);
    }

    private static PickPhotoActivity open() {
        Intent intent = new Intent().putExtra("extra_parent_order_id", ORDER);
        PickPhotoActivity activity = Robolectric.buildActivity(PickPhotoActivity.class, intent).setup().get();
        // itemSize is the required count; the wait ends once the photos and that count have both
        // loaded.
        Requests.pumpUntil(() -> activity.photoAdapter.items != null && activity.photoAdapter.itemSize > 0);
        return activity;
    }

    /** The views of the n-th photo (12 photos a theme row), scrolling the list to its row. */
    private static AImageConstraintBinding tile(PickPhotoActivity activity, int n) {
        RecyclerView list = activity.binding.photoList;
        // The row is n / 12 and the column n % 12: photo 19 is row 1, column 7, and photo 20 is
        // row 1, column 8. Scrolling and idling bind the row before its grid is read.
        list.scrollToPosition(n / 12);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = ((LinearRecyclerBinding) ((ThemeCategoryViewHolder) list.findViewHolderForAdapterPosition(n / 12)).binding).view;
        return (AImageConstraintBinding) ((ResultPhotoViewHolder) grid.findViewHolderForAdapterPosition(n % 12)).binding;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmTurnsOnAtTheRequiredCountAndDeliversThePicks() {
        PickPhotoActivity activity = open();
        TextView confirm = activity.binding.confirmText;
        // The label reads picked/required and starts at 0/20.
        assertEquals(20, activity.photoAdapter.itemSize);
        assertEquals("确定（0/20）", confirm.getText().toString());
        assertFalse(confirm.isEnabled());

        for (int i = 0; i < 19; i++) {
            click(tile(activity, i).textView);
        }
        // One short of the count keeps confirm off.
        assertEquals("确定（19/20）", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        click(tile(activity, 19).textView);
        assertTrue(confirm.isEnabled());
        assertTrue(tile(activity, 0).textView.isSelected());
        // At 20 picks, the 21st tile is disabled.
        assertFalse("no more than the required count can be picked", tile(activity, 20).textView.isEnabled());

        click(confirm);
        // Confirming finishes with RESULT_OK, moves the order to 150, and all 20 photos are then
        // returned for the order.
        Requests.pumpUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Integer.valueOf(150), TestServer.get().orderState(ORDER));
        List<?> delivered = (List<?>) Requests.await(ViewHelper.getLoraApi().fetchOrderPhotos(ORDER));
        assertEquals(20, delivered.size());
    }

    @Test
    public void unpickingDropsBelowTheCountAndAServerRefusalKeepsTheScreen() {
        PickPhotoActivity activity = open();
        for (int i = 0; i < 20; i++) {
            click(tile(activity, i).textView);
        }
        // Removing one pick drops the count to 19, turns confirm off and re-enables the 21st tile.
        click(tile(activity, 3).textView);
        assertEquals("确定（19/20）", activity.binding.confirmText.getText().toString());
        assertFalse(activity.binding.confirmText.isEnabled());
        assertTrue(tile(activity, 20).textView.isEnabled());

        click(tile(activity, 3).textView);
        // Back at 20 picks, the server is put in state 150 so the request is refused; the screen
        // shows the server's toast and stays open.
        TestServer.get().setOrderState(ORDER, 150);
        click(activity.binding.confirmText);
        Requests.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单当前不能选片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theDetailPagePicksAndHandsThePicksBack() {
        PickPhotoActivity activity = open();
        // Tapping a photo's image opens the detail pager at that photo's index.
        click(tile(activity, 1).imageView);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickPhotoDetailActivity.class.getName(), started.getComponent().getClassName());
        PickPhotoDetailActivity detail = Robolectric.buildActivity(PickPhotoDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, detail.binding.pager.getCurrentItem());

        PhotoPickFragment page = (PhotoPickFragment) detail.getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(page);
        // btnCancel adds the shown photo to pickedPhotos and moves the pager to the next page.
        click(((PhotoPickBinding) page.binding).btnCancel);
        assertEquals(1, detail.pickedPhotos.size());
        assertEquals(2, detail.binding.pager.getCurrentItem());

        // The next page's fragment is found by tag "f" plus its item id; its download button
        // disables itself once the downloaded text appears.
        PhotoPickFragment next = (PhotoPickFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("f" + detail.pagerAdapter.getItemId(2));
        TextView original = ((PhotoPickBinding) next.binding).btnDownload;
        click(original);
        Requests.pumpUntil(() -> "已下载".contentEquals(original.getText()));
        assertFalse(original.isEnabled());

        detail.finish();
        // The detail page's result is passed to the list by hand, which then shows 1/20 with photo
        // 1 selected.
        shadowOf(activity).receiveResult(started, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定（1/20）", activity.binding.confirmText.getText().toString());
        assertTrue(tile(activity, 1).textView.isSelected());
    }
}
