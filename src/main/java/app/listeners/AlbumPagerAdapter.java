/*
 * Supplies the fragments of a ViewPager2 for several host screens, with the set picked by the kind
 * fixed at construction. createFragment casts the stored host to the activity that kind expects,
 * reads that activity's fields at call time and packs them into a new Bundle of arguments for a
 * new fragment. getItemCount reads the same host lists, or fixed counts, so the positions it
 * allows are the ones createFragment can build. A host whose class does not match its kind fails
 * with ClassCastException on the first call to either method.
 */
package app.listeners;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvorix.welnotia.activity.BrowseImagesActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.activity.ThemeDetailActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeAlbumDisplayVo;

import java.util.ArrayList;
import java.util.List;

import app.welnotia.ui.AlbumPreviewFragment;
import app.welnotia.ui.DistributorVoucherFragment;
import app.welnotia.ui.LoraListFragment;
import app.welnotia.ui.OrderDetailFragment;
import app.welnotia.ui.BabyInfoFragment;
import app.welnotia.ui.OrderStateFragment;
import app.welnotia.ui.PackageListFragment;
import app.welnotia.ui.PhotoFragment;
import app.welnotia.ui.ThemeSelectFragment;
import app.welnotia.ui.VoucherRecordFragment;

import base.BaseActivity;

/**
 * kind picks the host: 0 BrowseImagesActivity, 1 MakeAlbumActivity, 2 ThemeDetailActivity, and any
 * other value the two voucher pages. getItemCount must stay in step with the positions
 * createFragment handles.
 */
public class AlbumPagerAdapter extends FragmentStateAdapter {
    /**
     * Final, so one adapter keeps one page set for its whole life; both createFragment and
     * getItemCount switch on it.
     */
    public final int kind;
    /**
     * Stored as the BaseActivity supertype and cast per kind on each call. Its fields are read
     * when a page is created, so changes on the host reach pages built afterwards but not ones
     * already created.
     */
    public final BaseActivity host;

    /**
     * fragmentActivity goes to FragmentStateAdapter for fragment management and lifecycle, while
     * baseActivity is only read for page data; the two are separate arguments.
     */
    public AlbumPagerAdapter(BaseActivity baseActivity, FragmentActivity fragmentActivity, int i) {
        super(fragmentActivity);
        this.kind = i;
        this.host = baseActivity;
    }


