/*
 * Shows the signed-in user's header, a paged list of their orders and a two-page album area, and
 * turns order-row actions into network calls. Each row action stores its row index, parent order
 * id and pay platform in shared fields. The dialogs and response callbacks later read those
 * fields, update that row's status and reset the index to -1. Every request is tagged with TAG, so
 * onStop can cancel them all; an order list request that was in flight is sent again on the next
 * onResume. EventBus delivery runs from onCreate to onDestroy, and onLoopBack refreshes the
 * header, the list or one row depending on the event type.
 */
package com.telvorix.welnotia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.AllOrdersActivity;
import com.telvorix.welnotia.activity.DeliveryPhotoDetailActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.activity.PickPhotoActivity;
import com.telvorix.welnotia.activity.SettingActivity;
import com.telvorix.welnotia.activity.ShareAlbumActivity;
import com.telvorix.welnotia.activity.VoucherActivity;
import com.telvorix.welnotia.adapter.MyOrderListAdapter;
import com.telvorix.welnotia.constant.OrderStatus;
import com.telvorix.welnotia.database.manager.UserDataManager;
import com.telvorix.welnotia.databinding.FragmentPersonalBinding;
import com.telvorix.welnotia.dialog.CancelOrderConfirmDialog;
import com.telvorix.welnotia.dialog.RefundReasonDialog;
import com.telvorix.welnotia.dialog.ShowOrderThemesDetailDialog;
import com.telvorix.welnotia.eventbus.LoopBackEvent;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.image.ImageLoader;
import com.telvorix.welnotia.retrofit.api.OrderManager;
import com.telvorix.welnotia.retrofit.api.PayManager;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.retrofit.bean.User;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.ResponseCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.BooleanResultResponse;
import com.telvorix.welnotia.retrofit.response.OrderListResponse;
import com.telvorix.welnotia.retrofit.response.PayOrderResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.utils.WXPayManager;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * binding and orderListAdapter are only set once initView has run, so every callback below needs
 * initView to have happened before it touches them.
 */
