/*
 * Robolectric tests that drive HomeActivity's Mine tab against the shared TestServer and check the
 * profile header, the paged order list and the action on each order row. Each test either logs in
 * through Session or stays logged out, opens the tab with openMine, and then alternates clicks
 * with Requests.pumpUntil or pumpFor so that request callbacks land before the asserts run.
 * Session and the TestServer singleton carry state from one test to the next. setUp and tearDown
 * log out and put back the two order states that the cancel and refund tests change. The row
 * helper forces a layout so that each order row's binding exists.
 */
package app.welnotia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.telvorix.welnotia.activity.AllOrdersActivity;
import com.telvorix.welnotia.activity.DeliveryPhotoDetailActivity;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.activity.PickPhotoActivity;
import com.telvorix.welnotia.activity.SettingActivity;
import com.telvorix.welnotia.activity.ShareAlbumActivity;
import com.telvorix.welnotia.activity.VoucherActivity;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.retrofit.request.VoidRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.AppUtils2;
import app.api.LogoutCallback;
import app.databinding.OrderItemBinding2;
import app.databinding.OrderListBinding;
import app.ui.ActionFragment;
import app.ui.OptionPickerFragment;
import event.LoopBackEvent;
import holder.BaseViewHolder;
import network.RequestManager;

/** The Mine tab: profile, the newest orders and their actions. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set by openMine. Tests read the intents it started through shadowOf(home), so each test must
     * open the tab before calling getNextStartedActivity.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // Called only for its side effect, so the shared server is in place before the activity
        // sends any request. The returned server is not used here.
        TestServer.get();
        // Every test starts logged out, and the tests that need an account call Session.logIn
        // themselves before opening the tab.
        Session.logOut();
    }

    @After
    public void tearDown() {
        Session.logOut();
        // Puts back the starting states that the asserts depend on: 0 for the order that is
        // cancelled and refused, and 100 for the order that is refunded.
        TestServer.get().setOrderState("P20250101000001", 0);
        TestServer.get().setOrderState("P20250102000002", 100);
    }

    private MineFragment openMine() {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so that clicks and layout work on its views.
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Drains fragment transactions and posted work from the activity's start before the tab is
        // clicked.
        idle();
        home.findViewById(R.id.tab3).performClick();
        idle();
        // If nothing is registered under this tag, the cast yields null and the first use of the
        // result throws.
        return (MineFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
    }

    private static void idle() {
        // Runs every task already due on the paused main looper. Work that is delayed or waiting
        // on a response needs Requests.pumpFor or pumpUntil instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static OrderItemBinding2 row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs, and the 20000-pixel-tall layout lets every row
        // lay out. Without it, findViewHolderForAdapterPosition returns null and the cast throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return (OrderItemBinding2) ((BaseViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static String orderId(MineFragment mine, int position) {
        // Reads the adapter's data rather than the views, so order checks do not depend on layout.
        // The cast assumes that every entry is an OrderDetailVo.
        return ((OrderDetailVo) mine.orderAdapter.data.get(position)).getParentOrderId();
    }

    private MineFragment openMineWithFourOrders() {
        Session.logIn("13800000000");
        MineFragment mine = openMine();
        // Waits for the first page of three before tapping "more". Otherwise the tap could race
        // the initial load.
        Requests.pumpUntil(() -> mine.orderAdapter.data.size() == 3);
        mine.binding.entryText.performClick();
        // Leaves four rows: the first three plus the unpaid order at index 3, which the cancel,
        // refund and pay tests address by position.
        Requests.pumpUntil(() -> mine.orderAdapter.data.size() == 4);
        return mine;
    }

    @Test
    public void loggedInShowsProfileAndTheNewestOrdersWithEachStatesActions() {
        Session.logIn("13800000000");
        MineFragment mine = openMine();
        Requests.pumpUntil(() -> mine.orderAdapter.data.size() == 3);
        OrderListBinding b = mine.binding;
        // The nickname and the verified badge come from the demo account's profile on the
        // TestServer.
        assertEquals("演示用户", b.nicknameView.getText().toString());
        assertEquals(View.GONE, b.loginView.getVisibility());
        assertEquals(View.VISIBLE, b.verifiedView.getVisibility());
        assertEquals(View.GONE, b.unverifiedView.getVisibility());
        assertEquals(View.VISIBLE, b.orderContentLayout.getVisibility());
        assertEquals(View.VISIBLE, b.entryText.getVisibility());
        // Newest first, the cancelled order left out.
        assertEquals("P20250104000004", orderId(mine, 0));
        assertEquals("P20250103000003", orderId(mine, 1));
        assertEquals("P20250102000002", orderId(mine, 2));
        // Rows follow the adapter order checked above, so position 0 is the newest order and
        // position 2 is the paid one.
        OrderItemBinding2 finished = row(b.orderListView, 0);
        assertEquals("已完成", finished.orderStatusText.getText().toString());
        assertEquals(View.VISIBLE, finished.finishedLayout.getVisibility());
        assertEquals(View.GONE, finished.paidLayout.getVisibility());
        OrderItemBinding2 picking = row(b.orderListView, 1);
        assertEquals("待选片", picking.orderStatusText.getText().toString());
        assertEquals(View.GONE, picking.finishedLayout.getVisibility());
        OrderItemBinding2 paid = row(b.orderListView, 2);
        assertEquals("已付款", paid.orderStatusText.getText().toString());
        assertEquals(View.VISIBLE, paid.paidLayout.getVisibility());
        assertEquals("申请退款", paid.reminderButton.getText().toString());
        assertEquals(View.GONE, paid.unpaidLayout.getVisibility());

        // "More" asks for the next three: only the unpaid order is left, however often it is tapped.
        b.entryText.performClick();
        // A second tap while the first request may still be in flight. The count staying at four
        // after the extra pump shows that no page was appended twice.
        b.entryText.performClick();
        Requests.pumpUntil(() -> mine.orderAdapter.data.size() == 4);
        Requests.pumpFor(300);
        assertEquals(4, mine.orderAdapter.data.size());
        OrderItemBinding2 unpaid = row(b.orderListView, 3);
        assertEquals("待付款", unpaid.orderStatusText.getText().toString());
        assertEquals(View.VISIBLE, unpaid.unpaidLayout.getVisibility());
        // Once the remaining orders run out, the entry is hidden.
        assertEquals(View.GONE, b.entryText.getVisibility());

        // Pulling down starts over from the first three.
        b.refreshLayout.setRefreshing(true);
        mine.refreshListener.onRefresh();
        Requests.pumpUntil(() -> !b.refreshLayout.isRefreshing());
        // The refresh replaces the list instead of appending to it, and "more" is offered again.
        assertEquals(3, mine.orderAdapter.data.size());
        assertEquals(View.VISIBLE, b.entryText.getVisibility());
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirst() {
        MineFragment mine = openMineWithFourOrders();
        // Row 3 is the unpaid order whose server state tearDown resets to 0.
        row(mine.binding.orderListView, 3).cancelButton.performClick();
        idle();
        // The confirmation lives in the fragment's child manager under this tag, not in the
        // activity's manager.
        ActionFragment confirm = (ActionFragment) mine.getChildFragmentManager().findFragmentByTag("CancelOrderConfirmDialog");
        assertNotNull(confirm);
        // Declining sends nothing.
        confirm.binding.cancelButton.performClick();
        Requests.pumpFor(300);
        assertEquals(0, (int) TestServer.get().orderState("P20250101000001"));

        row(mine.binding.orderListView, 3).cancelButton.performClick();
        idle();
        confirm.binding.confirmButton.performClick();
        // Waits for the row's own state to change, then checks that the server recorded the same
        // value.
        Requests.pumpUntil(() -> ((OrderDetailVo) mine.orderAdapter.data.get(3)).getState() == 200);
        assertEquals(200, (int) TestServer.get().orderState("P20250101000001"));
        OrderItemBinding2 cancelled = row(mine.binding.orderListView, 3);
        assertEquals("已取消", cancelled.orderStatusText.getText().toString());
        // A cancelled row hides its whole bottom bar of actions.
        assertEquals(View.GONE, cancelled.bottomLayout.getVisibility());
    }

    @Test
    public void refundingAPaidOrderNeedsAReason() {
        MineFragment mine = openMineWithFourOrders();
        row(mine.binding.orderListView, 2).reminderButton.performClick();
        idle();
        // Tapping reminderButton on the paid row opens the reason picker in the child fragment
        // manager.
        OptionPickerFragment picker = (OptionPickerFragment) mine.getChildFragmentManager().findFragmentByTag("RefundReasonDialog");
        assertNotNull(picker);
        // Cancelling the picker sends no refund.
        picker.binding.confirmButton.performClick();
        Requests.pumpFor(300);
        // The order keeps state 100, the value that tearDown restores.
        assertEquals(100, (int) TestServer.get().orderState("P20250102000002"));

        row(mine.binding.orderListView, 2).reminderButton.performClick();
        idle();
        RecyclerView reasons = picker.binding.optionList;
        // Exact specs give the option rows a real width and height, so the holder at position 2
        // exists after layout.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1080, 2000);
        reasons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title_view_0226).performClick();
        // The tap only records the choice; the request goes out on the next button press.
        assertEquals("照片不满意", picker.selectedOption);
        picker.binding.cancelButton.performClick();
        // Waits on the row's local state, then checks that the server stored 201 as well.
        Requests.pumpUntil(() -> ((OrderDetailVo) mine.orderAdapter.data.get(2)).getState() == 201);
        assertEquals(201, (int) TestServer.get().orderState("P20250102000002"));
        assertEquals("已退款", row(mine.binding.orderListView, 2).orderStatusText.getText().toString());
    }

    @Test
    public void payingAnUnpaidOrderMarksItPaidAndGoesOnToTheUpload() {
        MineFragment mine = openMineWithFourOrders();
        row(mine.binding.orderListView, 3).payButton.performClick();
        // A fixed pump, because a successful pay request leaves no visible change to wait on until
        // the payment result event arrives.
        Requests.pumpFor(500);
        // A failed pay request would have cleared the pending row.
        assertEquals(3, mine.pendingIndex);
        // WeChat Pay reports success the way WXPayEntryActivity does.
        EventBus.getDefault().post(new LoopBackEvent(1));
        // Lets the fragment's event handling and the activity launch it triggers run on the main
        // looper.
        idle();
        assertEquals("已付款", row(mine.binding.orderListView, 3).orderStatusText.getText().toString());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MakeAlbumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P20250101000001", next.getStringExtra("extra_order_id"));
        // The upload screen receives the unpaid order's id and a tab index of 3.
        assertEquals(3, next.getIntExtra("extra_tab_index", 0));
    }

    @Test
    public void aRefusedCancelLeavesTheRowAndShowsTheServersMessage() {
        MineFragment mine = openMineWithFourOrders();
        // Changes the order on the server only, so the row still shows state 0 while the server
        // refuses the cancel.
        TestServer.get().setOrderState("P20250101000001", 200);
        row(mine.binding.orderListView, 3).cancelButton.performClick();
        idle();
        ((ActionFragment) mine.getChildFragmentManager().findFragmentByTag("CancelOrderConfirmDialog")).binding.confirmButton.performClick();
        // pendingIndex returns to -1 once the request ends, even when the server rejects it.
        Requests.pumpUntil(() -> mine.pendingIndex == -1);
        assertEquals("只能取消未支付的订单", ShadowToast.getTextOfLatestToast());
        // The server's refusal leaves the row's local state at 0.
        assertEquals(0, ((OrderDetailVo) mine.orderAdapter.data.get(3)).getState());
    }

    @Test
    public void loggedOutShowsNoOrdersThenLoginLoadsAndLogoutClears() {
        MineFragment mine = openMine();
        // A fixed pump gives any stray load time to arrive before the test asserts that the list
        // is empty while logged out.
        Requests.pumpFor(300);
        OrderListBinding b = mine.binding;
        assertTrue(mine.orderAdapter.data.isEmpty());
        assertEquals(View.VISIBLE, b.loginView.getVisibility());
        assertEquals(View.GONE, b.userInfoLayout.getVisibility());
        assertEquals("暂无内容", b.emptyView.getText().toString());
        assertEquals(View.GONE, b.orderContentLayout.getVisibility());

        // What the login screen does on success.
        Session.logIn("13800000000");
        EventBus.getDefault().post(new LoopBackEvent(3));
        Requests.pumpUntil(() -> mine.orderAdapter.data.size() == 3);
        assertEquals(View.VISIBLE, b.userInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, b.orderContentLayout.getVisibility());

        // The settings page's logout.
        RequestManager.getInstance().enqueue(AppUtils2.getAuthApi().logout(new VoidRequest()), new LogoutCallback(), "test");
        Requests.pumpUntil(() -> b.loginView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.emptyView.getVisibility());
        assertEquals(View.GONE, b.orderContentLayout.getVisibility());
    }

    @Test
    public void entriesAndRowActionsOpenTheirScreens() {
        MineFragment mine = openMine();
        // A short pump only, since a logged-out tab loads no orders to wait for.
        Requests.pumpFor(200);
        // Logged out, all orders asks for a login first, and opens once it succeeds.
        mine.binding.serviceText.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Session.logIn("13800000000");
        // Calls the static callback that LoginActivity holds, as a successful login would. The
        // fragment then opens the screen it deferred.
        LoginActivity.loginResultCallback.onResult(true);
        assertEquals(AllOrdersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        mine.binding.voucherText.performClick();
        assertEquals(VoucherActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.binding.settingIcon.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Reloads the orders now that the session is logged in, so the rows below exist.
        EventBus.getDefault().post(new LoopBackEvent(3));
        Requests.pumpUntil(() -> mine.orderAdapter.data.size() == 3);
        OrderItemBinding2 finished = row(mine.binding.orderListView, 0);
        finished.complaintButton.performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareAlbumActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("P20250104000004", share.getStringExtra("extra_order_id"));
        finished.contactButton.performClick();
        Intent delivered = shadowOf(home).getNextStartedActivity();
        assertEquals(DeliveryPhotoDetailActivity.class.getName(), delivered.getComponent().getClassName());
        // Passes only when the extra was stored as an Integer, because the expected 1 is boxed to
        // Integer before equals is called.
        assertEquals(1, delivered.getSerializableExtra("extra_baby_id"));
        OrderItemBinding2 picking = row(mine.binding.orderListView, 1);
        assertEquals(View.VISIBLE, picking.pickUpPhotoButton.getVisibility());
        picking.pickUpPhotoButton.performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(PickPhotoActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("P20250103000003", pick.getStringExtra("extra_parent_order_id"));
        // Picks handed back finish the row.
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, null);
        idle();
        assertEquals("已完成", row(mine.binding.orderListView, 1).orderStatusText.getText().toString());
        finished.photoArea.performClick();
        idle();
        assertTrue(mine.shareDialog.isShowing());
        // Tapping the finished row's photo area shows the share dialog with two entries.
        assertEquals(2, mine.shareDialog.adapter.getItemCount());
    }
}
