/*
 * Tests VoucherActivity for the logged-in 13800000000 demo user. setUp builds the screen and pumps
 * until DistributorVoucherFragment has listed vouchers, so each test starts on the distributor
 * page. Rows are reached through row, which lays the RecyclerView out 20000 px tall so every
 * holder exists, and tap, which sends real touch events so disabled rows absorb them. Tapping a
 * voucher leads to a MakeAlbumActivity intent or to VoucherRecordDialog for merging, and the
 * records page redeems exchange codes through a ResultDialogFragment and opens make-album from a
 * record. themeTypeOfTheAlbumMadeWith drives MakeAlbumTest's helpers to place an order and reads
 * its first theme's object type back from the server.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.retrofit.bean.VoucherRecordVo;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;
import com.telvorix.welnotia.retrofit.response.OrderDetailResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.api.ApiFactory;
import app.api.ViewHelper;
import app.databinding.VoucherBinding;
import app.databinding.VoucherRecordDialogBinding;
import app.ui.ResultDialogFragment;
import app.ui.TextDialogFragment;
import app.ui.VoucherRecordDialog;
import app.welnotia.ui.DistributorVoucherFragment;
import app.welnotia.ui.ThemeSelectFragment;
import app.welnotia.ui.VoucherRecordFragment;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import welnotia.adapter.VoucherAdapter;

/** Vouchers: use or merge distributor vouchers, redeem an exchange code (demo user 13800000000). */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {
    /**
     * Rebuilt by setUp for each test, and replaced inside
     * adultAndBabyCodesMakeAlbumsOfTheirOwnType for a different user.
     */
    private VoucherActivity activity;

    @Before
    public void setUp() {
        TestServer.get();
        Session.logIn("13800000000");
        activity = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        // The voucher list is filled asynchronously, so its adapter is empty right after setup.
        Requests.pumpUntil(() -> page(DistributorVoucherFragment.class) != null
                && page(DistributorVoucherFragment.class).voucherAdapter.getItemCount() > 0);
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first fragment of the type in the activity's manager, or null if there is
        // none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A finger tap: down and up on the view, so a disabled row takes the touch without a click. */
    private static void tap(View view) {
        // Both events share one down time, and the up event comes 10 ms later at point (1,1)
        // inside the view. The looper is then run so click handlers and anything they post
        // execute.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the voucher with this id, in a list laid out tall enough to hold every row. */
    private static View row(RecyclerView list, int voucherId) {
        // Without this layout, rows off screen have no view holder and
        // findViewHolderForAdapterPosition returns null.
        layOutAll(list);
        // The adapter's list order matches adapter positions, so index i is the row's position.
        List<WelnoTiaDistributorVoucherRecordVO> vouchers = ((VoucherAdapter) list.getAdapter()).vouchers;
        for (int i = 0; i < vouchers.size(); i++) {
            if (vouchers.get(i).getId() == voucherId) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no voucher " + voucherId);
    }

    private static void layOutAll(RecyclerView list) {
        // An exact 1080 by 20000 px size is tall enough to bind every row of these lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private View voucherRow(int voucherId) {
        return row(page(DistributorVoucherFragment.class).binding.view, voucherId);
    }

    private Intent startedMakeAlbum() {
        // This consumes the queued intent, so a second call sees only a later start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MakeAlbumActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void usingAValidVoucherOpensMakeAlbumInVoucherMode() {
        // The seeded demo user has 9 distributor vouchers.
        assertEquals(9, page(DistributorVoucherFragment.class).voucherAdapter.getItemCount());
        View used = voucherRow(506);
        assertEquals("已使用", ((TextView) used.findViewById(R.id.state_text)).getText().toString());
        // Voucher 506 is shown as used and its tap starts nothing, since a disabled row absorbs
        // the touch without a click.
        tap(used);
        assertNull(shadowOf(activity).getNextStartedActivity());

        View valid = voucherRow(501);
        assertEquals("可使用", ((TextView) valid.findViewById(R.id.state_text)).getText().toString());
        tap(valid);
        Intent started = startedMakeAlbum();
        assertTrue(started.getBooleanExtra("extra_by_voucher", false));
        // Valid voucher 501 alone opens make-album in voucher mode with 30 photos and no LoRA
        // choice.
        assertEquals(Arrays.asList(501), started.getIntegerArrayListExtra("extra_voucher_ids"));
        // The extra comes back as an Integer, so it equals the autoboxed 30.
        assertEquals(30, started.getSerializableExtra("extra_voucher_photo_num"));
        assertFalse(started.getBooleanExtra("extra_need_choose_lora", true));
        MakeAlbumActivity makeAlbum = Robolectric.buildActivity(MakeAlbumActivity.class, started).setup().get();
        assertTrue(makeAlbum.isDistributorVoucher);
    }

    @Test
    public void photoVoucherChecksLorasFirst() {
        // 502 is a photo-only baby voucher; the demo user has a baby, so make-album asks for one.
        tap(voucherRow(502));
        // Checking the user's LoRAs involves a request, so the test waits for the intent to be
        // queued.
        Requests.pumpUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = startedMakeAlbum();
        assertEquals(Arrays.asList(502), started.getIntegerArrayListExtra("extra_voucher_ids"));
        assertTrue(started.getBooleanExtra("extra_need_choose_lora", false));
    }

    private VoucherRecordDialog openMergeDialog() {
        // 505 is a photo-only adult voucher and the user has no adult: the merge dialog opens.
        tap(voucherRow(505));
        // The dialog and its list are filled asynchronously.
        Requests.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof VoucherRecordDialog
                && ((VoucherRecordDialog) ShadowDialog.getLatestDialog()).adapter.getItemCount() > 0);
        VoucherRecordDialog dialog = (VoucherRecordDialog) ShadowDialog.getLatestDialog();
        // With appendable vouchers present, the empty view is hidden.
        assertEquals(View.GONE, ((VoucherRecordDialogBinding) dialog.binding).emptyView.getVisibility());
        return dialog;
    }

    @Test
    public void mergeNeedsFiftyPhotosTogether() {
        VoucherRecordDialog dialog = openMergeDialog();
        // The appendable vouchers are the other valid adult ones: 504 (40 photos), 508 (0), 509 (35).
        assertEquals(3, dialog.adapter.getItemCount());
        // Voucher 508 adds 0 photos, and 15 + 0 falls short of 50, so the dialog closes, nothing
        // starts, and an "InformationDialog" TextDialogFragment appears in the page's parent
        // manager.
        tap(row(((VoucherRecordDialogBinding) dialog.binding).recyclerView, 508));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Fragment refused = page(DistributorVoucherFragment.class).getParentFragmentManager().findFragmentByTag("InformationDialog");
        assertTrue(refused instanceof TextDialogFragment);

        dialog = openMergeDialog();
        // 15 + 35 photos reach 50 exactly.
        tap(row(((VoucherRecordDialogBinding) dialog.binding).recyclerView, 509));
        Intent started = startedMakeAlbum();
        // The ids keep the tapped voucher first and the appended one second.
        assertEquals(Arrays.asList(505, 509), started.getIntegerArrayListExtra("extra_voucher_ids"));
        assertEquals(50, started.getSerializableExtra("extra_voucher_photo_num"));
    }

    private VoucherRecordFragment codesPage() {
        // The records tab is pager item 1, and its list is awaited before use.
        tap(((VoucherBinding) activity.binding).llVoucherUsed);
        assertEquals(1, ((VoucherBinding) activity.binding).pager.getCurrentItem());
        VoucherRecordFragment page = page(VoucherRecordFragment.class);
        Requests.pumpUntil(() -> page.voucherAdapter.getItemCount() > 0);
        return page;
    }

    private ResultDialogFragment redeem(VoucherRecordFragment page, String code) {
        page.binding.etVoucher.setText(code);
        tap(page.binding.addVoucher);
        // The result dialog is added to the page's child manager after the redeem request returns.
        Requests.pumpUntil(() -> page.getChildFragmentManager().findFragmentByTag("SettleVoucherResultDialog") != null);
        ResultDialogFragment dialog = (ResultDialogFragment) page.getChildFragmentManager().findFragmentByTag("SettleVoucherResultDialog");
        // The looper is run once more so the dialog's views are bound before callers read them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exchangeCodeSettlesAndShowsInTheRecords() {
        VoucherRecordFragment page = codesPage();
        // The count before redeeming lets the test expect exactly one more record afterwards.
        int before = page.voucherAdapter.getItemCount();
        layOutAll(page.binding.rvVoucher);
        // The first row is a seeded exchange-code record that is already used.
        View first = page.binding.rvVoucher.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("兑换码：宝宝基础套餐兑换券", ((TextView) first.findViewById(R.id.package_title_text)).getText().toString());
        assertEquals("已使用", ((TextView) first.findViewById(R.id.third_view)).getText().toString());

        // A code of only spaces is rejected on the device with the null_voucher_hint toast, and no
        // result dialog appears.
        page.binding.etVoucher.setText("   ");
        tap(page.binding.addVoucher);
        // 300 ms gives any request time to answer, so the missing dialog is meaningful.
        Requests.pumpFor(300);
        assertEquals(activity.getString(R.string.null_voucher_hint), ShadowToast.getTextOfLatestToast());
        assertNull(page.getChildFragmentManager().findFragmentByTag("SettleVoucherResultDialog"));

        ResultDialogFragment ok = redeem(page, "EXCH-REDEEM-0001");
        assertTrue(ok.succeeded);
        assertEquals(activity.getString(R.string.result_succeeded), ok.binding.titleView.getText().toString());
        // The local list must grow by one, and the server's own list must also have exactly one
        // more record.
        Requests.pumpUntil(() -> page.voucherAdapter.getItemCount() == before + 1);
        ListVoucherRecordResponse server = (ListVoucherRecordResponse) Requests.await(
                ApiFactory.getService().listVoucherRecord(new VoidRequest()));
        assertEquals(before + 1, server.getDataList().size());
        ok.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The new, unused record makes an album with its code.
        Intent make = makeAlbumFromRecord(page, "EXCH-REDEEM-0001");
        // This code's record opens make-album with extra_object_type 0.
        assertEquals(Integer.valueOf(0), make.getSerializableExtra("extra_object_type"));
    }

    /** Makes the album the record's intent opens; the object type of its first theme on the server. */
    private static Integer themeTypeOfTheAlbumMadeWith(Intent make) {
        // The album screen moves to pager item 1 by itself. The test then adds the minimum number
        // of themes, saves, fills the address, and waits for the order id.
        MakeAlbumActivity album = MakeAlbumTest.start(make);
        Requests.pumpUntil(() -> album.binding.pager.getCurrentItem() == 1);
        ThemeSelectFragment themes = (ThemeSelectFragment) MakeAlbumTest.page(album);
        Requests.pumpUntil(() -> themes.minThemeNum > 0);
        for (int i = 0; i < themes.minThemeNum; i++) {
            MakeAlbumTest.addTheme(themes, i);
        }
        themes.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MakeAlbumTest.fillAddress();
        Requests.pumpUntil(() -> album.orderId != null);
        OrderDetailResponse order = (OrderDetailResponse) Requests.await(ViewHelper.getLoraApi().getOrderDetail(album.orderId));
        // Only the first goods item of the order is read.
        return order.getGoodsItems().get(0).getTheme().getObjectType();
    }

    private static int recordRow(VoucherRecordFragment page, String code) {
        // Returns the adapter index whose record has this code, or -1 if there is none.
        for (int i = 0; i < page.voucherAdapter.items.size(); i++) {
            if (code.equals(((VoucherRecordVo) page.voucherAdapter.items.get(i)).getCode())) {
                return i;
            }
        }
        return -1;
    }

    private Intent makeAlbumFromRecord(VoucherRecordFragment page, String code) {
        layOutAll(page.binding.rvVoucher);
        // A missing code gives -1, so no holder is found and the tap throws.
        tap(page.binding.rvVoucher.findViewHolderForAdapterPosition(recordRow(page, code)).itemView);
        Intent make = startedMakeAlbum();
        assertEquals(code, make.getStringExtra("extra_code"));
        return make;
    }

    @Test
    public void adultAndBabyCodesMakeAlbumsOfTheirOwnType() {
        // A user whose orders no other test reads.
        Session.logIn("13900000000");
        // The activity is rebuilt because setUp created it for the demo user.
        activity = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        tap(((VoucherBinding) activity.binding).llVoucherUsed);
        VoucherRecordFragment page = page(VoucherRecordFragment.class);
        // Each result dialog is dismissed before the next code is redeemed, and the test waits
        // until the second record is listed.
        redeem(page, "EXCH-ADULT-0001").dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        redeem(page, "EXCH-BABY-0001").dismiss();
        Requests.pumpUntil(() -> recordRow(page, "EXCH-BABY-0001") >= 0);
        Intent adult = makeAlbumFromRecord(page, "EXCH-ADULT-0001");
        Intent baby = makeAlbumFromRecord(page, "EXCH-BABY-0001");
        // The adult code produces an album whose theme object type is 1, and the baby code
        // produces type 0.
        assertEquals(Integer.valueOf(1), themeTypeOfTheAlbumMadeWith(adult));
        assertEquals(Integer.valueOf(0), themeTypeOfTheAlbumMadeWith(baby));
    }

    @Test
    public void usedCodeShowsTheServersMessage() {
        VoucherRecordFragment page = codesPage();
        ResultDialogFragment failed = redeem(page, "EXCH-USED-0001");
        // An already used code gives a failed result whose visible message is the server's text.
        assertFalse(failed.succeeded);
        assertEquals(View.VISIBLE, failed.binding.messageView.getVisibility());
        assertEquals("兑换码无效或已被使用", failed.binding.messageView.getText().toString());
    }
}