public class PersonalFragment extends BaseFragment<FragmentPersonalBinding> {
    /**
     * Derived from the runtime class name, so every request from this fragment shares one tag, and
     * cancelRequests in onStop can drop them all at once.
     */
    private final String TAG = this.getClass().getSimpleName();
    // 单页加载个数
    private static final int SIZE = 3;
    /**
     * These values match PagesAdapter positions: 0 creates CompleteAlbumsFragment and 1 creates
     * MyCollectionsFragment.
     */
    private static final int COMPLETED_ALBUM_PAGE_INDEX = 0;
    private static final int MY_COLLECTIONS_PAGE_INDEX = 1;
    // 当前的页标记
    private int pageIndex = COMPLETED_ALBUM_PAGE_INDEX;
    // 分页参数
    private int page = 0;
    // 订单列表请求是否在进行中
    private boolean orderListLoading;
    // 停止时被取消、需在恢复时重新发起的订单列表请求
    private boolean orderListPending;
    private MyOrderListAdapter orderListAdapter;
    /**
     * Adapter position of the order the current action targets; -1 marks no pending action and is
     * restored after each result, error or dismissed dialog.
     */
    private int actionOrderIndex;
    private String actionParentOrderId;
    private CancelOrderConfirmDialog cancelOrderConfirmDialog;
    private RefundReasonDialog refundReasonDialog;
    private ShowOrderThemesDetailDialog themesDetailDialog;
    /**
     * May be null; comparisons use Objects.equals with boxed 100 or 101, so a null platform
     * matches neither and never throws.
     */
    private Integer actionOrderPayPlatform;
    private ActivityResultLauncher<Intent> pickPhotoLauncher;
    private boolean isActionOrderVoucherWithOnlyPhoto;
    private final ResponseCallBack<OrderListResponse> orderListCb = new ResponseCallBack<OrderListResponse>() {
        @Override
        public void onSuccess(OrderListResponse data) {
            // Cleared before the early return, so a response that arrives when it can't be shown
            // still leaves load-more usable.
            orderListLoading = false;
            if (shouldCancelAsyncWorker()) return;
            binding.refreshLayout.setRefreshing(false);
            binding.orderRv.setLoadMoreComplete();
            if (data != null) {
                // The empty message appears only for the first page; a later page with zero items
                // keeps the existing list visible.
                if (page == 0 && data.getDataList().isEmpty()) {
                    binding.emptyOrdersTv.setVisibility(View.VISIBLE);
                    binding.emptyOrdersTv.setText(R.string.no_orders);
                    binding.ordersLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyOrdersTv.setVisibility(View.GONE);
                    binding.ordersLayout.setVisibility(View.VISIBLE);
                }
                // Page 0 means a fresh load, so the old rows are dropped before appending. With
                // SIZE 3 and replies of 3, 3 and 2 items, page goes 0→1→2→3, the list ends with 8
                // rows, and the button hides after the third reply.
                if (page == 0) {
                    orderListAdapter.clear();
                }
                page++;
                orderListAdapter.setData(data.getDataList());
                // A short page hides the button. When the total is an exact multiple of SIZE, the
                // button stays visible once more, and the next page comes back empty.
                binding.loadMoreBtn.setVisibility(data.getDataList().size() < SIZE ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onError(CustomException e) {
            orderListLoading = false;
            if (shouldCancelAsyncWorker()) return;
            binding.refreshLayout.setRefreshing(false);
            binding.orderRv.setLoadMoreComplete();
            ToastManager.showToast(getActivity(), e.getMessage());
        }
    };
    private final ResponseCallBack<BooleanResultResponse> cancelOrderCb = new ResponseCallBack<BooleanResultResponse>() {
        @Override
        public void onSuccess(BooleanResultResponse data) {
            if (shouldCancelAsyncWorker()) return;
            if (data != null && data.isResult()) {
                // The row is marked cancelled only when the server returns a true result; the
                // index is reset either way.
                orderListAdapter.updateOrderStatus(OrderStatus.UNPAID_CANCEL_ORDER, actionOrderIndex);
            }
            actionOrderIndex = -1;
        }

        @Override
        public void onError(CustomException e) {
            if (shouldCancelAsyncWorker()) return;
            ToastManager.showToast(getActivity(), e.getMessage());
            actionOrderIndex = -1;
        }
    };
    private final ResponseCallBack<BooleanResultResponse> createRefundCb = new ResponseCallBack<BooleanResultResponse>() {
        @Override
        public void onSuccess(BooleanResultResponse data) {
            if (shouldCancelAsyncWorker()) return;
            if (data != null && data.isResult()) {
                orderListAdapter.updateOrderStatus(OrderStatus.REFUND_CANCEL_ORDER, actionOrderIndex);
                // Only orders whose stored platform is 100 get the extra toast after a successful
                // refund.
                if (Objects.equals(Integer.valueOf(100), actionOrderPayPlatform)) {
                    ToastManager.showToast(getActivity(), R.string.cancel_voucher_order_message);
                }
            }
            actionOrderIndex = -1;
            actionOrderPayPlatform = null;
        }

        @Override
        public void onError(CustomException e) {
            if (shouldCancelAsyncWorker()) return;
            ToastManager.showToast(getActivity(), e.getMessage());
            actionOrderIndex = -1;
            actionOrderPayPlatform = null;
        }
    };

    private final MyOrderListAdapter.OnOrderActionCallback onOrderActionCallback = new MyOrderListAdapter.OnOrderActionCallback() {
        @Override
        public void onShowDetail(OrderDetailVo order) {
            // The dialog is built once with the first order; later taps reuse it and swap in the
            // new order through setData.
            if (themesDetailDialog == null) {
                themesDetailDialog = new ShowOrderThemesDetailDialog(getActivity(), order);
            } else {
                themesDetailDialog.setData(order);
            }
            themesDetailDialog.show();
        }

        @Override
        public void toCancelOrder(String parentOrderId, int index) {
            // The index and id are stored before the dialog opens, because onConfirmCallback reads
            // them only after the user answers.
            actionOrderIndex = index;
            actionParentOrderId = parentOrderId;
            if (cancelOrderConfirmDialog == null) {
                cancelOrderConfirmDialog = new CancelOrderConfirmDialog();
                cancelOrderConfirmDialog.setOnConfirmCallback(onConfirmCallback);
            }
            cancelOrderConfirmDialog.show(getChildFragmentManager(), "CancelOrderConfirmDialog");
        }

        @Override
        public void refund(String parentOrderId, int index, Integer payPlatform) {
            actionOrderIndex = index;
            actionParentOrderId = parentOrderId;
            actionOrderPayPlatform = payPlatform;
            if (refundReasonDialog == null) {
                refundReasonDialog = new RefundReasonDialog();
                refundReasonDialog.setOnRefundReasonCallback(onRefundReasonCallback);
            }
            refundReasonDialog.show(getChildFragmentManager(), "RefundReasonDialog");
        }

        @Override
        public void toPayOrder(String parentOrderId, Integer payPlatform, boolean isOnlyPhotoVoucher, int index) {
            actionOrderIndex = index;
            actionOrderPayPlatform = payPlatform;
            actionParentOrderId = parentOrderId;
            isActionOrderVoucherWithOnlyPhoto = isOnlyPhotoVoucher;
            // payOrderByApp reads actionOrderPayPlatform from the field, so the assignments above
            // must come first.
            payOrderByApp(parentOrderId);
        }

        @Override
        public void toPickPhoto(String parentOrderId, int index) {
            actionOrderIndex = index;
            // Only the index is stored here; the result comes back through pickPhotoLauncher,
            // which marks this row finished.
            PickPhotoActivity.launch(getActivity(), parentOrderId, pickPhotoLauncher);
        }

        @Override
        public void toShareAlbum(String parentOrderId) {
            ShareAlbumActivity.launch(getActivity(), parentOrderId);
        }

        @Override
        public void toViewPhotoDetail(String parentOrderId, Integer babyId) {
            DeliveryPhotoDetailActivity.launch(getActivity(), parentOrderId, babyId);
        }
    };
    private final CancelOrderConfirmDialog.OnConfirmCallback onConfirmCallback = new CancelOrderConfirmDialog.OnConfirmCallback() {
        @Override
        public void onConfirm(boolean isConfirm) {
            // A declined confirmation clears the pending index, so a stale index can't be reused
            // by a later callback.
            if (isConfirm) {
                cancelOrder(actionParentOrderId);
            } else {
                actionOrderIndex = -1;
            }
        }
    };
    private final RefundReasonDialog.OnRefundReasonCallback onRefundReasonCallback = new RefundReasonDialog.OnRefundReasonCallback() {
        @Override
        public void onSelected(String reason) {
            // A null or empty reason counts as a dismissal: no refund request is sent and the
            // pending index is cleared.
            if (!TextUtils.isEmpty(reason)) {
                createRefund(actionParentOrderId, reason);
            } else {
                actionOrderIndex = -1;
            }
        }
    };

    @Override
    protected FragmentPersonalBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentPersonalBinding.inflate(inflater, parent, false);
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // AndroidX requires result launchers to be registered before the fragment is started,
        // which onAttach satisfies. A result other than RESULT_OK leaves the row unchanged.
        pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                orderListAdapter.updateOrderStatus(OrderStatus.FINISHED, actionOrderIndex);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events are received even while the fragment
        // is stopped, as long as it has not been destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {
        // Top padding is 14dp plus the status bar height, so the title sits below the status bar;
        // 4dp is added below it.
        binding.pageTitle.setPadding(0, CommonUtils.dip2px(14) + CommonUtils.getStatusBarHeight(getActivity()), 0, CommonUtils.dip2px(4));
        binding.collapsingToolBar.setMinimumHeight(CommonUtils.dip2px(52));
        binding.orderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.orderRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(CommonUtils.dip2px(12)).colorResId(R.color.transparent).build());
        orderListAdapter = new MyOrderListAdapter(getActivity());
        binding.orderRv.setAdapter(orderListAdapter);
        // Further pages are requested only through loadMoreBtn's click handler, which calls
        // orderList.
        binding.orderRv.setCanLoadMore(false);
        orderListAdapter.setOnOrderActionCallback(onOrderActionCallback);
        ((SimpleItemAnimator) binding.orderRv.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.completedAlbumsBtn.setOnClickListener(onClickListener);
        binding.myCollectionsBtn.setOnClickListener(onClickListener);
        binding.showAllOrdersBtn.setOnClickListener(onClickListener);
        binding.toLoginBtn.setOnClickListener(onClickListener);
        binding.settingIv.setOnClickListener(onClickListener);
        binding.voucherBtn.setOnClickListener(onClickListener);
        binding.loadMoreBtn.setOnClickListener(onClickListener);
        binding.appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.C_FF484F));
        binding.refreshLayout.setOnRefreshListener(onRefreshListener);
        updateDisplayTag();
        displayUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume only. Disabling user input means only the two tab buttons
        // switch pages. An offscreen limit of 2 keeps both pages created. When logged out, only
        // the text changes here.
        if (isFirstLoading) {
            isFirstLoading = false;
            binding.pagesVp.setUserInputEnabled(false);
            binding.pagesVp.setOffscreenPageLimit(2);
            binding.pagesVp.setAdapter(new PagesAdapter(getActivity()));
            if (UserDataManager.isLogin()) {
                orderList();
            } else {
                binding.emptyOrdersTv.setText(R.string.no_login_yet);
            }
        }
        // page is unchanged, so the resend asks again for the same page the cancelled request
        // wanted.
        if (orderListPending) {
            orderListPending = false;
            orderList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // All requests here use TAG, so stopping drops every pending order, cancel, refund and pay
        // call. An order list request dropped here is sent again on the next resume.
        orderListPending = orderListLoading;
        RetrofitService.getInstance().cancelRequests(TAG);
        orderListLoading = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When isLogin is true, getLastLoginAccount is expected to return a user, since its fields are
     * read without a null check.
     */
    private void displayUserInfo() {
        if (UserDataManager.isLogin()) {
            User user = UserDataManager.getLastLoginAccount();
            binding.avatarIv.setImage(user.getAvatarUrl(), ImageLoader.ImageShape.CIRCULAR);
            binding.toLoginBtn.setVisibility(View.GONE);
            binding.userInfoLayout.setVisibility(View.VISIBLE);
            binding.nickNameTv.setText(user.getNickname());
            // The two tags are driven by the same isAuth value, so exactly one of them is visible.
            binding.commonUserTag.setVisibility(!user.isAuth() ? View.VISIBLE : View.GONE);
            binding.authUserTag.setVisibility(user.isAuth() ? View.VISIBLE : View.GONE);
        } else {
            binding.avatarIv.setImage(R.drawable.icon_default_avatar, ImageLoader.ImageShape.CIRCULAR);
            binding.toLoginBtn.setVisibility(View.VISIBLE);
            binding.userInfoLayout.setVisibility(View.GONE);
        }
    }

    private void updateDisplayTag() {
        binding.completedAlbumsBtn.setSelected(pageIndex == 0);
        binding.myCollectionsBtn.setSelected(pageIndex == 1);
    }

    private void orderList() {
        // Set before sending. Both orderListCb branches and onStop clear it, and the load-more
        // click checks it.
        orderListLoading = true;
        OrderManager.orderList(page, SIZE, false, TAG, orderListCb);
    }

    private void cancelOrder(String parentOrderId) {
        PayManager.cancelOrder(parentOrderId, TAG, cancelOrderCb);
    }

    private void createRefund(String parentOrderId, String reason) {
        PayManager.createRefund(parentOrderId, reason, TAG, createRefundCb);
    }

    /**
     * For platform 100, the row becomes paid and MakeAlbumActivity opens with 3. For 101, it opens
     * with 4 when the voucher covers photos only, and with 3 otherwise. For any other platform,
     * the response fields go to WXPayManager, and the index and parent id are kept for onLoopBack
     * case 1.
     */
    private void payOrderByApp(String parentOrderId) {
        PayManager.payOrderByApp(parentOrderId, actionOrderPayPlatform, TAG, new RetrofitCallBack<PayOrderResponse>() {
            @Override
            public void onSuccess(PayOrderResponse data) {
                if (shouldCancelAsyncWorker()) return;
                if (data != null) {
                    if (Objects.equals(Integer.valueOf(100), actionOrderPayPlatform)) {
                        orderListAdapter.updateOrderStatus(OrderStatus.PAID_ORDER, actionOrderIndex);
                        // Only the index is reset; actionParentOrderId is still read on the next
                        // line and stays set.
                        actionOrderIndex = -1;
                        MakeAlbumActivity.launch(getActivity(), actionParentOrderId, OrderStatus.PAID_ORDER, 3);
                    } else if (Objects.equals(Integer.valueOf(101), actionOrderPayPlatform)) {
                        orderListAdapter.updateOrderStatus(OrderStatus.PAID_ORDER, actionOrderIndex);
                        actionOrderIndex = -1;
                        if (isActionOrderVoucherWithOnlyPhoto) {
                            MakeAlbumActivity.launch(getActivity(), actionParentOrderId, OrderStatus.PAID_ORDER, 4);
                        } else {
                            MakeAlbumActivity.launch(getActivity(), actionParentOrderId, OrderStatus.PAID_ORDER, 3);
                        }
                    } else {
                        WXPayManager.getInstance().pay(data.getAppId(), data.getPartnerId(), data.getPrepayId(), data.getPackageVal(), data.getNonceStr(), data.getTimestamp(), data.getSign());
                    }
                } else {
                    // A null response ends the action without changing the row.
                    actionOrderIndex = -1;
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(getActivity(), e.getMessage());
                actionOrderIndex = -1;
            }
        });
    }

    /**
     * Resetting page to 0 makes orderListCb clear the adapter, so the first page replaces the list
     * instead of being appended.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        page = 0;
        orderList();
    };

    /**
     * Pull-to-refresh is allowed only at offset 0, the fully expanded app bar, so scrolls that
     * collapse the bar are not read as refresh gestures.
     */
    private final AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, verticalOffset) -> binding.refreshLayout.setEnabled(verticalOffset == 0);

    private final View.OnClickListener onClickListener = v -> {
        int viewId = v.getId();
        if (viewId == R.id.completed_albums_btn) {
            // Tapping the tab that is already selected does nothing. Otherwise the app bar
            // collapses with animation, and the pager jumps without smooth scrolling.
            if (pageIndex == COMPLETED_ALBUM_PAGE_INDEX) return;
            binding.appBarLayout.setExpanded(false, true);
            pageIndex = COMPLETED_ALBUM_PAGE_INDEX;
            updateDisplayTag();
            binding.pagesVp.setCurrentItem(COMPLETED_ALBUM_PAGE_INDEX, false);
        } else if (viewId == R.id.my_collections_btn) {
            if (pageIndex == MY_COLLECTIONS_PAGE_INDEX) return;
            binding.appBarLayout.setExpanded(false, true);
            pageIndex = MY_COLLECTIONS_PAGE_INDEX;
            updateDisplayTag();
            binding.pagesVp.setCurrentItem(MY_COLLECTIONS_PAGE_INDEX, false);
        } else if (viewId == R.id.load_more_btn) {
            // Ignores taps while a list request is in flight, so the same page is not requested
            // twice.
            if (orderListLoading) return;
            orderList();
        } else if (viewId == R.id.show_all_orders_btn) {
            // AllOrdersActivity opens only when the login callback reports true.
            LoginActivity.login(getActivity(), isLogin -> {
                if (isLogin) {
                    AllOrdersActivity.launch(getActivity());
                }
            });
        } else if (viewId == R.id.to_login_btn) {
            LoginActivity.login(getActivity(), null);
        } else if (viewId == R.id.setting_iv) {
            SettingActivity.launch(getActivity());
        } else if (viewId == R.id.voucher_btn) {
            LoginActivity.login(getActivity(), isLogin -> {
                if (isLogin) {
                    VoucherActivity.launch(getActivity());
                }
            });
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        // Type 3 refreshes the header and reloads the list from page 0. Type 4 refreshes the
        // header and shows the not-logged-in text without clearing adapter rows. Type 1 marks the
        // stored row paid and opens MakeAlbumActivity with the stored parent id. Other types are
        // ignored.
        switch (event.getEventType()) {
            case 3:
                displayUserInfo();
                page = 0;
                orderList();
                break;
            case 4:
                displayUserInfo();
                binding.emptyOrdersTv.setVisibility(View.VISIBLE);
                binding.emptyOrdersTv.setText(R.string.no_login_yet);
                binding.ordersLayout.setVisibility(View.GONE);
                break;
            case 1:
                orderListAdapter.updateOrderStatus(OrderStatus.PAID_ORDER, actionOrderIndex);
                actionOrderIndex = -1;
                MakeAlbumActivity.launch(getActivity(), actionParentOrderId, OrderStatus.PAID_ORDER, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Built from the host activity, so its pages are held by the activity's fragment manager. Any
     * position other than 0 creates MyCollectionsFragment.
     */
    static class PagesAdapter extends FragmentStateAdapter {

        public PagesAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? new CompleteAlbumsFragment() : new MyCollectionsFragment();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

}
