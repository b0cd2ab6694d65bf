/*
 * Shows one order's detail and goods list for the order id passed in the arguments. onCreate reads
 * the arguments and registers on the default EventBus. setupViews wires seven views to one click
 * dispatcher, sets the pay-out timer and enqueues the detail request under logTag, and onDestroy
 * cancels that tag and unregisters. LoopBack events of type 1 or 2 enable the pay button, and type
 * 1 also refreshes the host's pager. payEnabled holds that state apart from the view, so a view
 * built after the event still shows it.
 */
package app.welnotia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.response.OrderDetailResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.view.AlbumTimeTextView;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import welnotia.adapter.OrderGoodsAdapter;
import base.BaseFragment;
import app.databinding.OrderBinding;
import event.LoopBackEvent;
import app.events.ClickDispatcher;
import network.RequestManager;
import app.api.ViewHelper;
import binding.BindingHolder;
import ui.AlbumHost;

public class OrderDetailFragment extends BaseFragment<OrderBinding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from the arguments in onCreate, before any view exists.
     */
    public String orderId;
    public boolean isExchangeCode;
    public boolean isDistributorVoucher;
    /**
     * Null when the argument is absent; only the value 1 changes the status text.
     */
    public Integer objectType;

    /**
     * Created anew in each setupViews, so a rebuilt view starts with an empty adapter.
     */
    public OrderGoodsAdapter orderDetailAdapter;
    /**
     * toString() gives a per-instance tag, so onDestroy() cancels only this fragment's requests.
     */
    public final String logTag = toString();
    /**
     * Set in onAttach only when the context implements AlbumHost, and cleared in onDetach.
     * onLoopBack casts it to MakeAlbumActivity, so any host implementing it must be that activity.
     */
    public AlbumHost host;
    /**
     * One dispatcher serves all seven clickable views set in setupViews.
     */
    public final ClickDispatcher clickListener= new ClickDispatcher(27,this);
    /**
     * Outlives the view: enablePay can run while binding is null, and setupViews copies the flag
     * onto payAction.
     */
    private boolean payEnabled;

    /**
     * Clearing host stops onLoopBack from calling into an activity the fragment has left.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(2131492954, container, false);
        // id tracks the view being checked, so the exception names the first one missing. Three
        // ids are only checked for presence and are not passed to OrderBinding.
        int id;
        TextView headerView;
        TextView authCode;
        AlbumTimeTextView payOutTime;
        ImageView productTitleIcon;
        TextView copyAuthCode;
        TextView productTitle;
        TextView statusView;
        ImageView productIcon;
        TextView discount;
        TextView productRemark;
        TextView discountPrice;
        TextView totalPriceDetail;
        TextView payAction;
        TextView propDetail;
        TextView copyOrderNo;
        RecyclerView goodsList;
        id = 2131296271;
        headerView = (TextView) ViewBindings.findChildViewById(root, id);
        if (headerView != null) {
            id = 2131296446;
            authCode = (TextView) ViewBindings.findChildViewById(root, id);
            if (authCode != null) {
                id = 2131296447;
                payOutTime = (AlbumTimeTextView) ViewBindings.findChildViewById(root, id);
                if (payOutTime != null) {
                    id = 2131296467;
                    productTitleIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (productTitleIcon != null) {
                        id = 2131296468;
                        copyAuthCode = (TextView) ViewBindings.findChildViewById(root, id);
                        if (copyAuthCode != null) {
                            id = 2131296469;
                            productTitle = (TextView) ViewBindings.findChildViewById(root, id);
                            if (productTitle != null) {
                                id = 2131296727;
                                if (ViewBindings.findChildViewById(root, id) != null) {
                                    id = 2131296730;
                                    statusView = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (statusView != null) {
                                        id = 2131296739;
                                        productIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                                        if (productIcon != null) {
                                            id = 2131296740;
                                            discount = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (discount != null) {
                                                id = 2131296741;
                                                productRemark = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (productRemark != null) {
                                                    id = 2131296748;
                                                    discountPrice = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (discountPrice != null) {
                                                        id = 2131296749;
                                                        totalPriceDetail = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (totalPriceDetail != null) {
                                                            id = 2131296766;
                                                            if (ViewBindings.findChildViewById(root, id) != null) {
                                                                id = 2131296767;
                                                                payAction = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (payAction != null) {
                                                                    id = 2131296788;
                                                                    propDetail = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (propDetail != null) {
                                                                        id = 2131296797;
                                                                        if (ViewBindings.findChildViewById(root, id) != null) {
                                                                            id = 2131296798;
                                                                            copyOrderNo = (TextView) ViewBindings.findChildViewById(root, id);
                                                                            if (copyOrderNo != null) {
                                                                                id = 2131296983;
                                                                                goodsList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                                                if (goodsList != null) {
                                                                                    // The root must be a ConstraintLayout or this cast
                                                                                    // throws.
                                                                                    return new OrderBinding((ConstraintLayout) root, headerView, authCode, payOutTime, productTitleIcon, copyAuthCode, productTitle, statusView, productIcon, discount, productRemark, discountPrice, totalPriceDetail, payAction, propDetail, copyOrderNo, goodsList);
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
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void setupViews(View view) {
        // Objects.equals tolerates a null objectType, which gets the second text like every value
        // other than 1.
        binding.statusView.setText(Objects.equals(1, objectType) ? 2131820590 : 2131820623);
        orderDetailAdapter = new OrderGoodsAdapter();
        requireContext();
        // Orientation 1 is vertical, and the list is not reversed.
        binding.goodsList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // Dividers are 20 dp thick, converted to pixels.
        binding.goodsList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).size(CommonUtils.dip2px(20)).colorResId(2131100443).build());
        // With nested scrolling off, the list moves with its scrolling parent instead of on its
        // own.
        binding.goodsList.setNestedScrollingEnabled(false);
        binding.goodsList.setAdapter(orderDetailAdapter);
        binding.productRemark.setMaxLines(1);
        binding.productIcon.setSelected(false);
        binding.productTitle.setMaxLines(1);
        binding.productTitleIcon.setSelected(false);

        binding.headerView.setOnClickListener(clickListener);
        binding.copyOrderNo.setOnClickListener(clickListener);
        binding.payAction.setOnClickListener(clickListener);
        binding.productRemark.setOnClickListener(clickListener);
        binding.productIcon.setOnClickListener(clickListener);
        binding.productTitle.setOnClickListener(clickListener);
        binding.productTitleIcon.setOnClickListener(clickListener);

        long currentTimeMillis = System.currentTimeMillis();
        // The window runs from now to 30 minutes later: at time T the end is T + 1,800,000 ms. It
        // restarts from the current time each time the view is built.
        binding.payOutTime.setTime(currentTimeMillis, currentTimeMillis + 30 * 60 * 1000);
        binding.headerView.setSelected(false);
        // Applies a pay state set by an event that arrived before this view existed or while it
        // was gone.
        binding.payAction.setEnabled(payEnabled);

        // Tagged with logTag so onDestroy() can cancel it while the response is still pending.
        Call<OrderDetailResponse> call = ViewHelper.getLoraApi().getOrderDetail(orderId);
        RequestManager.getInstance().enqueue(call, new OrderPayCallback(this, 0), logTag);
    }


    /**
     * Main-thread delivery lets the handler touch views. Events can arrive at any point between
     * onCreate and onDestroy, including while no view exists, which enablePay allows for. Types
     * other than 1 and 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event) {
        if (event.type == 1) {
            enablePay();
            if (null != host) {
                ((MakeAlbumActivity) host).updatePager();
            }
        } else if (event.type == 2) {
            enablePay();
        }
    }

    /**
     * Sets the flag before touching the view, so a call made without a view still takes effect
     * when setupViews next runs.
     */
    private void enablePay() {
        payEnabled = true;
        if (binding != null) {
            binding.payAction.setEnabled(true);
        }
    }


    /**
     * A context that is not an AlbumHost leaves host null, so type 1 events then skip the pager
     * refresh.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AlbumHost) {
            host = (AlbumHost) context;
        }
    }

    /**
     * getArguments() must not be null here; a missing boolean reads as false and a missing object
     * type as null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        orderId = arguments.getString("extra_order_id");
        isExchangeCode = arguments.getBoolean("extra_is_exchange_code");
        isDistributorVoucher = arguments.getBoolean("extra_is_distributor_voucher");
        objectType = (Integer) arguments.getSerializable("extra_object_type");
        // Registering in onCreate, paired with the unregister in onDestroy, keeps events arriving
        // across view rebuilds.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        // Cancels requests tagged with this instance's logTag, then stops event delivery, matching
        // the register in onCreate.
        super.onDestroy();
        RequestManager.getInstance().cancel(logTag);
        EventBus.getDefault().unregister(this);

    }


}
