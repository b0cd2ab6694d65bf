/*
 * Shows an order's price, package or voucher contents, delivery address and goods so the user can
 * confirm them, then submits payment. initView only sets up the views and calls getOrderDetail,
 * whose callback fills the views and the theme adapter. The pay button stays disabled until the
 * agreement toggle is selected. Tapping pay calls payOrderByApp. For an exchange code or
 * distributor voucher it reports success to the host through OnPayListener; otherwise it passes
 * the returned fields to WXPayManager, and a LoopBackEvent delivered through EventBus on the main
 * thread finishes the flow. Every request carries TAG so onDestroy can cancel them before
 * unregistering from EventBus.
 */
package com.telvorix.welnotia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.WebViewActivity;
import com.telvorix.welnotia.adapter.MakeAlbumPaymentThemeRecyclerAdapter;
import com.telvorix.welnotia.databinding.FragmentMakeAlbumPaymentBinding;
import com.telvorix.welnotia.eventbus.LoopBackEvent;
import com.telvorix.welnotia.fragment.base.BaseFragment;
import com.telvorix.welnotia.retrofit.api.OrderManager;
import com.telvorix.welnotia.retrofit.api.PayManager;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGiftInfoItem;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPackageVo;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaUserDistributorVoucherRecordVO;
import com.telvorix.welnotia.retrofit.bean.AddressInfo;
import com.telvorix.welnotia.retrofit.core.CustomException;
import com.telvorix.welnotia.retrofit.core.RetrofitCallBack;
import com.telvorix.welnotia.retrofit.core.RetrofitService;
import com.telvorix.welnotia.retrofit.response.OrderDetailResponse;
import com.telvorix.welnotia.retrofit.response.PayOrderResponse;
import com.telvorix.welnotia.utils.AppTextUtils;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.utils.WXPayManager;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeAlbumPaymentFragment extends BaseFragment<FragmentMakeAlbumPaymentBinding> {

    /**
     * Built from this instance's toString and passed with both requests, so cancelRequests in
     * onDestroy targets the calls this fragment started.
     */
    private final String TAG = toString();

    /**
     * Line limit for the collapsed package and delivery texts; the expanded state uses
     * Integer.MAX_VALUE instead.
     */
    private final int MAX_LINES = 1;

    private String mOrderId;

    /**
     * These two flags choose the payment type code sent to the server and whether a successful
     * response counts as payment success without a further step.
     */
    private boolean mIsExchangeCode;
    private boolean isDistributorVoucher;

    private MakeAlbumPaymentThemeRecyclerAdapter mThemeAdapter;
    private OnPayListener mOnPayListener;

    /**
     * Values go into the arguments bundle so they are restored when the fragment is recreated;
     * onCreate reads them back with the same keys, so the keys in both places must match.
     */
    public static MakeAlbumPaymentFragment newInstance(String mainOrderId, boolean isExchangeCode,boolean isDistributorVoucher) {
        MakeAlbumPaymentFragment fragment = new MakeAlbumPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", mainOrderId);
        bundle.putBoolean("extra_is_exchange_code", isExchangeCode);
        bundle.putBoolean("extra_is_distributor_voucher",isDistributorVoucher);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentMakeAlbumPaymentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMakeAlbumPaymentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements OnPayListener; otherwise payment
        // success reaches no one.
        if (context instanceof OnPayListener) {
            mOnPayListener = (OnPayListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getArguments().getString("extra_order_id");
        mIsExchangeCode = getArguments().getBoolean("extra_is_exchange_code");
        isDistributorVoucher = getArguments().getBoolean("extra_is_distributor_voucher");
        // Registered here and unregistered in onDestroy, so onLoopBack receives events for the
        // fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View rootView) {
        mThemeAdapter = new MakeAlbumPaymentThemeRecyclerAdapter();
        binding.themeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 20dp transparent divider adds spacing between theme items without drawing a visible
        // line.
        binding.themeRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(CommonUtils.dip2px(20.0F))
                .colorResId(R.color.transparent)
                .build());
        // Turns off nested scrolling for the list, so it does not scroll on its own but with the
        // content around it.
        binding.themeRv.setNestedScrollingEnabled(false);
        binding.themeRv.setAdapter(mThemeAdapter);
        // Both expandable texts start collapsed. The selected state of each expand icon records
        // whether its text is expanded, and the click handler reads that state.
        binding.packageContainTv.setMaxLines(MAX_LINES);
        binding.packageContainExpandIv.setSelected(false);
        binding.deliveryTv.setMaxLines(MAX_LINES);
        binding.deliveryExpandIv.setSelected(false);
        binding.acceptTv.setOnClickListener(mOnClickListener);
        binding.protocolTv.setOnClickListener(mOnClickListener);
        binding.paymentTv.setOnClickListener(mOnClickListener);
        binding.packageContainTv.setOnClickListener(mOnClickListener);
        binding.packageContainExpandIv.setOnClickListener(mOnClickListener);
        binding.deliveryTv.setOnClickListener(mOnClickListener);
        binding.deliveryExpandIv.setOnClickListener(mOnClickListener);
        // 30 * 60 * 1000 = 1,800,000 ms, so the countdown runs thirty minutes from the moment
        // initView runs.
        long now = System.currentTimeMillis();
        binding.countdownTimeTv.setTime(now, now + 30 * 60 * 1000);
        // Agreement starts unaccepted, so payment cannot be started until the user taps acceptTv.
        binding.acceptTv.setSelected(false);
        binding.paymentTv.setEnabled(false);
        getOrderDetail(mOrderId);
    }

    /**
     * One listener serves every clickable view and branches on the view id.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        int id = v.getId();
        if (id == R.id.accept_tv) {
            // The pay button's enabled state follows the new agreement state: tapping while
            // unselected selects and enables, tapping while selected deselects and disables.
            boolean isSelected = binding.acceptTv.isSelected();
            binding.acceptTv.setSelected(!isSelected);
            binding.paymentTv.setEnabled(!isSelected);
        } else if (id == R.id.protocol_tv) {
            WebViewActivity.launchNormalStyle(getContext(), "https://h5.photo-app.example/mix/photoPaymentAgreement.html", null, null, false);
        } else if (id == R.id.payment_tv) {
            payOrderByApp(mOrderId, mIsExchangeCode);
            // Disabled right after the request starts so repeated taps cannot submit twice; the
            // payment callbacks or onLoopBack enable it again.
            binding.paymentTv.setEnabled(false);
        } else if (id == R.id.package_contain_expand_iv||id== R.id.package_contain_tv) {
            // The text and its icon share this toggle: a selected icon means expanded with
            // unlimited lines, unselected means collapsed to MAX_LINES.
            if (binding.packageContainExpandIv.isSelected()) {
                binding.packageContainExpandIv.setSelected(false);
                binding.packageContainTv.setMaxLines(MAX_LINES);
            } else {
                binding.packageContainExpandIv.setSelected(true);
                binding.packageContainTv.setMaxLines(Integer.MAX_VALUE);
            }
        } else if (id == R.id.delivery_expand_iv || id == R.id.delivery_tv) {
            if (binding.deliveryExpandIv.isSelected()) {
                binding.deliveryExpandIv.setSelected(false);
                binding.deliveryTv.setMaxLines(MAX_LINES);
            } else {
                binding.deliveryExpandIv.setSelected(true);
                binding.deliveryTv.setMaxLines(Integer.MAX_VALUE);
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so later results are not delivered to a host that is gone.
        mOnPayListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
        EventBus.getDefault().unregister(this);
    }

    private void getOrderDetail(String mainOrderId) {
        OrderManager.getOrderDetail(mainOrderId, TAG, new RetrofitCallBack<OrderDetailResponse>() {

            @Override
            public void onSuccess(OrderDetailResponse t) {
                // Results are dropped when shouldCancelAsyncWorker says so, so views are not
                // touched after the fragment no longer wants them.
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                // A null response leaves every view in its initial layout state.
                if (t != null) {
                    // The price is formatted with two decimals into the resource string. priceTv
                    // shows it plainly, while countdownPriceTv shows the same text with only its
                    // first character, range [0,1), set to 20 dip, because AbsoluteSizeSpan's true
                    // flag means dip units.
                    String price = getString(R.string.rmb_symbol_price, AppTextUtils.getPriceWithTwoDecimal(t.getPrice()));
                    binding.priceTv.setText(price);
                    SpannableString spannableString = new SpannableString(price);
                    spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.countdownPriceTv.setText(spannableString);
                    // Package info takes precedence over voucher info. If both are null, the title
                    // and contents views keep their layout values.
                    if (t.getPackageInfo() != null) {
                        binding.packageContainExpandIv.setVisibility(View.VISIBLE);
                        WelnoTiaPackageVo packageInfo = t.getPackageInfo();
                        binding.packageTitleTv.setText(R.string.package_price);
                        binding.packageTv.setText(packageInfo.getTitle());
                        binding.packageContainTitleTv.setText(R.string.package_price_contain);
                        StringBuilder stringBuilder = new StringBuilder();
                        // A VIP package shows the no-limit text in place of a photo count. Each
                        // gift is then appended on a new line, for example the count line followed
                        // by one line per gift.
                        if (packageInfo.isVipPackage()) {
                            stringBuilder.append(getString(R.string.no_limit));
                        } else {
                            stringBuilder.append(getString(R.string.album_package_theme_photo_format, packageInfo.getIntPhotoNum()));
                        }
                        if (packageInfo.getGiftInfo() != null) {
                            for (WelnoTiaOrderGiftInfoItem itemX : packageInfo.getGiftInfo()) {
                                stringBuilder.append("\n");
                                stringBuilder.append(itemX.getContent());
                            }
                        }
                        binding.packageContainTv.setText(stringBuilder);

                    } else if (t.getVoucherRecordInfo() != null) {
                        WelnoTiaUserDistributorVoucherRecordVO voucherRecordInfo = t.getVoucherRecordInfo();
                        binding.packageTitleTv.setText(R.string.account_mobile);
                        binding.packageTv.setText(voucherRecordInfo.getMobile());
                        binding.packageContainTitleTv.setText(R.string.photo_count_title);
                        // Voucher contents have no expand icon, so that case shows only the single
                        // line set below.
                        binding.packageContainExpandIv.setVisibility(View.GONE);
                        // A positive loraNum selects the digital-man wording; both formats show
                        // the total photo number.
                        if (voucherRecordInfo.getLoraNum() > 0) {
                            binding.packageContainTv.setText(getString(R.string.photo_count_digital_man_format, voucherRecordInfo.getTotalPhotoNumber()));
                        } else {
                            binding.packageContainTv.setText(getString(R.string.photo_count_format, voucherRecordInfo.getTotalPhotoNumber()));
                        }

                    }
                    AddressInfo addressInfo = t.getAddressInfo();
                    // Delivery is hidden for a distributor voucher even when an address exists,
                    // and also whenever the address is null.
                    if (isDistributorVoucher || addressInfo == null) {
                        binding.deliveryTv.setVisibility(View.GONE);
                        binding.deliveryTitleTv.setVisibility(View.GONE);
                        binding.deliveryExpandIv.setVisibility(View.GONE);
                    } else {
                        binding.deliveryTitleTv.setVisibility(View.VISIBLE);
                        binding.deliveryTv.setVisibility(View.VISIBLE);
                        binding.deliveryExpandIv.setVisibility(View.VISIBLE);
                        // Builds "name mobile" on the first line and the address on the second, so
                        // the collapsed one-line view shows only name and mobile.
                        StringBuilder sb = new StringBuilder();
                        sb.append(addressInfo.getReceiverName());
                        sb.append(" ");
                        sb.append(addressInfo.getMobile());
                        sb.append("\n");
                        sb.append(addressInfo.getAddress());
                        binding.deliveryTv.setText(sb);
                    }
                    // The goods items go to the theme adapter after the other views are filled.
                    mThemeAdapter.setData(t.getGoodsItems());
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
            }
        });
    }

    private void payOrderByApp(String mainOrderId, boolean isExchangeCode) {
        // Type code is 100 for an exchange code, else 101 for a distributor voucher, else 1. When
        // both flags are true, the exchange code wins.
        PayManager.payOrderByApp(mainOrderId, isExchangeCode ? 100 : isDistributorVoucher? 101:1, TAG, new RetrofitCallBack<PayOrderResponse>() {
            @Override
            public void onSuccess(PayOrderResponse t) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                if (t != null) {
                    // For these two cases the response itself means success, so the button is
                    // re-enabled and the host notified. Otherwise the pay fields are forwarded and
                    // the button stays disabled until onLoopBack.
                    if (mIsExchangeCode||isDistributorVoucher) {
                        binding.paymentTv.setEnabled(true);
                        if (mOnPayListener != null) {
                            mOnPayListener.onPaySuccess();
                        }
                    } else {
                        WXPayManager.getInstance().pay(t.getAppId(), t.getPartnerId(), t.getPrepayId(), t.getPackageVal(),
                                t.getNonceStr(), t.getTimestamp(), t.getSign());
                    }
                } else {
                    // A null response re-enables the button so the user can try again.
                    binding.paymentTv.setEnabled(true);
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }
                ToastManager.showToast(getContext(), e.getMessage());
                // After an error the button is enabled again so payment can be retried.
                binding.paymentTv.setEnabled(true);

            }
        });
    }

    /**
     * Runs on the main thread, so it may update views directly. Type 1 finishes the flow the same
     * way as a direct success, type 2 only re-enables the button, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        if (event.getEventType() == 1) {// 支付成功
            binding.paymentTv.setEnabled(true);
            if (mOnPayListener != null) {
                mOnPayListener.onPaySuccess();
            }
        } else if (event.getEventType() == 2) {
            binding.paymentTv.setEnabled(true);
        }
    }


    /**
     * Implemented by the host context, which onAttach checks with instanceof; onPaySuccess is
     * called once per success path reached.
     */
    public interface OnPayListener {
        void onPaySuccess();
    }
}
