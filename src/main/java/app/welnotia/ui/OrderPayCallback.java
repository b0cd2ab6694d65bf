/*
 * Fills the order screen from server responses and reacts to order submission. For kind 0, it
 * renders the price, then the package or voucher section, the address and the goods list into the
 * fragment's binding and orderDetailAdapter. For other kinds, it handles the submission result.
 * Exchange code and distributor voucher orders re-enable the submit button and advance the host's
 * pager. Other orders hand the returned payment fields to WXPayManager. On failure, both kinds
 * show the exception message as a toast.
 */
package app.welnotia.ui;

import android.view.View;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGiftInfoItem;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPackageVo;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaUserDistributorVoucherRecordVO;
import com.telvorix.welnotia.retrofit.bean.AddressInfo;
import com.telvorix.welnotia.retrofit.response.OrderDetailResponse;
import com.telvorix.welnotia.retrofit.response.PayOrderResponse;
import com.telvorix.welnotia.utils.AppTextUtils;
import com.telvorix.welnotia.utils.ToastManager;
import com.telvorix.welnotia.utils.WXPayManager;

import welnotia.adapter.OrderGoodsAdapter;
import network.ApiException;
import network.ResponseCallback;
import ui.AlbumHost;

/**
 * Response handler for the order screen. kind selects the request it answers: 0 for the order
 * detail, any other value for order submission. Each branch does nothing once
 * owner.isFragmentInvalid() returns true.

 */
public final class OrderPayCallback extends ResponseCallback {
    public final int kind;
    public final OrderDetailFragment owner;

