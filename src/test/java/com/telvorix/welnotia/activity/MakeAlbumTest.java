/*
 * Walks MakeAlbumActivity's pager flow against TestServer with a logged-in session: the package
 * list on page 0, theme choice on page 1, order detail and pay on page 2, and the later pages the
 * order moves to. The Intent's extras decide where a test enters: an object type, an exchange
 * code, or a voucher with a chosen baby. Shared helpers run the common steps in order: choose
 * themes, fill the address dialog, then tick the agreement and pay. The server's order state is
 * read afterwards, 0 once the order is made and 100 once the payment is settled.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.widget.loopwheelview.LoopWheelView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.AddressFormBinding;
import app.databinding.RegionPickerBinding;
import app.databinding.AlbumPickerBinding;
import app.databinding.PhotoRangeBinding;
import app.ui.AddressFormPage;
import app.ui.AlbumPickerDialog;
import app.ui.PhotoRangeDialog;
import app.ui.RegionPickerDialog;
import app.welnotia.ui.BabyInfoFragment;
import app.welnotia.ui.LoraListFragment;
import app.welnotia.ui.OrderDetailFragment;
import app.welnotia.ui.OrderStateFragment;
import app.welnotia.ui.PackageListFragment;
import app.welnotia.ui.ThemeSelectFragment;

/** Make an album: package, themes, address, order, then pay. */
@RunWith(RobolectricTestRunner.class)
public class MakeAlbumTest {

    @Before
    public void setUp() {
        // Obtains the shared test server before any screen is built and logs in as the default
        // user; some tests switch users.
        TestServer.get();
        Session.logIn("13800000000");
    }

