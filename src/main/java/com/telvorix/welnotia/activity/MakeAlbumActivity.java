/*
 * Drives a step-by-step album-making screen: a horizontal step list shows titles and subtitles,
 * and a ViewPager2 with swiping turned off holds the step pages, kept in line with the list
 * through pageChangeListener. The launch bundle, read by readIntentExtras, picks the mode. An
 * existing order jumps to its tab, and a voucher code first asks the server for its package.
 * Otherwise the pager starts fresh, moving to page 1 for vouchers without the Lora choice. Later,
 * updatePager jumps to page 3 or 4, and submitOrder picks one of six order endpoints from
 * voucherCode, byVoucher and objectType. Every request is queued under tag so that onDestroy can
 * cancel it.
 */
package com.telvorix.welnotia.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import welnotia.adapter.PhotoSelectAdapter;

import app.api.ApiCallbackDispatcher;
import app.api.AppHelper;
import app.api.AppUtil;
import app.api.ViewHelper;

import base.BaseActivity;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressDistrict;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;
import com.telvorix.welnotia.retrofit.request.CreateOrderByDistributorVoucherRequest;
import com.telvorix.welnotia.retrofit.request.CreateOrderByVoucherRequest;
import com.telvorix.welnotia.retrofit.request.CreateOrderRequest;
import com.telvorix.welnotia.retrofit.request.GetPackageDetailByVoucherCodeRequest;
import com.telvorix.welnotia.retrofit.request.OrderAddressRequest;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.CreateOrderByDistributorVoucherResponse;
import com.telvorix.welnotia.retrofit.response.CreateOrderResponse;
import com.telvorix.welnotia.retrofit.response.SimplePackageVoResponse;
import com.telvorix.welnotia.retrofit.response.StringOrderIdResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.VerticalDividerItemDecoration;

import app.databinding.MakeAlbumBinding;

import app.events.ClickDispatcher;

import app.listeners.AlbumPagerAdapter;
import app.listeners.MakeAlbumResponseCallback;
import app.listeners.MakeOrderCallback;

import network.RequestManager;

import ui.AlbumHost;
import app.welnotia.ui.PackageSelectListener;

import binding.BindingHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

/**
 * 制作写真集 - 详情
 */
