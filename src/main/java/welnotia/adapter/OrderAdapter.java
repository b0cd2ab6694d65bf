/*
 * Shows a list of order detail entries in a load-more RecyclerView, one card per entry.
 * onCreateDataViewHolder inflates the card and looks up every required child view into an
 * OrderItemBinding2. onDataBindViewHolder fills the card from the OrderDetailVo at that position:
 * order time, status, package or voucher info, VIP lines, address, up to three cover thumbnails,
 * and a bottom action bar chosen by the numeric order state. Three SparseArrays keyed by adapter
 * position record whether the gift, VIP and address sections are expanded; bind reads them on
 * every pass and hands the adapter and position to CheckToggleListener. setItemState changes one
 * stored entry's state and rebinds that row.
 */
package welnotia.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderItemBinding2;
import binding.BindingHolder;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import holder.BaseViewHolder;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import androidx.core.content.ContextCompat;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGiftInfoItem;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderVipInfoItem;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.retrofit.bean.OrderItem;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.view.AImageView;
import com.telvorix.welnotia.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class OrderAdapter extends BaseLoadMoreRecycleViewAdapter {
  /**
   * Used to inflate the card layout, resolve colors and strings, and create the gift, VIP and
   * thumbnail views at bind time, so it must outlive the adapter's use.
   */
  public final Context context;
  /**
   * Raw backing list; each element is cast to OrderDetailVo when read, and its size is the data
   * item count. Null elements are allowed and are skipped during bind, leaving the recycled card
   * as it was.
   */
  public final ArrayList data;
  public OrderCallback listener;
  /**
   * Boolean per adapter position; an absent key reads as collapsed because every lookup passes
   * Boolean.FALSE as the default. When expanded, the VIP section lists every entry instead of only
   * the first.
   */
  public final SparseArray vipExpanded;
  /**
   * Same per-position Boolean scheme for the gift list under the package section; true makes the
   * gift content visible.
   */
  public final SparseArray giftExpanded;
  /**
   * Same per-position Boolean scheme for the address section; true shows the full address text
   * under the receiver name and mobile.
   */
  public final SparseArray addressExpanded;

  /**
   * Starts with an empty list and empty expansion maps, so every row first binds collapsed in all
   * three sections.
   */
  public OrderAdapter(Context context) {
    this.context = context;
    data = new ArrayList<>();
    vipExpanded = new SparseArray<>();
    giftExpanded = new SparseArray<>();
    addressExpanded = new SparseArray<>();
  }

  /**
   * A negative position, such as RecyclerView.NO_POSITION, is ignored; a position at or past the
   * list size makes ArrayList.get throw. Only that row is notified, so its status color, label and
   * bottom panel are recomputed from the new state on the next bind.
   */
  public final void setItemState(int state, int pos) {
    if (pos < 0) {
      return;
    }
    ((OrderDetailVo) data.get(pos)).setState(state);
    notifyItemChanged(pos);
  }

  @Override
  public final int getDataItemCount() {
    return data.size();
  }

  @Override
  public final int getDataItemViewType(int position) {
    return 0;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
    // The parent is passed so the card gets its layout parameters, but attachToRoot is false
    // because RecyclerView adds the view itself.
    View root = LayoutInflater.from(context).inflate(2131492977, parent, false);
    // Each required view is looked up in turn; the id of the first missing one is reported below.
    int id = 2131296328;
    ImageView addressArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296328);
    if (addressArrow != null) {
      id = 2131296329;
      LinearLayout addressLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296329);
      if (addressLayout != null) {
        id = 2131296330;
        TextView addressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296330);
        if (addressText != null) {
          id = 2131296378;
          RelativeLayout bottomLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296378);
          if (bottomLayout != null) {
            id = 2131296384;
            TextView cancelButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296384);
            if (cancelButton != null) {
              id = 2131296394;
              TextView contactButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296394);
              if (contactButton != null) {
                id = 2131296442;
                TextView deleteButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296442);
                if (deleteButton != null) {
                  id = 2131296524;
                  LinearLayout finishedLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296524);
                  if (finishedLayout != null) {
                    id = 2131296570;
                    LinearLayout giftContentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296570);
                    if (giftContentLayout != null) {
                      id = 2131296671;
                      TextView mobileText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296671);
                      if (mobileText != null) {
                        id = 2131296728;
                        // This view is not kept or passed to the binding, but the card is still
                        // rejected without it.
                        if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296728) != null) {
                          id = 2131296729;
                          TextView orderIdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296729);
                          if (orderIdText != null) {
                            id = 2131296732;
                            TextView orderStatusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296732);
                            if (orderStatusText != null) {
                              id = 2131296733;
                              TextView orderTimeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296733);
                              if (orderTimeText != null) {
                                id = 2131296742;
                                LinearLayout packageLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296742);
                                if (packageLayout != null) {
                                  id = 2131296743;
                                  TextView photoNumText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296743);
                                  if (photoNumText != null) {
                                    id = 2131296744;
                                    ImageView giftArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296744);
                                    if (giftArrow != null) {
                                      id = 2131296747;
                                      LinearLayout packageInfoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296747);
                                      if (packageInfoLayout != null) {
                                        id = 2131296748;
                                        TextView packageTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296748);
                                        if (packageTitleText != null) {
                                          id = 2131296764;
                                          LinearLayout unpaidLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296764);
                                          if (unpaidLayout != null) {
                                            id = 2131296765;
                                            TextView priceLabelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296765);
                                            if (priceLabelText != null) {
                                              id = 2131296774;
                                              LinearLayout photoContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296774);
                                              if (photoContainer != null) {
                                                id = 2131296788;
                                                TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296788);
                                                if (priceText != null) {
                                                  id = 2131296803;
                                                  TextView deliveryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296803);
                                                  if (deliveryText != null) {
                                                    id = 2131296809;
                                                    TextView receiverNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296809);
                                                    if (receiverNameText != null) {
                                                      id = 2131296815;
                                                      TextView reminderButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296815);
                                                      if (reminderButton != null) {
                                                        id = 2131296816;
                                                        LinearLayout paidLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296816);
                                                        if (paidLayout != null) {
                                                          id = 2131296898;
                                                          TextView complaintButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296898);
                                                          if (complaintButton != null) {
                                                            id = 2131296907;
                                                            RelativeLayout photoArea = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296907);
                                                            if (photoArea != null) {
                                                              id = 2131296979;
                                                              // Like the earlier unnamed lookup, this view is only
                                                              // checked for presence and never stored.
                                                              if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296979) != null) {
                                                                id = 2131297001;
                                                                TextView payButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297001);
                                                                if (payButton != null) {
                                                                  id = 2131297002;
                                                                  TextView pickUpPhotoButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297002);
                                                                  if (pickUpPhotoButton != null) {
                                                                    id = 2131297003;
                                                                    TextView objectTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297003);
                                                                    if (objectTypeText != null) {
                                                                      id = 2131297048;
                                                                      ImageView vipArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297048);
                                                                      if (vipArrow != null) {
                                                                        id = 2131297049;
                                                                        LinearLayout vipContentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297049);
                                                                        if (vipContentLayout != null) {
                                                                          id = 2131297051;
                                                                          LinearLayout vipLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297051);
                                                                          if (vipLayout != null) {
                                                                            id = 2131297055;
                                                                            LinearLayout voucherLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297055);
                                                                            if (voucherLayout != null) {
                                                                              id = 2131297056;
                                                                              TextView voucherText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297056);
                                                                              if (voucherText != null) {
                                                                                // The inflated root is cast to RelativeLayout, so
                                                                                // the layout's root element must be a RelativeLayout
                                                                                // or this cast throws ClassCastException.
                                                                                OrderItemBinding2 orderBinding = new OrderItemBinding2((RelativeLayout) root,
                                                                                    addressArrow, addressLayout, addressText, bottomLayout, cancelButton,
                                                                                    contactButton, deleteButton, finishedLayout, giftContentLayout, mobileText,
                                                                                    orderIdText, orderStatusText, orderTimeText, packageLayout, photoNumText,
                                                                                    giftArrow, packageInfoLayout, packageTitleText, unpaidLayout,
                                                                                    priceLabelText, photoContainer, priceText, deliveryText, receiverNameText,
                                                                                    reminderButton, paidLayout, complaintButton, photoArea,
                                                                                    payButton, pickUpPhotoButton, objectTypeText, vipArrow,
                                                                                    vipContentLayout, vipLayout, voucherLayout, voucherText);
                                                                                return new OrderHolder(orderBinding);
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; id still holds the last id assigned before it, the one
    // that returned null, and getResourceName turns it into a readable name for the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDataBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    if (viewHolder instanceof OrderHolder) {
      OrderDetailVo item = (OrderDetailVo) data.get(i);
      if (item != null) {
        // A new formatter per bind, using the default locale and time zone; getOrderTime is read
        // as epoch milliseconds by Date.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The holder's binding field has the general BindingHolder type, so each access casts it
        // to OrderItemBinding2.
        BaseViewHolder holder = (OrderHolder) viewHolder;
        ((OrderItemBinding2) holder.binding).orderTimeText.setText(format.format(new Date(item.getOrderTime())));
        int state = item.getState();
        BindingHolder binding = holder.binding;
        Context context = this.context;
        TextView statusText;
        int statusColor;
        // States 0, 100 and 120 get one status color and every other state gets the second; the
        // status text comes from the item itself.
        if (state != 0 && state != 100 && state != 120) {
          statusText = ((OrderItemBinding2) binding).orderStatusText;
          statusColor = ContextCompat.getColor(context, 2131099664);
        } else {
          statusText = ((OrderItemBinding2) binding).orderStatusText;
          statusColor = ContextCompat.getColor(context, 2131099670);
        }
        statusText.setTextColor(statusColor);
        ((OrderItemBinding2) binding).orderStatusText.setText(item.getStatusString(context));
        ((OrderItemBinding2) binding).orderIdText.setText(item.getParentOrderId());
        // The package and voucher sections are exclusive: package info wins if present, a voucher
        // record is used only without it, and with neither both sections are hidden.
        if (item.getPackageInfo() != null) {
          ((OrderItemBinding2) binding).voucherLayout.setVisibility(View.GONE);
          ((OrderItemBinding2) binding).packageInfoLayout.setVisibility(View.VISIBLE);
          ((OrderItemBinding2) binding).packageLayout.setVisibility(View.VISIBLE);
          ((OrderItemBinding2) binding).packageTitleText.setText(item.getPackageInfo().getTitle());
          // A null photo count yields one fixed text; otherwise the count is joined with a fixed
          // suffix, so a count of 20 becomes "20" followed by that suffix.
          String photoNum = item.getPackageInfo().getPhotoNum() == null ? "\u65e0\u9650\u5236\u7167\u7247"
              : item.getPackageInfo().getPhotoNum() + "\u5f20\u7167\u7247";
          ((OrderItemBinding2) binding).photoNumText.setText(photoNum);
          // The gift list shows only when the package has at least one gift; otherwise its content
          // and arrow are hidden and the package row is disabled, so it takes no toggle clicks.
          if (item.getGiftInfo() != null && !item.getGiftInfo().isEmpty()) {
            View giftContent = ((OrderItemBinding2) binding).giftContentLayout;
            SparseArray giftExpanded = this.giftExpanded;
            Boolean collapsed = Boolean.FALSE;
            // 0 and 8 are View.VISIBLE and View.GONE; the arrow's selected state mirrors the same
            // expansion flag, so both change together when the flag flips.
            giftContent.setVisibility(((Boolean) giftExpanded.get(i, collapsed)).booleanValue() ? 0 : 8);
            ((OrderItemBinding2) binding).giftArrow.setVisibility(View.VISIBLE);
            ((OrderItemBinding2) binding).giftArrow.setSelected((Boolean) giftExpanded.get(i, collapsed));
            ((OrderItemBinding2) binding).giftContentLayout.removeAllViews();
            // One styled TextView per gift, in list order. Afterwards packageLayout is enabled,
            // a single gift included, so its click listener toggles the list.
            for (WelnoTiaOrderGiftInfoItem gift : item.getGiftInfo()) {
              TextView giftText = new TextView(context);
              giftText.setTextSize(15.0f);
              giftText.setTextColor(ContextCompat.getColor(context, 2131099651));
              giftText.setText(gift.getContent());
              ((OrderItemBinding2) binding).giftContentLayout.addView(giftText);
            }
            ((OrderItemBinding2) binding).packageLayout.setEnabled(item.getGiftInfo().size() > 0);
            ((OrderItemBinding2) binding).packageLayout.setOnClickListener(new CheckToggleListener(this, i, 0));
          } else {
            ((OrderItemBinding2) binding).giftContentLayout.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).giftArrow.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).packageLayout.setEnabled(false);
          }
        } else if (item.getVoucherRecordInfo() != null) {
          ((OrderItemBinding2) binding).voucherLayout.setVisibility(View.VISIBLE);
          ((OrderItemBinding2) binding).packageInfoLayout.setVisibility(View.GONE);
          ((OrderItemBinding2) binding).packageLayout.setVisibility(View.GONE);
          TextView voucherText;
          String text;
          // A LoRA count of zero selects one string resource and any other count selects another;
          // both are formatted with the order's photo count, not the voucher's.
          if (item.getVoucherRecordInfo().getLoraNum() == 0) {
            voucherText = ((OrderItemBinding2) binding).voucherText;
            text = context.getString(2131820886, Integer.valueOf(item.getPhotoNum()));
          } else {
            voucherText = ((OrderItemBinding2) binding).voucherText;
            text = context.getString(2131820890, Integer.valueOf(item.getPhotoNum()));
          }
          voucherText.setText(text);
        } else {
          ((OrderItemBinding2) binding).voucherLayout.setVisibility(View.GONE);
          ((OrderItemBinding2) binding).packageInfoLayout.setVisibility(View.GONE);
          ((OrderItemBinding2) binding).packageLayout.setVisibility(View.GONE);
        }
        // With two or more VIP entries the arrow shows and the row is enabled; a disabled view
        // does not pass clicks to its listener, so one entry never toggles. With three entries,
        // the collapsed row shows one line and the expanded row shows all three.
        if (item.getVipInfo() != null && !item.getVipInfo().isEmpty()) {
          ((OrderItemBinding2) binding).vipLayout.setVisibility(View.VISIBLE);
          ((OrderItemBinding2) binding).vipArrow.setVisibility(item.getVipInfo().size() == 1 ? 8 : 0);
          ImageView vipArrow = ((OrderItemBinding2) binding).vipArrow;
          SparseArray vipExpanded = this.vipExpanded;
          Boolean collapsed = Boolean.FALSE;
          vipArrow.setSelected((Boolean) vipExpanded.get(i, collapsed));
          ((OrderItemBinding2) binding).vipContentLayout.removeAllViews();
          // The container was emptied above because a recycled card keeps the previous order's
          // children, and each bind rebuilds them from scratch.
          if ((Boolean) vipExpanded.get(i, collapsed)) {
            for (WelnoTiaOrderVipInfoItem vipInfo : item.getVipInfo()) {
              TextView vipText = new TextView(context);
              vipText.setTextSize(15.0f);
              vipText.setTextColor(ContextCompat.getColor(context, 2131099651));
              vipText.setText(vipInfo.getContent());
              ((OrderItemBinding2) binding).vipContentLayout.addView(vipText);
            }
          } else {
            // Collapsed rows show only the first VIP entry; the list is known to be non-empty from
            // the check above.
            TextView vipText = new TextView(context);
            vipText.setTextSize(15.0f);
            vipText.setTextColor(ContextCompat.getColor(context, 2131099651));
            vipText.setText(item.getVipInfo().get(0).getContent());
            ((OrderItemBinding2) binding).vipContentLayout.addView(vipText);
          }
          ((OrderItemBinding2) binding).vipLayout.setEnabled(item.getVipInfo().size() > 1);
          ((OrderItemBinding2) binding).vipLayout.setOnClickListener(new CheckToggleListener(this, i, 1));
        } else {
          ((OrderItemBinding2) binding).vipLayout.setVisibility(View.GONE);
        }
        // With address info, the receiver name and mobile always show, while the full address text
        // and the arrow's selected state follow the expansion flag for this position.
        if (item.getAddressInfo() == null) {
          ((OrderItemBinding2) binding).addressLayout.setVisibility(View.GONE);
        } else {
          ((OrderItemBinding2) binding).addressLayout.setVisibility(View.VISIBLE);
          ((OrderItemBinding2) binding).receiverNameText.setText(item.getAddressInfo().getReceiverName());
          ((OrderItemBinding2) binding).mobileText.setText(item.getAddressInfo().getMobile());
          ((OrderItemBinding2) binding).addressText.setText(item.getAddressInfo().getAddress());
          ImageView addressArrow = ((OrderItemBinding2) binding).addressArrow;
          SparseArray addressExpanded = this.addressExpanded;
          Boolean collapsed = Boolean.FALSE;
          addressArrow.setSelected((Boolean) addressExpanded.get(i, collapsed));
          ((OrderItemBinding2) binding).addressText
              .setVisibility(((Boolean) addressExpanded.get(i, collapsed)).booleanValue() ? 0 : 8);
          ((OrderItemBinding2) binding).addressLayout.setOnClickListener(new CheckToggleListener(this, i, 2));
        }
        // Up to three rounded thumbnails of the order's items.
        ((OrderItemBinding2) binding).photoContainer.removeAllViews();
        // At most three thumbnails: five orders give three, two orders give two, and an empty list
        // leaves the container empty.
        for (int index = 0; index < Math.min(3, item.getOrders().size()); index++) {
          OrderItem order = item.getOrders().get(index);
          AImageView imageView = new AImageView(context);
          // Each thumbnail is a fixed 56dp square, converted to pixels for the layout parameters.
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dip2px(56.0f),
              CommonUtils.dip2px(56.0f));
          ShapeAppearanceModel shapeAppearanceModel = imageView.getShapeAppearanceModel();
          // The builder starts from the view's current shape model, and all four corners are then
          // overridden with the same rounded treatment.
          ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
          // An 8dp radius converted to pixels and applied as an absolute size, so the rounding
          // does not scale with the view.
          float radius = CommonUtils.dip2px(8.0f);
          CornerTreatment corner = new RoundedCornerTreatment();
          builder.setTopLeftCorner(corner);
          builder.setTopRightCorner(corner);
          builder.setBottomRightCorner(corner);
          builder.setBottomLeftCorner(corner);
          builder.setTopLeftCornerSize(new AbsoluteCornerSize(radius));
          builder.setTopRightCornerSize(new AbsoluteCornerSize(radius));
          builder.setBottomRightCornerSize(new AbsoluteCornerSize(radius));
          builder.setBottomLeftCornerSize(new AbsoluteCornerSize(radius));
          imageView.setShapeAppearanceModel(builder.build());
          // Each thumbnail loads the cover of its order's theme.
          imageView.setImage(order.getTheme().getCover());
          ((OrderItemBinding2) binding).photoContainer.addView(imageView, params);
        }
        ((OrderItemBinding2) binding).photoArea.setOnClickListener(new OrderActionClickListener(1, this, item));
        // States 200 and 201 hide the whole bottom bar. Any other state shows it, sets the price
        // label and color, then picks which panel shows inside it.
        if (state != 200 && state != 201) {
          ((OrderItemBinding2) binding).bottomLayout.setVisibility(View.VISIBLE);
          TextView priceLabel = ((OrderItemBinding2) binding).priceLabelText;
          TextView coloredLabel;
          int labelColor;
          // State 0 gets one label text and color; every other state that shows the bar gets the
          // second pair.
          if (state == 0) {
            priceLabel.setText(2131820995);
            coloredLabel = ((OrderItemBinding2) binding).priceLabelText;
            labelColor = ContextCompat.getColor(context, 2131099651);
          } else {
            priceLabel.setText(2131820874);
            coloredLabel = ((OrderItemBinding2) binding).priceLabelText;
            labelColor = ContextCompat.getColor(context, 2131099664);
          }
          // After coloring the label, the price is turned into a string through floatValue, passed
          // through CommonUtils.subZeroAndDot, and formatted into a string resource.
          coloredLabel.setTextColor(labelColor);
          ((OrderItemBinding2) binding).priceText
              .setText(context.getString(2131820916,
                  CommonUtils.subZeroAndDot(String.valueOf(item.getPrice().floatValue()))));
          // Panel choice by state: 0 shows the unpaid panel; 100 shows the paid panel; 110, 130,
          // 140, 106, 105 and 143 hide every panel; 120, 145 and 150 are handled in the nested
          // branch below.
          if (state == 0) {
            ((OrderItemBinding2) binding).unpaidLayout.setVisibility(View.VISIBLE);
            ((OrderItemBinding2) binding).paidLayout.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).deliveryText.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).finishedLayout.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).pickUpPhotoButton.setVisibility(View.GONE);
          } else if (state == 100) {
            ((OrderItemBinding2) binding).unpaidLayout.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).paidLayout.setVisibility(View.VISIBLE);
            ((OrderItemBinding2) binding).reminderButton.setVisibility(item.isManual() ? 8 : 0);
            TextView reminderButton;
            int reminderTextRes;
            // Objects.equals lets a null pay platform through without throwing; null, like any
            // platform other than 100 or 101, selects the first reminder text. The reminder button
            // itself is hidden for manual orders.
            if (!Objects.equals(Integer.valueOf(100), item.getPayPlatform())
                && !Objects.equals(Integer.valueOf(101), item.getPayPlatform())) {
              reminderButton = ((OrderItemBinding2) binding).reminderButton;
              reminderTextRes = 2131820912;
            } else {
              reminderButton = ((OrderItemBinding2) binding).reminderButton;
              reminderTextRes = 2131820911;
            }
            reminderButton.setText(reminderTextRes);
            ((OrderItemBinding2) binding).objectTypeText
                .setText(Objects.equals(Integer.valueOf(1), item.getObjectType()) ? 2131820961 : 2131820962);
            ((OrderItemBinding2) binding).deliveryText.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).finishedLayout.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).pickUpPhotoButton.setVisibility(View.GONE);
          } else if (state != 110 && state != 130 && state != 140 && state != 106 && state != 105
              && state != 143) {
            // State 120 shows only the delivery text, and 150 shows only the finished panel. State
            // 145 hides every panel and shows the pick-up button only when pick-up is set and the
            // pay platform is not 101.
            if (state == 120) {
              ((OrderItemBinding2) binding).unpaidLayout.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).paidLayout.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).deliveryText.setVisibility(View.VISIBLE);
              ((OrderItemBinding2) binding).finishedLayout.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).pickUpPhotoButton.setVisibility(View.GONE);
            } else if (state == 145) {
              ((OrderItemBinding2) binding).unpaidLayout.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).paidLayout.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).deliveryText.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).finishedLayout.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).pickUpPhotoButton
                  .setVisibility(item.isPickUpPhoto() && item.getPayPlatform().intValue() != 101 ? 0 : 8);
            } else if (state == 150) {
              ((OrderItemBinding2) binding).unpaidLayout.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).paidLayout.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).deliveryText.setVisibility(View.GONE);
              ((OrderItemBinding2) binding).finishedLayout.setVisibility(View.VISIBLE);
              ((OrderItemBinding2) binding).pickUpPhotoButton.setVisibility(View.GONE);
            }
          } else {
            ((OrderItemBinding2) binding).unpaidLayout.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).paidLayout.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).deliveryText.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).finishedLayout.setVisibility(View.GONE);
            ((OrderItemBinding2) binding).pickUpPhotoButton.setVisibility(View.GONE);
          }
        } else {
          ((OrderItemBinding2) binding).bottomLayout.setVisibility(View.GONE);
        }
        ((OrderItemBinding2) binding).payButton.setOnClickListener(new OrderItemClickListener(this, item, i, 1));
        ((OrderItemBinding2) binding).cancelButton.setOnClickListener(new OrderItemClickListener(this, item, i, 2));
        ((OrderItemBinding2) binding).reminderButton.setOnClickListener(new OrderItemClickListener(this, item, i, 3));
        ((OrderItemBinding2) binding).complaintButton.setOnClickListener(new OrderActionClickListener(2, this, item));
        ((OrderItemBinding2) binding).contactButton.setOnClickListener(new OrderActionClickListener(3, this, item));
        ((OrderItemBinding2) binding).pickUpPhotoButton.setOnClickListener(new OrderItemClickListener(this, item, i, 4));
        ((OrderItemBinding2) binding).deleteButton.setOnClickListener(new OrderActionClickListener(0, this, item));
        ((OrderItemBinding2) binding).root.setOnClickListener(new OrderItemClickListener(state, this, item));
      }
    }
  }
}
