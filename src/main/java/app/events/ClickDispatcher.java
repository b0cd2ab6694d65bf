/*
 * Routes click events for many screens through one View.OnClickListener, picking the behaviour by
 * the int kind given at construction and casting target to the type that kind implies. Many cases
 * then branch on v.getId(), so one instance can be set on several views of the same screen, and
 * ids that match no branch do nothing. Every case reads and writes the target's public fields and
 * bindings directly, so this class and those screens share that state. Kinds 3 to 28 have their
 * own cases; any other value, including 0 to 2, falls to default and is cast to
 * OrderStateFragment.
 */
package app.events;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AlbumActivity;
import com.telvorix.welnotia.activity.AllOrdersActivity;
import com.telvorix.welnotia.activity.BrowseImagesActivity;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.activity.InputMobileActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.activity.PickPhotoDetailActivity;
import com.telvorix.welnotia.activity.ShareAlbumActivity;
import com.telvorix.welnotia.activity.ThemeDetailActivity;
import com.telvorix.welnotia.activity.WebViewActivity;
import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPackageVo;
import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressDistrict;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;
import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;
import com.telvorix.welnotia.retrofit.request.PageCollectThemeRequest;
import com.telvorix.welnotia.retrofit.request.SettleVoucherRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.PageCollectThemeResponse;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.utils.WXManager;

import java.util.ArrayList;
import java.util.Objects;

import welnotia.adapter.ActionListener;
import welnotia.adapter.PhotoGridAdapter2;

import app.welnotia.ui.AlbumFragmentListener;
import app.welnotia.ui.BabyInfoFragment;
import app.welnotia.ui.CallbackAdapter;
import app.welnotia.ui.FragmentCallbackAdapter;
import app.welnotia.ui.OrderDetailFragment;
import app.welnotia.ui.OrderPayCallback;
import app.welnotia.ui.OrderStateFragment;
import app.welnotia.ui.PackageListFragment;
import app.welnotia.ui.PackageSelectListener;
import app.welnotia.ui.PhotoPageFragment;
import app.welnotia.ui.ThemeFilterFragment;
import app.welnotia.ui.ThemeFeedFragment;
import app.welnotia.ui.ThemeSelectFragment;
import app.welnotia.ui.VoucherRecordFragment;

import app.api.ApiCallbackDispatcher;
import app.api.ApiFactory;
import app.api.AppUtil;
import app.api.CommonUtil;
import app.api.ViewHelper;

import app.databinding.AddressFormBinding;

import app.listeners.InputMobileCallback;
import app.listeners.ThemeItemListener;

import app.ui.AddressFormPage;
import app.ui.AlbumPickerDialog;
import app.ui.OrderListSection;
import app.ui.PhotoRangeDialog;
import app.ui.RegionPickerDialog;
import app.ui.ResultDialogFragment;
import app.ui.TextDialogFragment;
import app.ui.VerifyWebFragment;
import app.ui.VoucherRecordDialog;

import glide.model.MultiTaskHandler;

import base.BaseActivity;
import app.actions.ActionTrigger;
import network.RequestManager;