    /**
     * FragmentStateAdapter calls this when it needs a page it holds no fragment for, and every
     * call returns a new fragment with a new Bundle. Example: kind 1 at position 2 yields an
     * OrderDetailFragment whose flags come from the host at that moment.
     */
    @Override
    public Fragment createFragment(int i) {
        switch (this.kind) {
            case 0: {
                BrowseImagesActivity browseImagesActivity = (BrowseImagesActivity) this.host;
                // The position indexes imageUrls directly and is also passed as extra_index.
                // getItemCount returns its size, so i stays in range.
                String str = (String) browseImagesActivity.imageUrls.get(i);
                Integer num = browseImagesActivity.albumId;
                // needConvert and isPersonal are the same for every photo page; only the url and
                // the index differ by position.
                boolean z = browseImagesActivity.needConvert;
                boolean z2 = browseImagesActivity.isPersonal;
                Fragment photoFragment = new PhotoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_url", str);
                // putSerializable can carry a null Integer, which putInt cannot.
                bundle.putSerializable("extra_album_id", num);
                bundle.putInt("extra_index", i);
                bundle.putBoolean("extra_is_need_convert", z);
                bundle.putBoolean("extra_is_personal", z2);
                photoFragment.setArguments(bundle);
                return photoFragment;
            }
            case 1: {
                // Positions for this host: 0 a list fragment, 1 ThemeSelectFragment, 2
                // OrderDetailFragment, 3 BabyInfoFragment, and 4 or any higher position
                // OrderStateFragment.
                MakeAlbumActivity makeAlbumActivity = (MakeAlbumActivity) this.host;
                // Page 0 depends on isDistributorVoucher: LoraListFragment for vouchers,
                // PackageListFragment otherwise.
                if (i == 0) {
                    if (makeAlbumActivity.isDistributorVoucher) {
                        Integer objectType = makeAlbumActivity.objectType;
                        Fragment loraListFragment = new LoraListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extra_object_type", objectType);
                        loraListFragment.setArguments(bundle);
                        return loraListFragment;
                    }
                    // Reached only when isDistributorVoucher is false, since the voucher branch
                    // has already returned.
                    Integer objectType = makeAlbumActivity.objectType;
                    Fragment packageListFragment = new PackageListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("extra_object_type", objectType);
                    packageListFragment.setArguments(bundle2);
                    return packageListFragment;
                } else if (i == 1) {
                    Integer objectType = makeAlbumActivity.objectType;
                    // Extra keys differ from field names. initialPage goes as max photo num,
                    // selectedTab as min theme num, lastPage as max theme num, voucherPhotoNum as
                    // default gender and distributorId as default age. Keep these pairs when
                    // renaming either side.
                    int maxPhotoNum = makeAlbumActivity.initialPage;
                    int minThemeNum = makeAlbumActivity.selectedTab;
                    int maxThemeNum = makeAlbumActivity.lastPage;
                    boolean isVoucher = makeAlbumActivity.isDistributorVoucher;
                    // A raw ArrayList handed to putIntegerArrayList, so its elements must be
                    // Integer values for the fragment to read them back.
                    ArrayList voucherIds = makeAlbumActivity.voucherIds;
                    Integer defaultGender = makeAlbumActivity.voucherPhotoNum;
                    Integer defaultAge = makeAlbumActivity.distributorId;
                    boolean onlyLora = makeAlbumActivity.onlyLora;
                    Fragment themeSelectFragment = new ThemeSelectFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("extra_object_type", objectType);
                    bundle3.putInt("extra_max_photo_num", maxPhotoNum);
                    bundle3.putInt("extra_min_theme_num", minThemeNum);
                    bundle3.putInt("extra_max_theme_num", maxThemeNum);
                    bundle3.putBoolean("extra_is_voucher", isVoucher);
                    bundle3.putIntegerArrayList("extra_voucher_ids", voucherIds);
                    bundle3.putSerializable("extra_default_gender", defaultGender);
                    bundle3.putSerializable("extra_default_age", defaultAge);
                    bundle3.putBoolean("extra_is_only_lora", onlyLora);
                    themeSelectFragment.setArguments(bundle3);
                    return themeSelectFragment;
                } else if (i != 2) {
                    if (i != 3) {
                        // Only orderState is passed here; this fragment gets no order id or object
                        // type.
                        int orderState = makeAlbumActivity.orderState;
                        Fragment orderStateFragment = new OrderStateFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("extra_order_state", orderState);
                        orderStateFragment.setArguments(bundle);
                        return orderStateFragment;
                    }
                    // Position 3 gets the order id, state and object type; putString accepts a
                    // null orderId as well.
                    String orderId = makeAlbumActivity.orderId;
                    int orderState = makeAlbumActivity.orderState;
                    Integer objectType = makeAlbumActivity.objectType;
                    Fragment orderResultFragment = new BabyInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_order_id", orderId);
                    bundle.putInt("extra_order_state", orderState);
                    bundle.putSerializable("extra_object_type", objectType);
                    orderResultFragment.setArguments(bundle);
                    return orderResultFragment;
                } else {
                    // Position 2 gets the same order id and object type as position 3, plus two
                    // flags.
                    String orderId = makeAlbumActivity.orderId;
                    // True only when voucherCode is non-empty. null or "" gives false.
                    boolean isExchangeCode = !TextUtils.isEmpty(makeAlbumActivity.voucherCode);
                    boolean isDistributorVoucher = makeAlbumActivity.isDistributorVoucher;
                    Integer objectType = makeAlbumActivity.objectType;
                    Fragment orderDetailFragment = new OrderDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_order_id", orderId);
                    bundle.putBoolean("extra_is_exchange_code", isExchangeCode);
                    bundle.putBoolean("extra_is_distributor_voucher", isDistributorVoucher);
                    bundle.putSerializable("extra_object_type", objectType);
                    orderDetailFragment.setArguments(bundle);
                    return orderDetailFragment;
                }
            }
            case 2: {
                // One preview page per album, each built from the album at its own position.
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.host;
                // albums is indexed by position, and getItemCount bounds it by its size.
                WelnoTiaThemeAlbumDisplayVo welnoTiaThemeAlbumDisplayVo = (WelnoTiaThemeAlbumDisplayVo) themeDetailActivity.albums.get(i);
                // isLoading is passed as extra_is_show_tips.
                boolean z3 = themeDetailActivity.isLoading;
                boolean z4 = themeDetailActivity.isPersonal;
                Fragment albumPreviewFragment = new AlbumPreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_album", welnoTiaThemeAlbumDisplayVo);
                bundle.putBoolean("extra_is_show_tips", z3);
                bundle.putBoolean("extra_is_personal", z4);
                albumPreviewFragment.setArguments(bundle);
                return albumPreviewFragment;
            }
            // Every kind other than 0, 1 and 2 comes here; getItemCount returns 2 for the same
            // kinds, so only positions 0 and 1 are asked for.
            default:
                // Distributor vouchers at 0, and records at every other position.
                if (i == 0) {
                    return new DistributorVoucherFragment();
                }
                return new VoucherRecordFragment();
        }
    }

    /**
     * Must agree with createFragment: kinds 0 and 2 bound get(i) by list size, kind 1 allows
     * positions 0 to 4, and any other kind allows 0 and 1.
     */
    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                // Read fresh on every call, so a changed list shows only after the adapter is told
                // the data changed.
                List list = ((BrowseImagesActivity) this.host).imageUrls;
                // A null list gives zero pages rather than throwing.
                if (list != null) {
                    return list.size();
                }
                return 0;
            case 1:
                // Fixed at five to match the MakeAlbum positions 0 to 4.
                return 5;
            // Same null guard as kind 0, applied to the albums list.
            case 2:
                List list2 = ((ThemeDetailActivity) this.host).albums;
                if (list2 != null) {
                    return list2.size();
                }
                return 0;
            default:
                return 2;
        }
    }
}
