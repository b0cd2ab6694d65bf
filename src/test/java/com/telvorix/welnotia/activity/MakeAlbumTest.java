package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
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

import app.databinding.AddressFormBinding;
import app.databinding.RegionPickerBinding;
import app.ui.AddressFormPage;
import app.ui.RegionPickerDialog;
import app.welnotia.ui.OrderDetailFragment;
import app.welnotia.ui.PackageListFragment;
import app.welnotia.ui.ThemeSelectFragment;

/** Make an album: package, themes, address, order, then pay (J9, J10, J11). */
@RunWith(RobolectricTestRunner.class)
public class MakeAlbumTest {

    @Before
    public void setUp() {
        TestServer.get();
        Session.logIn("13800000000");
    }

    @After
    public void tearDown() {
        Session.logOut();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MakeAlbumActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MakeAlbumActivity.class);
        MakeAlbumActivity activity = Robolectric.buildActivity(MakeAlbumActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static Fragment page(MakeAlbumActivity activity) {
        Requests.pumpUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("f" + activity.binding.pager.getCurrentItem()) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + activity.binding.pager.getCurrentItem());
    }

    /** Adds the theme card at the position with its add button. */
    private static void addTheme(ThemeSelectFragment themes, int position) {
        Requests.pumpUntil(() -> themes.themeAdapter.items.size() > position
                && themes.themeList.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = themes.themeList.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.action).performClick();
        idle();
    }

    /** Page 0 (package 1: 1 to 2 themes), page 1 (themes), then the address form. */
    private static MakeAlbumActivity chooseUpToAddress() {
        MakeAlbumActivity activity = start(new Intent().putExtra("extra_object_type", 0));
        PackageListFragment packages = (PackageListFragment) page(activity);
        Requests.pumpUntil(() -> packages.binding.textView.isEnabled());
        assertEquals(1, packages.selectedPackage.getId());
        packages.binding.textView.performClick();
        idle();
        assertEquals(1, activity.binding.pager.getCurrentItem());

        ThemeSelectFragment themes = (ThemeSelectFragment) page(activity);
        themes.saveButton.performClick();
        idle();
        assertEquals(themes.binding.countView.getText().toString(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.binding.pager.getCurrentItem());
        addTheme(themes, 0);
        assertEquals(1, themes.selectedGoods.size());
        themes.saveButton.performClick();
        idle();
        return activity;
    }

    private static void fillAddress(AddressFormPage form) {
        AddressFormBinding fields = (AddressFormBinding) form.binding;
        fields.saveView.performClick();
        assertEquals("请填写收件人", ShadowToast.getTextOfLatestToast());
        fields.nameInput.setText("张三");
        fields.phoneInput.setText("13800000000");
        fields.addressInput.setText("幸福路1号");
        fields.regionView.performClick();
        idle();
        RegionPickerDialog picker = (RegionPickerDialog) ShadowDialog.getLatestDialog();
        RegionPickerBinding wheels = (RegionPickerBinding) picker.binding;
        Requests.pumpUntil(() -> picker.districts != null);
        wheels.confirmButton.performClick();
        idle();
        assertFalse(fields.regionView.getText().toString().isEmpty());
        fields.saveView.performClick();
        idle();
    }

    @Test
    public void packageThemesAddressOrderThenWeChatPay() {
        MakeAlbumActivity activity = chooseUpToAddress();
        AddressFormPage form = (AddressFormPage) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        fillAddress(form);
        Requests.pumpUntil(() -> activity.binding.pager.getCurrentItem() == 2);
        assertEquals(Integer.valueOf(0), TestServer.get().orderState(activity.orderId));

        OrderDetailFragment detail = (OrderDetailFragment) page(activity);
        Requests.pumpUntil(() -> ((TextView) detail.binding.addressText).getText().length() > 0);
        assertTrue(detail.binding.addressText.getText().toString().contains("张三"));
        assertFalse(detail.binding.payButton.isEnabled());
        detail.binding.agreeBox.performClick();
        assertTrue(detail.binding.payButton.isEnabled());
        detail.binding.payButton.performClick();
        Requests.pumpFor(500);
        assertEquals(Integer.valueOf(0), TestServer.get().orderState(activity.orderId));
        assertEquals(2, activity.binding.pager.getCurrentItem());

        // Only here may a successful WeChat answer be played back.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        idle();
        assertTrue(entry.isFinishing());
        assertEquals(3, activity.binding.pager.getCurrentItem());
    }
}