import retrofit2.Call;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. It is fixed at construction, so one instance always runs
     * the same case.
     */
    public final int kind;
    /**
     * The screen, adapter or dialog that the case acts on. Its runtime type must match what kind
     * implies, because the cast happens only on click.
     */
    public final Object target;

    /**
     * Does not check that target fits kind. A mismatched pair builds without error and throws
     * ClassCastException on the first click.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts target once and does all its work on that reference. Kinds 3, 4, 8 and 9
        // only finish their activity, and kind 7 hands the click to LoginActivity.handleExit.
        switch (kind) {
            case 3:  // AllOrdersActivity
                AllOrdersActivity self3 = (AllOrdersActivity) target;
                self3.finish();
                break;
            case 4:  // BrowseImagesActivity
                BrowseImagesActivity self4 = (BrowseImagesActivity) target;
                self4.finish();
                break;
            case 5:  // HomeActivity
                HomeActivity self5 = (HomeActivity) target;
                int viewId5 = v.getId();
                // Each tab id moves the pager only when currentTab differs: iv_login goes to page
                // 1, tab1 to page 0 and tab3 to page 2. Tapping the tab already shown does
                // nothing, and false switches pages without a smooth scroll.
                if (viewId5 == R.id.iv_login && self5.currentTab != 1) {
                    self5.binding.pager.setCurrentItem(1, false);
                } else if (viewId5 == R.id.tab1 && self5.currentTab != 0) {
                    self5.binding.pager.setCurrentItem(0, false);
                } else if (viewId5 == R.id.tab3 && self5.currentTab != 2) {
                    self5.binding.pager.setCurrentItem(2, false);
                }
                break;
            case 6:  // InputMobileActivity
                InputMobileActivity self6 = (InputMobileActivity) target;
                int viewId6 = v.getId();
                if (viewId6 == R.id.close_button) {
                    self6.finish();
                } else if (viewId6 == R.id.send_verify_code) {
                    // The number is stored on the activity before the dialog opens. Trimming drops
                    // outer spaces, so " 123 " becomes "123".
                    self6.phoneNumber = self6.binding.phoneInput.getText().toString().trim();
                    VerifyWebFragment dialog6 = new VerifyWebFragment();
                    // The dialog reports its result through an InputMobileCallback built around
                    // this activity. The activity is not called back directly.
                    dialog6.resultListener = new InputMobileCallback(self6);
                    dialog6.show(self6.getSupportFragmentManager(), "SMSVerificationDialog");
                }
                break;
            case 7:  // LoginActivity
                LoginActivity self7 = (LoginActivity) target;
                self7.handleExit();
                break;
            case 8:  // MakeAlbumActivity
                MakeAlbumActivity self8 = (MakeAlbumActivity) target;
                self8.finish();
                break;
            case 9:  // PickPhotoDetailActivity
                PickPhotoDetailActivity self9 = (PickPhotoDetailActivity) target;
                self9.finish();
                break;
            case 10:  // ShareAlbumActivity
                ShareAlbumActivity self10 = (ShareAlbumActivity) target;
                int viewId10 = v.getId();
                if (viewId10 == R.id.img_back) {
                    self10.finish();
                } else if (viewId10 == R.id.iv_share_weixin1) {
                    // The mini-program path carries orderId as a query parameter, so orderId "A1"
                    // gives "/page_my/album?orderId=A1". The same share_title string is passed for
                    // both text arguments.
                    WXManager.getInstance(BaseApplication.getAppContext()).shareToMiniProgram(self10, self10.shareUrl, "YOUR_MINI_PROGRAM_ID", "/page_my/album?orderId=" + self10.orderId, self10.getString(R.string.share_title), self10.getString(R.string.share_title), R.mipmap.share_icon);
                } else if (viewId10 == R.id.iv_share_weixin2) {
                    // Shares shareUrl as a web page, again with share_title passed twice and the
                    // same icon.
                    WXManager.getInstance(BaseApplication.getAppContext()).shareWebPage(self10, self10.shareUrl, self10.getString(R.string.share_title), self10.getString(R.string.share_title), R.mipmap.share_icon, 1);
                }
                break;
            case 11:  // ThemeDetailActivity
                ThemeDetailActivity self11 = (ThemeDetailActivity) target;
                int viewId11 = v.getId();
                if (viewId11 == R.id.img_back) {
                    self11.finish();
                } else if (viewId11 == R.id.img_mark_theme) {
                    // Collect goes through LoginActivity.launchIfNeeded; ThemeItemListener is
                    // built with 1 here and with 2 on the price path below.
                    LoginActivity.launchIfNeeded(self11, new ThemeItemListener(self11, 1));
                } else if (viewId11 == R.id.tv_make) {
                    // When the screen was opened from an order, the chosen theme goes back to the
                    // caller instead of starting anything. -1 is Activity.RESULT_OK, and "theme"
                    // is the key the result is put under.
                    if (self11.isFromOrder) {
                        Intent data11 = new Intent();
                        Bundle bundle11 = new Bundle();
                        bundle11.putSerializable("theme", self11.theme);
                        data11.putExtras(bundle11);
                        self11.setResult(-1, data11);
                        self11.finish();
                    } else {
                        // Once loaded is set, tv_make opens the mini program directly. Otherwise
                        // it goes through the login gate with a ThemeItemListener built with 2.
                        if (self11.loaded) {
                            WXManager.getInstance(self11).launchMicroApp("YOUR_MINI_PROGRAM_ID", "page_promotion/index");
                        } else {
                            ThemeItemListener listener11 = new ThemeItemListener(self11, 2);
                            LoginActivity.launchIfNeeded(self11, listener11);
                        }
                    }
                } else if (viewId11 == R.id.img_small) {
                    // img_small opens the same mini-program page as tv_make does on its loaded
                    // path, with no login gate.
                    WXManager.getInstance(self11).launchMicroApp("YOUR_MINI_PROGRAM_ID", "page_promotion/index");
                }
                break;
            case 12:  // WebViewActivity
                WebViewActivity self12 = (WebViewActivity) target;
                int viewId12 = v.getId();
                // Both back controls walk the WebView's history first and finish the activity only
                // when there is no page to go back to.
                if (viewId12 == R.id.back_btn || viewId12 == R.id.tv_back) {
                    if (self12.binding.webView.canGoBack()) {
                        self12.binding.webView.goBack();
                    } else {
                        self12.finish();
                    }
                }
                break;
            case 13:  // PhotoGridAdapter2
                PhotoGridAdapter2 self13 = (PhotoGridAdapter2) target;
                // A null listener makes the click do nothing. A non-null one must be a
                // CallbackAdapter, or the cast throws.
                ActionListener listener13 = self13.listener;
                if (listener13 != null) {
                    CallbackAdapter callback13 = (CallbackAdapter) listener13;
                    // index picks the launcher and the list that limits the pick. 0 pairs
                    // galleryLauncher with weightRecords, 1 pairs cropLauncher with photos, 2
                    // pairs cameraLauncher with heightRecords, and any other value pairs
                    // permissionLauncher with headRecords.
                    int counter = callback13.index;
                    BabyInfoFragment dialog13 = callback13.owner;
                    if (counter == 0) {
                        // The limit passed is 15 minus the entries already held. With 4 entries
                        // the album allows 11 more, and with 15 it is 0.
                        AlbumActivity.startAlbum(dialog13.requireContext(), dialog13.galleryLauncher, 15 - dialog13.weightRecords.size());
                    } else if (counter == 1) {
                        AlbumActivity.startAlbum(dialog13.requireContext(), dialog13.cropLauncher, 15 - dialog13.photos.size());
                    } else if (counter == 2) {
                        AlbumActivity.startAlbum(dialog13.requireContext(), dialog13.cameraLauncher, 15 - dialog13.heightRecords.size());
                    } else {
                        AlbumActivity.startAlbum(dialog13.requireContext(), dialog13.permissionLauncher, 15 - dialog13.headRecords.size());
                    }
                }
                break;
            case 14:  // RegionPickerDialog
                RegionPickerDialog self14 = (RegionPickerDialog) target;
                int viewId14 = v.getId();
                // Cancel closes the picker without touching the address form.
                if (viewId14 == R.id.cancel_button_007e) {
                    self14.dismiss();
                } else if (viewId14 == R.id.done_button) {
                    // With no callback set, done only dismisses. When one is set, the form is
                    // written first and the picker is dismissed after.
                    MultiTaskHandler listener14 = self14.callback;
                    if (listener14 != null) {
                        // Each list is indexed by its wheel's selected item. All three lookups must
                        // hit, since their names are read unguarded below.
                        AddressProvince prov14 = (AddressProvince) self14.provinces.get(self14.binding.provinceWheel.getSelectedItem());
                        // Each wheel's selected position is used as an index into its list. The
                        // lists must line up with what the wheels show for the right region to be
                        // picked.
                        AddressCity city14 = (AddressCity) self14.cities.get(self14.binding.cityWheel.getSelectedItem());
                        AddressDistrict district14 = (AddressDistrict) self14.districts.get(self14.binding.districtWheel.getSelectedItem());
                        // The callback's target must be an AddressFormPage, and that page's
                        // binding must be an AddressFormBinding, or the casts throw.
                        AddressFormPage showList14 = (AddressFormPage) listener14.target;
                        showList14.province = prov14;
                        showList14.city = city14;
                        showList14.district = district14;
                        ((AddressFormBinding) showList14.binding).regionView.setText(prov14.getName() + city14.getName() + district14.getName());
                    }
                    self14.dismiss();
                }
                break;
            case 15:  // AlbumPickerDialog
                AlbumPickerDialog self15 = (AlbumPickerDialog) target;
                // Kinds 15 to 20 each only dismiss their dialog or section.
                self15.dismiss();
                break;
            case 16:  // TextDialogFragment
                TextDialogFragment self16 = (TextDialogFragment) target;
                self16.dismiss();
                break;
            case 17:  // VoucherRecordDialog
                VoucherRecordDialog self17 = (VoucherRecordDialog) target;
                self17.dismiss();
                break;
            case 18:  // PhotoRangeDialog
                PhotoRangeDialog self18 = (PhotoRangeDialog) target;
                self18.dismiss();
                break;
            case 19:  // ResultDialogFragment
                ResultDialogFragment self19 = (ResultDialogFragment) target;
                self19.dismiss();
                break;
            case 20:  // OrderListSection
                OrderListSection self20 = (OrderListSection) target;
                self20.dismiss();
                break;
            case 21:  // ThemeFeedFragment
                ThemeFeedFragment self21 = (ThemeFeedFragment) target;
                int viewId21 = v.getId();
                // Both filter_btn and theme_text pass through the login gate with an
                // AlbumFragmentListener. Whatever runs after login is left to that listener.
                if (viewId21 == R.id.filter_btn || viewId21 == R.id.theme_text) {
                    LoginActivity.launchIfNeeded(self21.requireActivity(), new AlbumFragmentListener(self21));
                } else if (viewId21 == R.id.img_small) {
                    WXManager.getInstance(self21.requireActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ID", "page_promotion/index");
                }
                break;
            case 22:  // PhotoPageFragment
                PhotoPageFragment self22 = (PhotoPageFragment) target;
                // Passes the thumbnail list, the start position, the album id and the personal
                // flag to BrowseImagesActivity. extra_is_need_convert is always true from this
                // screen.
                Bundle bundle22 = new Bundle();
                bundle22.putStringArrayList("extra_img_urls", self22.thumbnailUrls);
                bundle22.putInt("extra_pos", self22.index);
                bundle22.putSerializable("extra_album_id", self22.albumId);
                bundle22.putBoolean("extra_is_need_convert", true);
                bundle22.putBoolean("extra_is_personal", self22.isPersonal);
                BaseActivity.start(self22.requireActivity(), BrowseImagesActivity.class, bundle22);
                break;
            case 23:  // ThemeFilterFragment
                ThemeFilterFragment self23 = (ThemeFilterFragment) target;
                int viewId23 = v.getId();
                // The three tabs work as a toggle group. Tapping the selected tab unselects it and
                // hides resultPanel but leaves its own panel's visibility as it was. Tapping
                // another tab makes it the only selected, bold one, shows only its panel and shows
                // resultPanel.
                if (viewId23 == R.id.tab_right) {
                    if (self23.binding.tabThree.isSelected()) {
                        self23.binding.tabThree.setSelected(false);
                        self23.binding.tabThree.setTypeface(Typeface.DEFAULT);
                        self23.binding.resultPanel.setVisibility(View.GONE);
                    } else {
                        // The drawer is collapsed (setExpanded false, with true as the second
                        // argument) before a tab opens its panel. This happens only on the opening
                        // path, not when a tab is closed.
                        self23.binding.drawer.setExpanded(false, true);
                        self23.binding.tabThree.setSelected(true);
                        self23.binding.tabThree.setTypeface(Typeface.DEFAULT_BOLD);
                        self23.binding.panelThree.setVisibility(View.VISIBLE);
                        self23.binding.tabOne.setSelected(false);
                        self23.binding.tabOne.setTypeface(Typeface.DEFAULT);
                        self23.binding.panelOne.setVisibility(View.GONE);
                        self23.binding.tabTwo.setSelected(false);
                        self23.binding.tabTwo.setTypeface(Typeface.DEFAULT);
                        self23.binding.panelTwo.setVisibility(View.GONE);
                        self23.binding.resultPanel.setVisibility(View.VISIBLE);
                    }
                } else if (viewId23 == R.id.tab_middle) {
                    if (self23.binding.tabTwo.isSelected()) {
                        self23.binding.tabTwo.setSelected(false);
                        self23.binding.tabTwo.setTypeface(Typeface.DEFAULT);
                        self23.binding.resultPanel.setVisibility(View.GONE);
                    } else {
                        self23.binding.drawer.setExpanded(false, true);
                        self23.binding.tabTwo.setSelected(true);
                        self23.binding.tabTwo.setTypeface(Typeface.DEFAULT_BOLD);
                        self23.binding.panelTwo.setVisibility(View.VISIBLE);
                        self23.binding.tabOne.setSelected(false);
                        self23.binding.tabOne.setTypeface(Typeface.DEFAULT);
                        self23.binding.panelOne.setVisibility(View.GONE);
                        self23.binding.tabThree.setSelected(false);
                        self23.binding.tabThree.setTypeface(Typeface.DEFAULT);
                        self23.binding.panelThree.setVisibility(View.GONE);
                        self23.binding.resultPanel.setVisibility(View.VISIBLE);
                    }
                } else if (viewId23 == R.id.tab_left) {
                    if (self23.binding.tabOne.isSelected()) {
                        self23.binding.tabOne.setSelected(false);
                        self23.binding.tabOne.setTypeface(Typeface.DEFAULT);
                        self23.binding.resultPanel.setVisibility(View.GONE);
                    } else {
                        self23.binding.drawer.setExpanded(false, true);
                        self23.binding.tabOne.setSelected(true);
                        self23.binding.tabOne.setTypeface(Typeface.DEFAULT_BOLD);
                        self23.binding.panelOne.setVisibility(View.VISIBLE);
                        self23.binding.tabTwo.setSelected(false);
                        self23.binding.tabTwo.setTypeface(Typeface.DEFAULT);
                        self23.binding.panelTwo.setVisibility(View.GONE);
                        self23.binding.tabThree.setSelected(false);
                        self23.binding.tabThree.setTypeface(Typeface.DEFAULT);
                        self23.binding.panelThree.setVisibility(View.GONE);
                        self23.binding.resultPanel.setVisibility(View.VISIBLE);
                    }
                } else if (viewId23 == R.id.filter_btn || viewId23 == R.id.theme_text) {
                    // This fragment gates filter_btn and theme_text through a
                    // FragmentCallbackAdapter built with 4 instead of an AlbumFragmentListener.
                    LoginActivity.launchIfNeeded(self23.requireActivity(), new FragmentCallbackAdapter(self23, 4));
                } else if (viewId23 == R.id.img_small) {
                    WXManager.getInstance(self23.requireActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ID", "page_promotion/index");
                } else if (viewId23 == R.id.tab_result) {
                    // tab_result, behind the open list, closes it and resets the tabs' styles.
                    self23.resetFilterStyles();
                }
                break;
            case 24:  // PackageListFragment
                PackageListFragment self24 = (PackageListFragment) target;
                // A VIP package only opens the mini program and leaves the album activity
                // unchanged. Any other package goes to albumListener, which must be a
                // MakeAlbumActivity when it is not null.
                if (self24.selectedPackage.isVipPackage()) {
                    WXManager.getInstance(self24.requireActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ID", "page_promotion/index");
                } else {
                    PackageSelectListener listener24 = self24.albumListener;
                    if (listener24 != null) {
                        WelnoTiaPackageVo packageVo24 = self24.selectedPackage;
                        MakeAlbumActivity activity24 = (MakeAlbumActivity) listener24;
                        // The package's limits are copied onto the activity: photoNum into
                        // initialPage, maxThemeNum into lastPage and minThemeNum into selectedTab,
                        // together with the package id.
                        activity24.initialPage = packageVo24.getPhotoNum();
                        activity24.lastPage = packageVo24.getMaxThemeNum();
                        activity24.selectedTab = packageVo24.getMinThemeNum();
                        activity24.packageId = packageVo24.getId();
                        // A type-2 package fetches a list that depends on objectType: 1 requests
                        // the lora list and 0 the lora categories. Both use pageChangeCallback.
                        // Any other objectType, including null, which Objects.equals allows,
                        // fetches nothing and leaves the pager where it is.
                        if (packageVo24.getPackageType() == 2) {
                            if (Objects.equals(Integer.valueOf(1), activity24.objectType)) {
                                ViewHelper.requestLoraList(activity24.tag, activity24.pageChangeCallback);
                            } else if (Objects.equals(Integer.valueOf(0), activity24.objectType)) {
                                ViewHelper.requestLoraCategories(activity24.tag, activity24.pageChangeCallback);
                            }
                        } else {
                            // Every other package type moves the album pager straight to page 1
                            // without animation.
                            activity24.binding.pager.setCurrentItem(1, false);
                        }
                    }
                }
                break;
            case 25:  // ThemeSelectFragment
                ThemeSelectFragment self25 = (ThemeSelectFragment) target;
                int viewId25 = v.getId();
                // Same three-tab toggle as kind 23, except that opening a tab here does not
                // collapse any drawer.
                if (viewId25 == R.id.tab_right) {
                    if (self25.binding.tabThree.isSelected()) {
                        self25.binding.tabThree.setSelected(false);
                        self25.binding.tabThree.setTypeface(Typeface.DEFAULT);
                        self25.binding.resultPanel.setVisibility(View.GONE);
                    } else {
                        self25.binding.tabThree.setSelected(true);
                        self25.binding.tabThree.setTypeface(Typeface.DEFAULT_BOLD);
                        self25.binding.panelThree.setVisibility(View.VISIBLE);
                        self25.binding.tabOne.setSelected(false);
                        self25.binding.tabOne.setTypeface(Typeface.DEFAULT);
                        self25.binding.panelOne.setVisibility(View.GONE);
                        self25.binding.tabTwo.setSelected(false);
                        self25.binding.tabTwo.setTypeface(Typeface.DEFAULT);
                        self25.binding.panelTwo.setVisibility(View.GONE);
                        self25.binding.resultPanel.setVisibility(View.VISIBLE);
                    }
                } else if (viewId25 == R.id.tab_middle) {
                    if (self25.binding.tabTwo.isSelected()) {
                        self25.binding.tabTwo.setSelected(false);
                        self25.binding.tabTwo.setTypeface(Typeface.DEFAULT);
                        self25.binding.resultPanel.setVisibility(View.GONE);
                    } else {
                        self25.binding.tabTwo.setSelected(true);
                        self25.binding.tabTwo.setTypeface(Typeface.DEFAULT_BOLD);
                        self25.binding.panelTwo.setVisibility(View.VISIBLE);
                        self25.binding.tabOne.setSelected(false);
                        self25.binding.tabOne.setTypeface(Typeface.DEFAULT);
                        self25.binding.panelOne.setVisibility(View.GONE);
                        self25.binding.tabThree.setSelected(false);
                        self25.binding.tabThree.setTypeface(Typeface.DEFAULT);
                        self25.binding.panelThree.setVisibility(View.GONE);
                        self25.binding.resultPanel.setVisibility(View.VISIBLE);
                    }
                } else if (viewId25 == R.id.tab_left) {
                    if (self25.binding.tabOne.isSelected()) {
                        self25.binding.tabOne.setSelected(false);
                        self25.binding.tabOne.setTypeface(Typeface.DEFAULT);
                        self25.binding.resultPanel.setVisibility(View.GONE);
                    } else {
                        self25.binding.tabOne.setSelected(true);
                        self25.binding.tabOne.setTypeface(Typeface.DEFAULT_BOLD);
                        self25.binding.panelOne.setVisibility(View.VISIBLE);
                        self25.binding.tabTwo.setSelected(false);
                        self25.binding.tabTwo.setTypeface(Typeface.DEFAULT);
                        self25.binding.panelTwo.setVisibility(View.GONE);
                        self25.binding.tabThree.setSelected(false);
                        self25.binding.tabThree.setTypeface(Typeface.DEFAULT);
                        self25.binding.panelThree.setVisibility(View.GONE);
                        self25.binding.resultPanel.setVisibility(View.VISIBLE);
                    }
                } else if (viewId25 == R.id.selectAll) {
                    // Select-all flips its flag and the button state together. selectedGoods is
                    // emptied whichever way it flips, so earlier picks are always dropped.
                    self25.isSelectAll = !self25.isSelectAll;
                    self25.binding.selectAllButton.setSelected(self25.isSelectAll);
                    ArrayList goods25 = self25.selectedGoods;
                    goods25.clear();
                    // Turning select-all on hides the count, pick and hint rows. It also restarts
                    // paging at 0, clears the adapter and requests the first page of 10 collected
                    // themes for objectType. The reply reaches themeNumCallback through an
                    // ApiCallbackDispatcher built with 24, under logTag.
                    if (self25.isSelectAll) {
                        self25.binding.countRow.setVisibility(View.GONE);
                        self25.binding.pickRow.setVisibility(View.GONE);
                        self25.binding.hintText.setVisibility(View.GONE);
                        // The hint text is set while the hint is hidden, so it is already in place
                        // when the view is shown again.
                        self25.binding.hintText.setText(R.string.album_goods_hint);
                        self25.pageIndex = 0;
                        self25.themeAdapter.clearItems();
                        Call<PageCollectThemeResponse> call25 = CommonUtil.getPersonalApi()
                                .pageCollectTheme(new PageCollectThemeRequest(self25.pageIndex, 10, self25.objectType));
                        RequestManager.getInstance().enqueue(call25, new ApiCallbackDispatcher(self25.themeNumCallback, 24), self25.logTag);
                    } else {
                        // Turning select-all off shows the rows again and hides noneRow. It also
                        // clears gender, age and category, along with each adapter's selection,
                        // then refreshes the filter labels. The hint reads null_lora_hint only
                        // when objectType equals 1, and null_baby_hint otherwise, including when
                        // it is null.
                        self25.binding.countRow.setVisibility(View.VISIBLE);
                        self25.binding.pickRow.setVisibility(View.VISIBLE);
                        self25.themeAdapter.clearItems();
                        self25.binding.noneRow.setVisibility(View.GONE);
                        self25.binding.hintText.setVisibility(View.VISIBLE);
                        self25.binding.hintText.setText(Objects.equals(Integer.valueOf(1), self25.objectType) ? R.string.null_lora_hint : R.string.null_baby_hint);
                        self25.gender = null;
                        self25.genderAdapter.selected = null;
                        self25.genderAdapter.notifyDataSetChanged();
                        self25.age = null;
                        self25.ageAdapter.selectedAge = null;
                        self25.ageAdapter.notifyDataSetChanged();
                        self25.selectedCategory = null;
                        self25.categoryAdapter.selected = null;
                        self25.categoryAdapter.notifyDataSetChanged();
                        self25.refreshFilterLabels();
                    }
                    // Runs on both paths, after the goods list and the rows have changed.
                    self25.refreshSelectionState();
                } else if (viewId25 == R.id.pick_btn) {
                    // The range dialog is built once with the current goods, theme bounds and
                    // confirmListener. Later taps reuse it and only swap in the goods list and
                    // refresh it before showing.
                    if (self25.loadingDialog == null) {
                        self25.loadingDialog = new PhotoRangeDialog(self25.requireActivity(), self25.selectedGoods, self25.minThemeNum, self25.maxThemeNum, self25.confirmListener);
                    } else {
                        self25.loadingDialog.items = self25.selectedGoods;
                        self25.loadingDialog.refreshItems();
                    }
                    self25.loadingDialog.show();
                } else if (viewId25 == R.id.save) {
                    // Saving needs activityCallback to be a MakeAlbumActivity. The selected goods
                    // become its selectedPhotos before any order step runs.
                    if (self25.activityCallback != null) {
                        MakeAlbumActivity activity25 = (MakeAlbumActivity) self25.activityCallback;
                        activity25.selectedPhotos = self25.selectedGoods;
                        // With an address on record the order is submitted at once. Otherwise an
                        // AddressFormPage is opened, and its pickerCallback is an ActionTrigger
                        // built with 4 around the same activity.
                        if (activity25.hasAddress) {
                            activity25.submitOrder();
                        } else {
                            AddressFormPage page25 = new AddressFormPage(activity25);
                            page25.pickerCallback = new ActionTrigger(4, activity25);
                            page25.show();
                        }
                    }
                } else if (viewId25 == R.id.tab_result) {
                    self25.resetFilterStyles();
                }
                break;
            case 26:  // VoucherRecordFragment
                VoucherRecordFragment self26 = (VoucherRecordFragment) target;
                int viewId26 = v.getId();
                if (viewId26 == R.id.add_voucher) {
                    // Input that is empty after trimming only shows a toast. Otherwise the trimmed
                    // code is read again and sent to settleVoucher, and the reply goes to
                    // secondCallback through an ApiCallbackDispatcher built with 26, under this
                    // fragment's tag.
                    if (TextUtils.isEmpty(self26.binding.voucherInput.getText().toString().trim())) {
                        ToastManager.showToast(self26.requireActivity(), R.string.null_voucher_hint);
                    } else {
                        String code26 = self26.binding.voucherInput.getText().toString().trim();
                        Call<BooleanResultResponse> call26 = ApiFactory.getService().settleVoucher(new SettleVoucherRequest(code26));
                        RequestManager.getInstance().enqueue(call26, new ApiCallbackDispatcher(self26.secondCallback, 26), self26.tag);
                    }
                }
                break;
            case 27:  // OrderDetailFragment
                OrderDetailFragment self27 = (OrderDetailFragment) target;
                int viewId27 = v.getId();
                if (viewId27 == R.id.paymentAgreement) {
                    // The pay button's enabled state follows the agreement box. The first tap on
                    // an unchecked box checks it and enables paying, and a second tap reverses
                    // both.
                    self27.binding.agreeBox.setSelected(!self27.binding.agreeBox.isSelected());
                    self27.binding.payButton.setEnabled(self27.binding.agreeBox.isSelected());
                } else if (viewId27 == R.id.paymentAgreementLink) {
                    // The page address is the welnotia.baseUrl system property, or the built-in
                    // prefix when it is unset, followed by mix/photoPaymentAgreement.html. null is
                    // passed as the third argument.
                    WebViewActivity.launch(self27.requireContext(), System.getProperty("welnotia.baseUrl", "https://h5.example/") + "mix/photoPaymentAgreement.html", null);
                } else if (viewId27 == R.id.payButton) {
                    String orderId27 = self27.orderId;
                    // The pay type defaults to 1. isExchangeCode sets 100 and is checked first, so
                    // when both flags are true the result is 100. Only isDistributorVoucher alone
                    // gives 101.
                    Integer type27 = Integer.valueOf(1);
                    if (self27.isExchangeCode) {
                        type27 = Integer.valueOf(100);
                    } else if (self27.isDistributorVoucher) {
                        type27 = Integer.valueOf(101);
                    }
                    AppUtil.requestPayOrder(orderId27, type27, self27.logTag, new OrderPayCallback(self27, 1));
                    // The button is disabled right after the pay request is sent, so further taps
                    // do nothing while it stays disabled. The result goes to an OrderPayCallback
                    // built with 1.
                    self27.binding.payButton.setEnabled(false);
                } else if (viewId27 == R.id.line1 || viewId27 == R.id.productName1) {
                    // The row and the product name both toggle the same detail. When expanded, it
                    // shows at most 1 line; otherwise it shows unlimited lines. The arrow's
                    // selected state marks which of the two it is in.
                    if (self27.binding.expandOne.isSelected()) {
                        self27.binding.expandOne.setSelected(false);
                        self27.binding.textOne.setMaxLines(1);
                    } else {
                        self27.binding.expandOne.setSelected(true);
                        self27.binding.textOne.setMaxLines(Integer.MAX_VALUE);
                    }
                } else if (viewId27 == R.id.line2 || viewId27 == R.id.productName2) {
                    // Same expand toggle for the second product's row and name.
                    if (self27.binding.expandTwo.isSelected()) {
                        self27.binding.expandTwo.setSelected(false);
                        self27.binding.textTwo.setMaxLines(1);
                    } else {
                        self27.binding.expandTwo.setSelected(true);
                        self27.binding.textTwo.setMaxLines(Integer.MAX_VALUE);
                    }
                }
                break;
            case 28:  // BabyInfoFragment
                BabyInfoFragment self28 = (BabyInfoFragment) target;
                // Any id other than saveBtn, boyBtn or girlBtn does nothing.
                if (v.getId() == R.id.saveBtn) {
                    // Pending photos are uploaded first, starting at index 0 with no urls kept
                    // from an earlier save, with labelThirty disabled meanwhile; entries must be
                    // BabyPhotoDisplayView. Without pending photos, a null editedId inserts a new
                    // record and a set one updates it.
                    if (self28.editPhotos != null && self28.editPhotos.size() > 0) {
                        self28.pendingWeightRecords.clear();
                        self28.pendingHeightRecords.clear();
                        self28.pendingHeadRecords.clear();
                        self28.pendingPhotos.clear();
                        self28.photoIndex = 0;
                        BabyPhotoDisplayView photo28 = (BabyPhotoDisplayView) self28.editPhotos.get(0);
                        self28.binding.labelThirty.setEnabled(false);
                        String url28 = photo28.getUrl();
                        // The upload starts from the first photo's material type and url.
                        self28.uploadImage(photo28.getPhotoMaterialType(), url28);
                    } else if (self28.editedId == null) {
                        self28.insertBabyInfo(self28.orderId, self28.babyGender, self28.babyAge, self28.babyHeight, self28.babyWeight, self28.pendingWeightRecords, self28.pendingHeightRecords, self28.pendingHeadRecords, self28.pendingPhotos);
                    } else {
                        // An update sends only editedId and the four pending lists. Order, gender,
                        // age, height and weight are passed only when inserting.
                        self28.updateBabyInfo(self28.editedId, self28.pendingWeightRecords, self28.pendingHeightRecords, self28.pendingHeadRecords, self28.pendingPhotos);
                    }
                } else {
                    if (v.getId() == R.id.boyBtn) {
                        // The boy and girl buttons are mutually exclusive. The boy button selects
                        // labelSixteen, unselects subtitleView and stores gender 0; the girl
                        // button does the reverse with gender 1. Each then calls updateSaveButton
                        // so the save state follows the new choice.
                        self28.binding.labelSixteen.setSelected(true);
                        self28.binding.subtitleView.setSelected(false);
                        self28.babyGender = Integer.valueOf(0);
                        self28.updateSaveButton();
                    } else if (v.getId() == R.id.girlBtn) {
                        self28.binding.subtitleView.setSelected(true);
                        self28.binding.labelSixteen.setSelected(false);
                        self28.babyGender = Integer.valueOf(1);
                        self28.updateSaveButton();
                    }
                }
                break;
            default: {  // OrderStateFragment
                // Reached by every kind not listed above, so any stray value ends up cast to
                // OrderStateFragment here.
                OrderStateFragment self29 = (OrderStateFragment) target;
                WXManager.getInstance(self29.requireActivity()).launchMicroApp("YOUR_MINI_PROGRAM_ID", "page_promotion/index");
                break;
            }
        }
    }
}
