/*
 * Tests the all-orders screen against the replacement server. It checks paging five orders at a
 * time, each row's status label and where a tap on it leads, and cancelling, refunding and paying
 * an order. open signs in a fixture user and waits for a given first-page row count. row forces a
 * tall layout so that any position has a bound holder to read. Two tests change order states on
 * the server, so tearDown logs out and writes those two orders back to states 0 and 100, leaving
 * the shared server as later tests expect it.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.LoadMoreBinding;
import app.databinding.OrderItemBinding2;
import event.LoopBackEvent;
import holder.BaseViewHolder;

/** All orders, cancelled ones included, five a page, with the same row actions as Mine. */
@RunWith(RobolectricTestRunner.class)
public class AllOrdersTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @After
    public void tearDown() {
        Session.logOut();
        // Both resets run after every test, whether or not it changed these orders.
        TestServer.get().setOrderState("P20250101000001", 0);
        TestServer.get().setOrderState("P20250102000002", 100);
    }

    /**
     * rows is the expected size of the first page; the wait throws after ten seconds if it is
     * never reached.
     */
    private static AllOrdersActivity open(String mobile, int rows) {
        Session.logIn(mobile);
        AllOrdersActivity activity = Robolectric.buildActivity(AllOrdersActivity.class).setup().visible().get();
        Requests.pumpUntil(() -> activity.orderAdapter.data.size() == rows);
        return activity;
    }

    private static OrderItemBinding2 row(AllOrdersActivity activity, int position) {
        RecyclerView list = activity.binding.listView;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at 1080 by 20000 pixels gives room for every loaded row, so
        // findViewHolderForAdapterPosition finds the position after the scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The binding is reached through BaseViewHolder, and the cast assumes the row uses
        // OrderItemBinding2.
        return (OrderItemBinding2) ((BaseViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** A finger drags the list up slowly, to its end, and lets go. */
    private static void dragUp(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 400 and moves 200 px a second for twenty steps, ending at 400
        // - 20 × 200 = -3600, where it lifts; the slow steps keep any fling speed low.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000L, MotionEvent.ACTION_MOVE, 100, 400 - i * 200, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 21000L, MotionEvent.ACTION_UP, 100, -3600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String label(AllOrdersActivity activity, int position) {
        // Each call re-lays the list out first, so the label reflects the latest adapter data.
        return row(activity, position).orderStatusText.getText().toString();
    }

    @Test
    public void pagesThroughEveryOrderFiveAtATime() {
        AllOrdersActivity activity = open("13600000000", 5);
        LoadMoreBinding b = activity.binding;
        assertEquals(View.VISIBLE, b.listView.getVisibility());
        // Newest first, the refunded one included.
        assertEquals("已退款", label(activity, 0));
        // The refunded row hides its bottom actions.
        assertEquals(View.GONE, row(activity, 0).bottomLayout.getVisibility());
        assertEquals("制作中", label(activity, 1));
        assertEquals("制作中", label(activity, 3));
        assertEquals("审核中", label(activity, 4));
        // An auditing row shows its bottom layout but neither the unpaid nor the paid button
        // group.
        OrderItemBinding2 auditing = row(activity, 4);
        assertEquals(View.VISIBLE, auditing.bottomLayout.getVisibility());
        assertEquals(View.GONE, auditing.unpaidLayout.getVisibility());
        assertEquals(View.GONE, auditing.paidLayout.getVisibility());
        // A row opens its order in the make-album steps by state: refunded nowhere, auditing at
        // the upload step, in production at the waiting step.
        row(activity, 0).root.performClick();
        // Tapping a refunded row starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        auditing.root.performClick();
        // The default of 0 would fail here, so the extra must actually carry 3.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("extra_tab_index", 0));
        row(activity, 2).root.performClick();
        Intent producing = shadowOf(activity).getNextStartedActivity();
        assertEquals("P20250215000015", producing.getStringExtra("extra_order_id"));
        assertEquals(4, producing.getIntExtra("extra_tab_index", 0));

        // Scrolling to the end asks for the next page.
        b.listView.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        dragUp(b.listView);
        // Seven rows are the five of page 1 plus two from page 2; row 6 is an auditing order with
        // parent id P20250211000011.
        Requests.pumpUntil(() -> activity.orderAdapter.data.size() == 7);
        assertEquals("P20250211000011", ((OrderDetailVo) activity.orderAdapter.data.get(6)).getParentOrderId());
        assertEquals("审核中", label(activity, 6));
        assertTrue(b.listView.canLoadMore());
        // Calling the listener directly requests page 3, which adds nothing: page becomes 3,
        // load-more turns off and the list stays at seven rows.
        activity.loadMoreListener.onLoadMore();
        Requests.pumpUntil(() -> activity.page == 3);
        assertFalse(b.listView.canLoadMore());
        assertEquals(7, activity.orderAdapter.data.size());
        // The back arrow finishes the screen.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAndRefundChangeServerAndRow() {
        AllOrdersActivity activity = open("13800000000", 5);
        // For this user the newest row is already cancelled, and row 4 holds order
        // P20250101000001.
        assertEquals("已取消", label(activity, 0));
        assertEquals("P20250101000001", ((OrderDetailVo) activity.orderAdapter.data.get(4)).getParentOrderId());
        row(activity, 4).cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cancel tap opens a confirm dialog, and its confirm button sends the request; the
        // test waits for the server state first and then for the row to reload.
        activity.orderDialog.binding.confirmButton.performClick();
        Requests.pumpUntil(() -> TestServer.get().orderState("P20250101000001") == 200);
        Requests.pumpUntil(() -> "已取消".equals(label(activity, 4)));

        row(activity, 3).reminderButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder tap shows a fragment, and its cancel button asks for a refund of order
        // P20250102000002.
        assertTrue(activity.orderAdapterHolder.isAdded());
        activity.orderAdapterHolder.binding.cancelButton.performClick();
        Requests.pumpUntil(() -> TestServer.get().orderState("P20250102000002") == 201);
        Requests.pumpUntil(() -> "已退款".equals(label(activity, 3)));
        // Once the refund lands, the row reads refunded and the selection is reset to -1.
        assertEquals(-1, activity.selectedIndex);
    }

    @Test
    public void payingAnUnpaidOrderMarksItPaidAndGoesOnToTheUpload() {
        AllOrdersActivity activity = open("13800000000", 5);
        row(activity, 4).payButton.performClick();
        // albumName takes the order id once the pay flow has started, and the extra half second
        // lets remaining responses land before the success event is posted.
        Requests.pumpUntil(() -> "P20250101000001".equals(activity.albumName));
        Requests.pumpFor(500);
        // WeChat Pay reports success the way WXPayEntryActivity does.
        EventBus.getDefault().post(new LoopBackEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        // After the event, the row reads paid and MakeAlbumActivity opens on that order at tab
        // index 3.
        assertEquals("已付款", label(activity, 4));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeAlbumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P20250101000001", next.getStringExtra("extra_order_id"));
        assertEquals(3, next.getIntExtra("extra_tab_index", 0));
    }
}
