/*
 * Inflates or wraps the item_view_my_order_list layout and gives callers typed references to its
 * RelativeLayout root and to 38 views beneath it. Both inflate overloads end in bind. bind looks
 * up every view by id in a fixed order and calls the private constructor only once all 38 are
 * found. A layout missing any of them ends in a NullPointerException that names the first absent
 * id, so no binding is ever returned with a null field. An instance holds no other state, and the
 * views it refers to all belong to the tree returned by getRoot().
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the single
 * view tree that was handed to bind.
 */
public final class ItemViewMyOrderListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It holds the view passed to bind, cast to
   * RelativeLayout, so bind throws ClassCastException if the layout root has another class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through R.id.address_info_arrow_iv, the first lookup in bind. When several ids are
   * missing, this one is reported first.
   */
  @NonNull
  public final ImageView addressInfoArrowIv;

  @NonNull
  public final LinearLayout addressInfoLayout;

  @NonNull
  public final TextView addressTv;

  /**
   * Typed as RelativeLayout rather than LinearLayout. If the view carrying R.id.btns_layout has
   * another class, the typed assignment in bind throws ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final RelativeLayout btnsLayout;

  @NonNull
  public final TextView cancelPayBtn;

  @NonNull
  public final TextView checkAlbumBtn;

  @NonNull
  public final TextView copyOrderIdBtn;

  @NonNull
  public final LinearLayout finishedOrdersBtnsLayout;

  @NonNull
  public final LinearLayout giftInfoContainer;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final LinearLayout orderIdLayout;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final LinearLayout packageContentLayout;

  @NonNull
  public final TextView packageContentTv;

  @NonNull
  public final ImageView packageInfoArrowIv;

  @NonNull
  public final LinearLayout packageTitleLayout;

  @NonNull
  public final TextView packageTitleTv;

  @NonNull
  public final LinearLayout payBtnsLayout;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView reUploadPhotosBtn;

  @NonNull
  public final TextView receiverNameTv;

  @NonNull
  public final TextView refundBtn;

  @NonNull
  public final LinearLayout refundBtnsLayout;

  @NonNull
  public final TextView shareAlbumBtn;

  /**
   * Held as a RelativeLayout, not a TextView, because bind assigns the R.id.show_detail_btn lookup
   * to that type. Callers get only View and RelativeLayout methods on it without a cast.
   */
  @NonNull
  public final RelativeLayout showDetailBtn;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final TextView toPayBtn;

  @NonNull
  public final TextView toPickPhotoBtn;

  @NonNull
  public final TextView toUploadPhotosBtn;

  @NonNull
  public final ImageView vipInfoArrowIv;

  @NonNull
  public final LinearLayout vipInfoContainer;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout voucherOrderPhotoCountLayout;

  /**
   * Bound from R.id.voucher_order_photo_count_tv, the 38th and last lookup. It can only be named
   * in the error when all 37 earlier ids were found.
   */
  @NonNull
  public final TextView voucherOrderPhotoCountTv;

  private ItemViewMyOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressInfoArrowIv, @NonNull LinearLayout addressInfoLayout,
      @NonNull TextView addressTv, @NonNull RelativeLayout btnsLayout,
      @NonNull TextView cancelPayBtn, @NonNull TextView checkAlbumBtn,
      @NonNull TextView copyOrderIdBtn, @NonNull LinearLayout finishedOrdersBtnsLayout,
      @NonNull LinearLayout giftInfoContainer, @NonNull TextView mobileTv,
      @NonNull LinearLayout orderIdLayout, @NonNull TextView orderIdTv,
      @NonNull TextView orderStatusTv, @NonNull TextView orderTimeTv,
      @NonNull LinearLayout packageContentLayout, @NonNull TextView packageContentTv,
      @NonNull ImageView packageInfoArrowIv, @NonNull LinearLayout packageTitleLayout,
      @NonNull TextView packageTitleTv, @NonNull LinearLayout payBtnsLayout,
      @NonNull TextView payStatusTv, @NonNull LinearLayout photoContainer,
      @NonNull TextView priceTv, @NonNull TextView reUploadPhotosBtn,
      @NonNull TextView receiverNameTv, @NonNull TextView refundBtn,
      @NonNull LinearLayout refundBtnsLayout, @NonNull TextView shareAlbumBtn,
      @NonNull RelativeLayout showDetailBtn, @NonNull LinearLayout themeLayout,
      @NonNull TextView toPayBtn, @NonNull TextView toPickPhotoBtn,
      @NonNull TextView toUploadPhotosBtn, @NonNull ImageView vipInfoArrowIv,
      @NonNull LinearLayout vipInfoContainer, @NonNull LinearLayout vipLayout,
      @NonNull LinearLayout voucherOrderPhotoCountLayout,
      @NonNull TextView voucherOrderPhotoCountTv) {
    // The assignments follow the parameter order, and that order must match the argument list in
    // bind. Many parameters share a type, such as the TextViews, so swapping two of them would
    // still compile but would bind the wrong views.
    this.rootView = rootView;
    this.addressInfoArrowIv = addressInfoArrowIv;
    this.addressInfoLayout = addressInfoLayout;
    this.addressTv = addressTv;
    this.btnsLayout = btnsLayout;
    this.cancelPayBtn = cancelPayBtn;
    this.checkAlbumBtn = checkAlbumBtn;
    this.copyOrderIdBtn = copyOrderIdBtn;
    this.finishedOrdersBtnsLayout = finishedOrdersBtnsLayout;
    this.giftInfoContainer = giftInfoContainer;
    this.mobileTv = mobileTv;
    this.orderIdLayout = orderIdLayout;
    this.orderIdTv = orderIdTv;
    this.orderStatusTv = orderStatusTv;
    this.orderTimeTv = orderTimeTv;
    this.packageContentLayout = packageContentLayout;
    this.packageContentTv = packageContentTv;
    this.packageInfoArrowIv = packageInfoArrowIv;
    this.packageTitleLayout = packageTitleLayout;
    this.packageTitleTv = packageTitleTv;
    this.payBtnsLayout = payBtnsLayout;
    this.payStatusTv = payStatusTv;
    this.photoContainer = photoContainer;
    this.priceTv = priceTv;
    this.reUploadPhotosBtn = reUploadPhotosBtn;
    this.receiverNameTv = receiverNameTv;
    this.refundBtn = refundBtn;
    this.refundBtnsLayout = refundBtnsLayout;
    this.shareAlbumBtn = shareAlbumBtn;
    this.showDetailBtn = showDetailBtn;
    this.themeLayout = themeLayout;
    this.toPayBtn = toPayBtn;
    this.toPickPhotoBtn = toPickPhotoBtn;
    this.toUploadPhotosBtn = toUploadPhotosBtn;
    this.vipInfoArrowIv = vipInfoArrowIv;
    this.vipInfoContainer = vipInfoContainer;
    this.vipLayout = vipLayout;
    this.voucherOrderPhotoCountLayout = voucherOrderPhotoCountLayout;
    this.voucherOrderPhotoCountTv = voucherOrderPhotoCountTv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container against which to build the root's layout params.
   * Use the three-argument form when a parent is available.
   */
  @NonNull
  public static ItemViewMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params for the root from parent
    // while still returning the root itself. With true, LayoutInflater would return parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_view_my_order_list, parent, false);
    // On this branch parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose class is RelativeLayout and whose subtree holds all 38 ids, including a
   * view inflated elsewhere.
   */
  @NonNull
  public static ItemViewMyOrderListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be turned
    // into a resource name after the block.
    int id;
    // The labeled block replaces a chain of early returns. Its only normal exit is the return at
    // its end, and each failed lookup jumps past that return to the throw.
    missingId: {
      // Each step sets id before looking it up. Reversing these two lines would make the error
      // name the previous view, which was found, instead of the missing one.
      id = R.id.address_info_arrow_iv;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id. The result is assigned to a typed local, so a view with the right id but the wrong
      // class throws ClassCastException rather than breaking.
      ImageView addressInfoArrowIv = ViewBindings.findChildViewById(rootView, id);
      // A null here ends all lookups at once. Later ids are never searched, so only one missing id
      // is reported per call.
      if (addressInfoArrowIv == null) {
        break missingId;
      }

      id = R.id.address_info_layout;
      LinearLayout addressInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLayout == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // Example: if both btns_layout and refund_btn are absent, the first three lookups succeed
      // and this fourth one breaks with id equal to R.id.btns_layout. refund_btn is never checked,
      // so only btns_layout appears in the message.
      id = R.id.btns_layout;
      RelativeLayout btnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_pay_btn;
      TextView cancelPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelPayBtn == null) {
        break missingId;
      }

      id = R.id.check_album_btn;
      TextView checkAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkAlbumBtn == null) {
        break missingId;
      }

      id = R.id.copy_order_id_btn;
      TextView copyOrderIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderIdBtn == null) {
        break missingId;
      }

      id = R.id.finished_orders_btns_layout;
      LinearLayout finishedOrdersBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedOrdersBtnsLayout == null) {
        break missingId;
      }

      id = R.id.gift_info_container;
      LinearLayout giftInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoContainer == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.order_id_layout;
      LinearLayout orderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLayout == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.order_time_tv;
      TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.package_content_layout;
      LinearLayout packageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageContentLayout == null) {
        break missingId;
      }

      id = R.id.package_content_tv;
      TextView packageContentTv = ViewBindings.findChildViewById(rootView, id);
      if (packageContentTv == null) {
        break missingId;
      }

      id = R.id.package_info_arrow_iv;
      ImageView packageInfoArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoArrowIv == null) {
        break missingId;
      }

      id = R.id.package_title_layout;
      LinearLayout packageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleLayout == null) {
        break missingId;
      }

      id = R.id.package_title_tv;
      TextView packageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleTv == null) {
        break missingId;
      }

      id = R.id.pay_btns_layout;
      LinearLayout payBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBtnsLayout == null) {
        break missingId;
      }

      id = R.id.pay_status_tv;
      TextView payStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.photo_container;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.re_upload_photos_btn;
      TextView reUploadPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (reUploadPhotosBtn == null) {
        break missingId;
      }

      id = R.id.receiver_name_tv;
      TextView receiverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTv == null) {
        break missingId;
      }

      id = R.id.refund_btn;
      TextView refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.refund_btns_layout;
      LinearLayout refundBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundBtnsLayout == null) {
        break missingId;
      }

      id = R.id.share_album_btn;
      TextView shareAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareAlbumBtn == null) {
        break missingId;
      }

      // The declared type here must stay RelativeLayout to match the showDetailBtn field and its
      // constructor parameter.
      id = R.id.show_detail_btn;
      RelativeLayout showDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDetailBtn == null) {
        break missingId;
      }

      id = R.id.theme_layout;
      LinearLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.to_pay_btn;
      TextView toPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (toPayBtn == null) {
        break missingId;
      }

      id = R.id.to_pick_photo_btn;
      TextView toPickPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (toPickPhotoBtn == null) {
        break missingId;
      }

      id = R.id.to_upload_photos_btn;
      TextView toUploadPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (toUploadPhotosBtn == null) {
        break missingId;
      }

      id = R.id.vip_info_arrow_iv;
      ImageView vipInfoArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoArrowIv == null) {
        break missingId;
      }

      id = R.id.vip_info_container;
      LinearLayout vipInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoContainer == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.voucher_order_photo_count_layout;
      LinearLayout voucherOrderPhotoCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherOrderPhotoCountLayout == null) {
        break missingId;
      }

      // This is the last of the 38 checks. Reaching the return below means every local declared in
      // the block is non-null.
      id = R.id.voucher_order_photo_count_tv;
      TextView voucherOrderPhotoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (voucherOrderPhotoCountTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. So a root of the wrong class that
      // still has all 38 ids fails with ClassCastException, not with the missing-view message.
      return new ItemViewMyOrderListBinding((RelativeLayout) rootView, addressInfoArrowIv,
          addressInfoLayout, addressTv, btnsLayout, cancelPayBtn, checkAlbumBtn, copyOrderIdBtn,
          finishedOrdersBtnsLayout, giftInfoContainer, mobileTv, orderIdLayout, orderIdTv,
          orderStatusTv, orderTimeTv, packageContentLayout, packageContentTv, packageInfoArrowIv,
          packageTitleLayout, packageTitleTv, payBtnsLayout, payStatusTv, photoContainer, priceTv,
          reUploadPhotosBtn, receiverNameTv, refundBtn, refundBtnsLayout, shareAlbumBtn,
          showDetailBtn, themeLayout, toPayBtn, toPickPhotoBtn, toUploadPhotosBtn, vipInfoArrowIv,
          vipInfoContainer, vipLayout, voucherOrderPhotoCountLayout, voucherOrderPhotoCountTv);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, e.g.
    // com.telvorix.welnotia:id/price_tv when priceTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name rather than the raw int, so the failing id can
    // be read without looking the number up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