    @After
    public void tearDown() {
        // Logs out so later tests start without a session unless they log in.
        Session.logOut();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MakeAlbumActivity start(Intent intent) {
        // setClass only sets the target, so the caller's extras go through unchanged.
        intent.setClass(RuntimeEnvironment.getApplication(), MakeAlbumActivity.class);
        MakeAlbumActivity activity = Robolectric.buildActivity(MakeAlbumActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static Fragment page(MakeAlbumActivity activity) {
        // Pager fragments are looked up by tag "f" plus the current item, which matches the
        // pager's own tags when item ids equal positions; this waits until that fragment is
        // attached.
        Requests.pumpUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("f" + activity.binding.pager.getCurrentItem()) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + activity.binding.pager.getCurrentItem());
    }

    /** Adds the theme card at the position with its add button. */
    static void addTheme(ThemeSelectFragment themes, int position) {
        // Waits for the list data, scrolls so the card gets a view holder, then taps its add
        // button.
        Requests.pumpUntil(() -> themes.themeAdapter.items.size() > position);
        themes.themeList.scrollToPosition(position);
        Requests.pumpUntil(() -> themes.themeList.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = themes.themeList.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.action).performClick();
        idle();
    }

    /** Page 0: the packages of objectType 0, the first (package 1: 1 to 2 themes) selected. */
    private static PackageListFragment packages(MakeAlbumActivity activity) {
        PackageListFragment packages = (PackageListFragment) page(activity);
        // The continue button turns on only once the packages have loaded, so the test waits for
        // it.
        Requests.pumpUntil(() -> packages.binding.textView.isEnabled());
        return packages;
    }

    /** Page 1: too few themes are refused, then the first theme is added and saved. */
    private static ThemeSelectFragment chooseThemes(MakeAlbumActivity activity) {
        assertEquals(1, activity.binding.pager.getCurrentItem());
        ThemeSelectFragment themes = (ThemeSelectFragment) page(activity);
        // Saving with no theme is refused: the toast repeats the count hint and the pager stays on
        // page 1.
        themes.saveButton.performClick();
        idle();
        assertEquals(themes.binding.countView.getText().toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.binding.pager.getCurrentItem());
        addTheme(themes, 0);
        return themes;
    }

    /** Taps the row that many rows below (above, if negative) the wheel's centre. */
    private static void tapRow(LoopWheelView wheel, int rows) {
        // Splits the wheel into fifths of its height from the centre; for a height of 500, rows 1
        // gives 250 + 100 = 350 and rows -1 gives 150.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a tap with no drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /**
     * The address form: an empty name is refused, then a full address with a region is saved. The
     * region is the first province's, picked again from the cache before the second province's
     * cities arrive.
     */
    static void fillAddress() {
        AddressFormPage form = (AddressFormPage) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        AddressFormBinding fields = (AddressFormBinding) form.binding;
        // Saving an empty form is refused with the missing-recipient toast, and the dialog stays
        // open.
        fields.saveView.performClick();
        assertEquals("请填写收件人", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        fields.nameInput.setText("张三");
        fields.phoneInput.setText("13800000000");
        fields.addressInput.setText("幸福路1号");
        fields.regionView.performClick();
        idle();
        RegionPickerDialog picker = (RegionPickerDialog) ShadowDialog.getLatestDialog();
        // Region data loads asynchronously; districts being set shows the picker is ready for
        // taps.
        Requests.pumpUntil(() -> picker.districts != null);
        RegionPickerBinding wheels = (RegionPickerBinding) picker.binding;
        // Moves to the next province and back, so the second province's cities are requested while
        // the first province's stay cached; the map holding two entries shows both arrived.
        tapRow(wheels.provinceWheel, 1);
        tapRow(wheels.provinceWheel, -1);
        Requests.pumpUntil(() -> picker.cityMap.size() == 2);
        idle();
        wheels.confirmButton.performClick();
        idle();
        // The region text itself is the failure message, which shows what the picker actually
        // produced.
        assertTrue(fields.regionView.getText().toString(), fields.regionView.getText().toString().startsWith("北京市北京市"));
        fields.saveView.performClick();
        idle();
        assertFalse(form.isShowing());
    }

    /** Page 2 once the order is made: the order with its address; pay needs the agreement ticked. */
    private static OrderDetailFragment agreeAndPay(MakeAlbumActivity activity, int themeCount) {
        Requests.pumpUntil(() -> activity.binding.pager.getCurrentItem() == 2);
        // A new order sits at state 0 on the server until it is paid.
        assertEquals(Integer.valueOf(0), TestServer.get().orderState(activity.orderId));
        OrderDetailFragment detail = (OrderDetailFragment) page(activity);
        Requests.pumpUntil(() -> detail.binding.addressText.getText().length() > 0);
        // The first line of the address block is the name and phone just entered.
        assertEquals("张三 13800000000", detail.binding.addressText.getText().toString().split("\n")[0]);
        // One detail row for each chosen theme.
        assertEquals(themeCount, detail.orderDetailAdapter.getItemCount());
        // Pay stays off until the agreement is ticked, and turns off again once tapped, while the
        // payment is pending.
        assertFalse(detail.binding.payButton.isEnabled());
        detail.binding.agreeBox.performClick();
        assertTrue(detail.binding.payButton.isEnabled());
        detail.binding.payButton.performClick();
        assertFalse(detail.binding.payButton.isEnabled());
        return detail;
    }

    /** What WeChat hands back to the app after a payment; only a test plays one back. */
    private static void answerFromWeChat(int errCode) {
        // The entry activity is built directly and handed a PayResp carrying only the error code;
        // it must finish itself after handling it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idle();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void packageThemesAddressOrderThenWeChatPay() {
        Session.logIn("13900000000");   // orders of a user no other test reads
        MakeAlbumActivity activity = start(new Intent().putExtra("extra_object_type", 0));
        PackageListFragment packages = packages(activity);
        // The first package, id 1, is selected when the list opens.
        assertEquals(1, packages.selectedPackage.getId());
        packages.binding.textView.performClick();
        idle();
        // A filter pick (the gender tab, 男孩 then at once 女孩) shows the last pick's themes as cards.
        ThemeSelectFragment filtered = (ThemeSelectFragment) page(activity);
        // The unfiltered list holds 10 themes.
        Requests.pumpUntil(() -> filtered.themeAdapter.items.size() == 10);
        filtered.binding.tabOne.performClick();
        idle();
        RecyclerView genders = (RecyclerView) filtered.binding.panelOne;
        genders.findViewHolderForAdapterPosition(1).itemView.performClick();
        filtered.binding.tabOne.performClick();
        // Measuring and laying out the reopened panel at 1080 by 2000 gives row 2 a view holder to
        // tap.
        genders.measure(0, 0);
        genders.layout(0, 0, 1080, 2000);
        genders.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Only the second pick's filter should remain: 5 themes, and the tab shows that pick.
        Requests.pumpUntil(() -> filtered.themeAdapter.items.size() == 5);
        // Waits a further 300 ms so any late result from the first pick could arrive, then checks
        // the count still holds.
        Requests.pumpFor(300);
        assertEquals(5, filtered.themeAdapter.items.size());
        assertEquals("女孩", filtered.binding.tabOne.getText().toString());
        Requests.pumpUntil(() -> filtered.themeList.getChildCount() > 0);
        // After filtering, the first card added is the theme with id 2.
        assertEquals(Integer.valueOf(2), ((WelnoTiaThemeDisplayVo) chooseThemes(activity).themeAdapter.items.get(0)).getId());
        filtered.saveButton.performClick();
        idle();
        fillAddress();
        OrderDetailFragment detail = agreeAndPay(activity, 1);

        // No WeChat app here: nothing is paid and the order waits on this page.
        Requests.pumpFor(300);
        // The order is still unpaid and the page unchanged.
        assertEquals(Integer.valueOf(0), TestServer.get().orderState(activity.orderId));
        assertEquals(2, activity.binding.pager.getCurrentItem());
        // A cancel shows the cancelled toast and turns pay back on, leaving the pager on page 2.
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.binding.payButton.isEnabled());
        assertEquals(2, activity.binding.pager.getCurrentItem());
        // A success moves the pager to page 3, the baby info page.
        answerFromWeChat(BaseResp.ErrCode.ERR_OK);
        assertEquals(3, activity.binding.pager.getCurrentItem());
        assertTrue(page(activity) instanceof BabyInfoFragment);
    }

    @Test
    public void exchangeCodeOrderIsPaidOnTheServer() {
        Session.logIn("13900000000");   // orders of a user no other test reads
        // An exchange code skips the package list; the pager goes straight to page 1.
        MakeAlbumActivity activity = start(new Intent().putExtra("extra_code", "EXCH-ALBUM-0001"));
        Requests.pumpUntil(() -> activity.binding.pager.getCurrentItem() == 1);
        ThemeSelectFragment themes = chooseThemes(activity);
        // With two themes already chosen, the third add is refused with the count hint as a toast
        // and the selection stays at 2.
        addTheme(themes, 1);
        addTheme(themes, 2);
        assertEquals(themes.binding.countView.getText().toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(2, themes.selectedGoods.size());
        // A tap in the chosen-themes list takes that theme out; it can then be added again.
        themes.pickButton.performClick();
        idle();
        PhotoRangeDialog chosen = (PhotoRangeDialog) ShadowDialog.getLatestDialog();
        RecyclerView chosenList = ((PhotoRangeBinding) chosen.binding).recyclerView;
        Requests.pumpUntil(() -> chosenList.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second chosen row removes that theme from both the selection and the
        // dialog's list.
        chosenList.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, themes.selectedGoods.size());
        assertEquals(1, chosen.adapter.getItemCount());
        // The pick button shows the theme_total_count text for one theme.
        assertEquals(activity.getString(R.string.theme_total_count, 1), themes.pickButton.getText().toString());
        chosen.dismiss();
        addTheme(themes, 2);
        assertEquals(2, themes.selectedGoods.size());
        themes.saveButton.performClick();
        idle();
        fillAddress();
        agreeAndPay(activity, 2);
        // An exchange-code order moves to page 3 without any WeChat reply, and the server marks it
        // 100.
        Requests.pumpUntil(() -> activity.binding.pager.getCurrentItem() == 3);
        assertEquals(Integer.valueOf(100), TestServer.get().orderState(activity.orderId));
    }

    @Test
    public void vipPackageGoesToTheMiniProgramWithoutAnOrder() {
        MakeAlbumActivity activity = start(new Intent().putExtra("extra_object_type", 0));
        PackageListFragment packages = packages(activity);
        // The package at position 2 is the VIP one; continuing creates no order and stays on page
        // 0.
        packages.binding.view.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(packages.selectedPackage.isVipPackage());
        packages.binding.textView.performClick();
        Requests.pumpFor(300);
        assertEquals(0, activity.binding.pager.getCurrentItem());
        assertNull(activity.orderId);
    }

    @Test
    public void loraPackageAsksForTheBabyFirst() {
        MakeAlbumActivity activity = start(new Intent().putExtra("extra_object_type", 0));
        PackageListFragment packages = packages(activity);
        // The package at position 1 has type 2; continuing shows the album picker before the pager
        // moves.
        packages.binding.view.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, packages.selectedPackage.getPackageType());
        packages.binding.textView.performClick();
        Requests.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof AlbumPickerDialog);
        AlbumPickerDialog picker = (AlbumPickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, activity.binding.pager.getCurrentItem());
        idle();
        ((AlbumPickerBinding) picker.binding).recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertFalse(picker.isShowing());
        // Picking the first album sets distributorCode to 1 and only then moves to page 1.
        assertEquals(Integer.valueOf(1), activity.distributorCode);
        assertEquals(1, activity.binding.pager.getCurrentItem());
    }

    @Test
    public void distributorVoucherWithALoraIsPaidOnTheServer() {
        Session.logIn("13700000000");
        // Voucher entry with voucher id 510, 30 photos and a baby to choose; it opens on the
        // LoraListFragment page.
        MakeAlbumActivity activity = start(new Intent().putExtra("extra_by_voucher", true)
                .putExtra("extra_object_type", Integer.valueOf(0))
                .putIntegerArrayListExtra("extra_voucher_ids", new ArrayList<>(Arrays.asList(510)))
                .putExtra("extra_voucher_photo_num", Integer.valueOf(30))
                .putExtra("extra_need_choose_lora", true));
        assertTrue(page(activity) instanceof LoraListFragment);
        Requests.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof AlbumPickerDialog);
        AlbumPickerDialog picker = (AlbumPickerDialog) ShadowDialog.getLatestDialog();
        idle();
        ((AlbumPickerBinding) picker.binding).recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // On this path the first album gives distributorCode 2.
        assertEquals(Integer.valueOf(2), activity.distributorCode);
        // The voucher flow allows at most two themes; the test waits until the theme page reports
        // that limit.
        Requests.pumpUntil(() -> ((ThemeSelectFragment) page(activity)).maxThemeNum == 2);
        chooseThemes(activity).saveButton.performClick();
        idle();
        fillAddress();

        // The voucher pays the order: type 101 is settled on the server without WeChat.
        Requests.pumpUntil(() -> activity.binding.pager.getCurrentItem() == 2);
        assertEquals(Integer.valueOf(0), TestServer.get().orderState(activity.orderId));
        OrderDetailFragment detail = (OrderDetailFragment) page(activity);
        Requests.pumpUntil(() -> detail.orderDetailAdapter.getItemCount() == 1);
        // The photo count from the voucher extra appears in the package text.
        assertEquals("共30张写真照片", detail.binding.packageDetailText.getText().toString());
        detail.binding.agreeBox.performClick();
        detail.binding.payButton.performClick();
        // Paying goes straight to page 4, with the server at 100 and the activity's orderState at
        // 130.
        Requests.pumpUntil(() -> activity.binding.pager.getCurrentItem() == 4);
        assertEquals(Integer.valueOf(100), TestServer.get().orderState(activity.orderId));
        assertEquals(130, activity.orderState);
        assertTrue(page(activity) instanceof OrderStateFragment);
    }
}