    public OrderPayCallback(OrderDetailFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onFailure(ApiException ex) {
        OrderDetailFragment fragment;
        switch (this.kind) {
            case 0: {
                fragment = this.owner;
                if (!fragment.isFragmentInvalid()) {
                    ToastManager.showToast(fragment.requireContext(), ex.getMessage());
                    return;
                }
                return;
            }
            default: {
                fragment = this.owner;
                if (!fragment.isFragmentInvalid()) {
                    ToastManager.showToast(fragment.requireContext(), ex.getMessage());
                    // Only a submission failure re-enables submitButton. The detail failure leaves
                    // the button state unchanged.
                    fragment.binding.submitButton.setEnabled(true);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object data) {
        OrderDetailFragment fragment;
        switch (this.kind) {
            case 0: {
                OrderDetailResponse response = (OrderDetailResponse) data;
                fragment = this.owner;
                if (!fragment.isFragmentInvalid() && response != null) {
                    // The price is formatted to two decimals inside the order_price string, and
                    // the same text fills both priceText and highlightedPriceText.
                    String price = fragment.getString(R.string.order_price,
                            AppTextUtils.getPriceWithTwoDecimal(response.getPrice()));
                    fragment.binding.priceText.setText(price);
                    SpannableString ss = new SpannableString(price);
                    // Only the first character, range [0, 1), is enlarged to 20dp. Flag 17 is
                    // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    ss.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, 17);
                    fragment.binding.highlightedPriceText.setText(ss);
                    // Package info takes precedence over a voucher record. When neither is
                    // present, the package labels and text keep their earlier contents.
                    if (response.getPackageInfo() != null) {
                        fragment.binding.packageInfoLayout.setVisibility(View.VISIBLE);
                        WelnoTiaPackageVo packageInfo = response.getPackageInfo();
                        fragment.binding.packageTitleLabel.setText(R.string.selected_package);
                        fragment.binding.packageTitleText.setText(packageInfo.getTitle());
                        fragment.binding.packageDetailLabel.setText(R.string.package_info);
                        StringBuilder detail = new StringBuilder();
                        // A VIP package shows the unlimited string instead of a count. Each gift's
                        // content is then appended on its own line, so a 20-photo package with two
                        // gifts shows three lines.
                        String number = packageInfo.isVipPackage() ? fragment.getString(R.string.unlimited) : fragment.getString(R.string.photo_count, Integer.valueOf(packageInfo.getIntPhotoNum()));
                        detail.append(number);
                        if (packageInfo.getGiftInfo() != null) {
                            for (WelnoTiaOrderGiftInfoItem giftInfoItem : packageInfo.getGiftInfo()) {
                                detail.append("\n");
                                detail.append(giftInfoItem.getContent());
                            }
                        }
                        fragment.binding.packageDetailText.setText(detail);
                    } else if (response.getVoucherRecordInfo() != null) {
                        WelnoTiaUserDistributorVoucherRecordVO voucherRecord = response.getVoucherRecordInfo();
                        fragment.binding.packageTitleLabel.setText(R.string.mobile_number);
                        fragment.binding.packageTitleText.setText(voucherRecord.getMobile());
                        fragment.binding.packageDetailLabel.setText(R.string.package_photo_number);
                        fragment.binding.packageInfoLayout.setVisibility(View.GONE);
                        // A positive loraNum picks lora_photo_number over photo_number. Both are
                        // formatted with the voucher's total photo number.
                        if (voucherRecord.getLoraNum() > 0) {
                            fragment.binding.packageDetailText.setText(fragment.getString(R.string.lora_photo_number, voucherRecord.getTotalPhotoNumber()));
                        } else {
                            fragment.binding.packageDetailText.setText(fragment.getString(R.string.photo_number, voucherRecord.getTotalPhotoNumber()));
                        }
                    }
                    AddressInfo addressInfo = response.getAddressInfo();
                    // The three address views are hidden for distributor voucher orders or when no
                    // address is returned. Otherwise they show the name and mobile on the first
                    // line and the address on the second.
                    if (fragment.isDistributorVoucher || addressInfo == null) {
                        fragment.binding.addressText.setVisibility(View.GONE);
                        fragment.binding.addressLayout.setVisibility(View.GONE);
                        fragment.binding.addressLabel.setVisibility(View.GONE);
                    } else {
                        fragment.binding.addressLayout.setVisibility(View.VISIBLE);
                        fragment.binding.addressText.setVisibility(View.VISIBLE);
                        fragment.binding.addressLabel.setVisibility(View.VISIBLE);
                        StringBuilder addressBuilder = new StringBuilder();
                        addressBuilder.append(addressInfo.getReceiverName())
                                .append(" ")
                                .append(addressInfo.getMobile())
                                .append("\n")
                                .append(addressInfo.getAddress());
                        fragment.binding.addressText.setText(addressBuilder);
                    }
                    OrderGoodsAdapter orderGoodsAdapter = fragment.orderDetailAdapter;
                    // The adapter's items list is replaced with the response's goods, and the
                    // whole list is refreshed.
                    orderGoodsAdapter.items = response.getGoodsItems();
                    orderGoodsAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                PayOrderResponse result = (PayOrderResponse) data;
                fragment = this.owner;
                if (!fragment.isFragmentInvalid()) {
                    if (result != null) {
                        // Exchange code and distributor voucher orders skip payment. The button is
                        // re-enabled and the host, cast to MakeAlbumActivity, moves its pager
                        // forward. Any other AlbumHost type would throw ClassCastException.
                        if (fragment.isExchangeCode || fragment.isDistributorVoucher) {
                            fragment.binding.submitButton.setEnabled(true);
                            AlbumHost albumResultListener = fragment.host;
                            if (albumResultListener != null) {
                                ((MakeAlbumActivity) albumResultListener).updatePager();
                                return;
                            }
                            return;
                        }
                        // The seven payment fields are passed to WXPayManager in this order, and
                        // submitButton is not re-enabled on this path.
                        WXPayManager.getInstance().pay(result.getAppId(), result.getPartnerId(), result.getPrepayId(), result.getPackageVal(), result.getNonceStr(), result.getTimestamp(), result.getSign());
                        return;
                    }
                    // A null submission result re-enables the button without paying or advancing
                    // the pager.
                    fragment.binding.submitButton.setEnabled(true);
                }
                return;
            }
        }
    }
}