public class MakeAlbumActivity extends BaseActivity<MakeAlbumBinding>
        implements AlbumHost, PackageSelectListener {
    /**
     * Tag for requests queued by this screen. getSimpleName() gives the same string to every
     * instance, so cancel(tag) in onDestroy also drops requests queued under it by another open
     * MakeAlbumActivity, including submitAddress.
     */
    public final String tag = getClass().getSimpleName();
    public static final int DEFAULT_VALUE = 0x000;
    public PhotoSelectAdapter photoAdapter;
    public int selectedTab = 0;
    public String orderId;
    public String voucherCode;
    /**
     * Photo count from extra_voucher_photo_num; in voucher mode onCreate copies it into
     * initialPage.
     */
    public Integer photoNum;
    /**
     * Starts as extra_order_state, which is 0 when the extra is absent because getInt defaults to
     * 0, and is overwritten with 100 or 130 by updatePager.
     */
    public int orderState;
    /**
     * Page shown first when the screen is opened from an order; 0 when the extra is absent.
     */
    public int tabIndex;

    /**
     * readIntentExtras sets both flags from the same extra_by_voucher value, so they hold the same
     * value after it runs.
     */
    public boolean byVoucher, isDistributorVoucher;
    /**
     * Voucher ids from startByVoucher, sent as they are with distributor-voucher orders.
     */
    public ArrayList voucherIds;

    /**
     * The three handlers share one class and differ only in the second constructor argument (0, 1,
     * 2). voucherPackageCallback takes the voucher-code package lookup from onCreate, and
     * addressCallback takes the address save from submitAddress.
     */
    public final MakeAlbumResponseCallback voucherPackageCallback = new MakeAlbumResponseCallback(this, 0);
    public final MakeAlbumResponseCallback pageChangeCallback = new MakeAlbumResponseCallback(this, 1);
    public final MakeAlbumResponseCallback addressCallback = new MakeAlbumResponseCallback(this, 2);

    /**
     * In voucher mode onCreate sets initialPage to photoNum and lastPage to -1; the other modes
     * leave both at 0.
     */
    public int initialPage;
    public int lastPage;

    // 对象类型
    public Integer objectType;

    /**
     * Sent only with plain orders, meaning there is no voucher code and byVoucher is false.
     */
    public int packageId;
    /**
     * Sent with distributor-voucher and plain orders, but not with voucher-code orders.
     */
    public Integer distributorCode;
    public Integer distributorId;


    /**
     * Photos sent with every order request that submitOrder builds.
     */
    public List selectedPhotos;



    // 写真集地址收件人姓名
    public String receiverName;
    // 写真集地址收件人电话
    public String receiverPhone;
    // 写真集地址省
    public AddressProvince province;
    // 写真集地址市
    public AddressCity city;
    // 写真集地址区
    public AddressDistrict district;
    // 写真集详细地址-小区/街道
    public String detailAddress;
    // Set once the address form was filled in; the save button then submits directly.
    public boolean hasAddress;
    // 是否需要选择劳拉相片
    public boolean needChooseLora;

    public Integer voucherPhotoNum;
    // 是否仅限购买Lora写真集
    public boolean onlyLora;

    /**
     * 使用代金券
     *
     * @param activity           {@link FragmentActivity}
     * @param voucherIds         {@link ArrayList}
     * @param voucherPhotoNum    {@link Integer}
     * @param needChooseLoraPage {@link boolean}
     * @param onlyLora           {@link boolean}
     */
    public static void startByVoucher(FragmentActivity activity, Integer objectType,
                                      ArrayList voucherIds, Integer voucherPhotoNum,
                                      boolean needChooseLoraPage, boolean onlyLora) {
        // Sets extra_by_voucher but neither extra_code nor extra_order_id, so onCreate takes its
        // last branch with byVoucher true. The photo count goes under extra_voucher_photo_num,
        // which readIntentExtras reads into photoNum.
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_by_voucher", true);
        bundle.putSerializable("extra_object_type", objectType);
        bundle.putIntegerArrayList("extra_voucher_ids", voucherIds);
        bundle.putSerializable("extra_voucher_photo_num", voucherPhotoNum);
        bundle.putBoolean("extra_need_choose_lora", needChooseLoraPage);
        bundle.putBoolean("extra_is_only_lora", onlyLora);
        BaseActivity.launch(activity, MakeAlbumActivity.class, bundle);
    }

    /**
     * 提交地址
     */
    public static void submitAddress(MakeAlbumActivity activity,
                                     String name, String phone, String postCode,
                                     AddressProvince province, AddressCity city, AddressDistrict district,
                                     String detail) {
        // Static, taking the activity as a parameter; the reply goes to that activity's
        // addressCallback through dispatcher index 14. postCode is only sent to the server, and
        // the activity keeps no field for it.
        Call<BooleanResultResponse> call = ViewHelper.getLoraApi().saveOrderAddress(new OrderAddressRequest(
                name, phone, postCode, province, city, district, detail
        ));
        // Queued under activity.tag, so the request is cancelled with the rest when the activity
        // is destroyed.
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(activity.addressCallback, 14), activity.tag);
    }

    /**
     * A non-empty extra_order_id makes onCreate take its first branch and jump to tabIndex without
     * animation.
     */
    public static void startWithOrder(Context context, String orderId, int state, Integer objectType, int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        bundle.putInt("extra_order_state", state);
        bundle.putSerializable("extra_object_type", objectType);
        bundle.putInt("extra_tab_index", tabIndex);
        BaseActivity.launch(context, MakeAlbumActivity.class, bundle);
    }

    /**
     * With no order id, voucher code or voucher flag, onCreate sets the pager adapter and stays on
     * page 0.
     */
    public static void startWithObjectType(FragmentActivity context, Integer objectType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_object_type", objectType);
        BaseActivity.launch(context, MakeAlbumActivity.class, bundle);
    }

    /**
     * Every mode choice below reads fields that readIntentExtras fills from the launch bundle. The
     * page listener is registered only after photoAdapter exists, because its callback uses
     * photoAdapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setImmersiveStatusBar(true);
        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(8, this));
        // 禁止滑动
        binding.pager.setUserInputEnabled(false);
        // 写真集图文初始化
        photoAdapter = new PhotoSelectAdapter(0);
        binding.stepList.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.stepList.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(this)
                        .size(CommonUtils.dip2px(16))
                        .color(Color.TRANSPARENT)
                        .build());
        String[] photoSubTitleArr = getResources().getStringArray(R.array.albums_photo_sub_title_array);
        // Voucher mode uses its own title array; the subtitles are the same in every mode.
        String[] photoTitleArr = getResources().getStringArray(byVoucher
                ? R.array.albums_photo_title_array_voucher : R.array.albums_photo_title_array);

        // Objects.equals returns false for a null objectType instead of unboxing it. Only type 1
        // replaces the fourth title (index 3), so the title arrays need at least four entries.
        if (Objects.equals(1, objectType)) {
            photoTitleArr[3] = "上传照片素材";
        }
        binding.stepList.setAdapter(photoAdapter);
        photoAdapter.subTitles = photoSubTitleArr;
        photoAdapter.titles = photoTitleArr;
        photoAdapter.notifyDataSetChanged();
        binding.pager.registerOnPageChangeCallback(pageChangeListener);
        // An order id wins over a voucher code when both are present. The voucher-code branch sets
        // no pager adapter itself.
        if (!TextUtils.isEmpty(orderId)) {
            // 如果通过订单进入，则直接跳转到相应页
            binding.pager.setAdapter(new AlbumPagerAdapter(this, this, 1));
            binding.pager.setCurrentItem(tabIndex, false);
        } else if (!TextUtils.isEmpty(voucherCode)) {
            // 通过核销码获取，获取套餐表
            Call<SimplePackageVoResponse> call = AppHelper.getApi()
                    .getPackageDetailByVoucherCode(new GetPackageDetailByVoucherCodeRequest(voucherCode));
            // The package lookup answers to voucherPackageCallback through dispatcher index 12.
            RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(voucherPackageCallback, 12), tag);
        } else {
            // 正常创建模式
            binding.pager.setAdapter(new AlbumPagerAdapter(this, this, 1));
            if (byVoucher) {
                initialPage = photoNum;
                lastPage = -1;
                // When needChooseLora is false the first page is skipped and the pager opens on
                // page 1; otherwise it stays on page 0.
                if (!needChooseLora) {
                    binding.pager.setCurrentItem(1, false);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Pending responses are dropped once the screen is destroyed.
        RequestManager.getInstance().cancel(tag);
        // Unregistering drops the pager's reference to pageChangeListener, an inner class that
        // holds this activity.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    @Override
    public final void readIntentExtras(Bundle bundle) {
        // Missing keys give null for the strings and Serializable values, and 0 or false for the
        // primitives. For example, startWithObjectType leaves orderId and voucherCode null and
        // byVoucher false.
        voucherCode = bundle.getString("extra_code");
        orderId = bundle.getString("extra_order_id");
        orderState = bundle.getInt("extra_order_state");
        tabIndex = bundle.getInt("extra_tab_index");
        objectType = (Integer) bundle.getSerializable("extra_object_type");

        isDistributorVoucher = byVoucher = bundle.getBoolean("extra_by_voucher", false);
        voucherIds = bundle.getIntegerArrayList("extra_voucher_ids");
        photoNum = (Integer) bundle.getSerializable("extra_voucher_photo_num");
        needChooseLora = bundle.getBoolean("extra_need_choose_lora");
        onlyLora = bundle.getBoolean("extra_is_only_lora", false);
    }

    @Override
    public final BindingHolder createBinding() {
        // id always holds the view being looked up, so if a lookup returns null the exception
        // names that view. For example, a missing pager reports the pager's id, not the step
        // list's.
        View view = getLayoutInflater().inflate(2131492901, null, false);
        int id = 2131296792;
        RecyclerView stepList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296792);
        if (stepList != null) {
            id = 2131296793;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131296793);
            if (pager != null) {
                id = 2131297005;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131297005);
                if (toolbar != null) {
                    return new MakeAlbumBinding((ConstraintLayout) view, stepList, pager, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Jumps without animation to page 4 with orderState 130 when byVoucher and needChooseLora are
     * both true, and otherwise to page 3 with orderState 100.
     */
    public final void updatePager() {
        if (byVoucher && needChooseLora) {
            orderState = 130;
            binding.pager.setCurrentItem(4, false);
        } else {
            orderState = 100;
            binding.pager.setCurrentItem(3, false);
        }

    }

    /**
     * voucherCode is tested before byVoucher, so a voucher code wins when both are set. Within
     * each branch objectType 1 selects the TypeOne endpoint, and each call gets a
     * MakeOrderCallback with its own index from 0 to 5. For example, a plain order with objectType
     * 2 goes to createOrder with index 5.
     */
    public final void submitOrder() {
        if (!TextUtils.isEmpty(voucherCode)) {
            // 通过核销码下单
            if (Objects.equals(1, objectType)) {
                Call<StringOrderIdResponse> call = AppUtil.getPayApi().createTypeOneOrderByVoucher(
                        new CreateOrderByVoucherRequest(
                                selectedPhotos,
                                voucherCode
                        ));
                RequestManager.getInstance().enqueue(call, new MakeOrderCallback(this, 0), tag);
            } else {
                Call<StringOrderIdResponse> call = AppUtil.getPayApi().createOrderByVoucher(
                        new CreateOrderByVoucherRequest(
                                selectedPhotos,
                                voucherCode
                        ));
                RequestManager.getInstance().enqueue(call, new MakeOrderCallback(this, 1), tag);
            }
        } else if (byVoucher) {
            // 通过代金券下单
            if (Objects.equals(1, objectType)) {
                // Distributor-voucher orders send voucherIds and distributorCode but no package
                // id.
                Call<CreateOrderByDistributorVoucherResponse> call = AppUtil
                        .getPayApi()
                        .createTypeOneOrderByDistributorVoucher(new CreateOrderByDistributorVoucherRequest(
                                voucherIds,
                                distributorCode,
                                selectedPhotos
                        ));
                RequestManager.getInstance().enqueue(call, new MakeOrderCallback(this, 2), tag);
            } else {
                Call<CreateOrderByDistributorVoucherResponse> call = AppUtil
                        .getPayApi()
                        .createOrderByDistributorVoucher(new CreateOrderByDistributorVoucherRequest(
                                voucherIds,
                                distributorCode,
                                selectedPhotos
                        ));
                RequestManager.getInstance().enqueue(call, new MakeOrderCallback(this, 3), tag);
            }

        } else {
            // 创建订单
            if (Objects.equals(1, objectType)) {
                // Plain orders are the only ones that send packageId.
                Call<StringOrderIdResponse> call = AppUtil.getPayApi().createTypeOneOrder(new CreateOrderRequest(
                        packageId, selectedPhotos, distributorCode
                ));
                RequestManager.getInstance().enqueue(call, new MakeOrderCallback(this, 4), tag);
            } else {
                Call<CreateOrderResponse> call = AppUtil.getPayApi().createOrder(new CreateOrderRequest(
                        packageId, selectedPhotos, distributorCode
                ));
                RequestManager.getInstance().enqueue(call, new MakeOrderCallback(this, 5), tag);
            }

        }
    }

    /**
     * Created when the activity is constructed, before onCreate registers it. onPageSelected then
     * follows the page changes made by setCurrentItem, such as those in onCreate and updatePager.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // The step list marks the step of the page shown (guess: the lost callback's body).
            photoAdapter.selectedPosition = position;
            photoAdapter.notifyDataSetChanged();
            // Scrolling the horizontal list keeps the marked step in view.
            binding.stepList.scrollToPosition(position);
        }
    };
}
