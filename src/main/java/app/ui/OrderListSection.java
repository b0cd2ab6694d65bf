/*
 * Shows the orders of one OrderDetailVo in a scrolling list inside a FragmentActivity. The
 * constructor keeps the order. createBinding() inflates the layout and requires its close view,
 * content area and RecyclerView. setup() sizes the content area, routes close taps through a
 * ClickDispatcher, and fills a RecordAdapter with order.getOrders(). The order must be set before
 * setup() runs, because setup() dereferences it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import welnotia.adapter.RecordAdapter;
import app.base.BaseSection;
import binding.BindingHolder;
import app.databinding.OrderDetailBinding;
import app.events.ClickDispatcher;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

/**
 * 订单列表界面。
 *
 * @see OrderDetailBinding
 */
public final class OrderListSection extends BaseSection {

    /**
     * Base added to the codes used in setup(): 0x14 for the close dispatcher and 0x01 for the
     * adapter. Because it is 0, it is also the position the list scrolls to.
     */
    public static final int DEFAULT_INDEX = 0x00;

    public OrderDetailVo order;
    public RecordAdapter adapter;
    public final Context context;

    /**
     * order is dereferenced in setup(), so passing null here leads to a NullPointerException
     * there.
     */
    public OrderListSection(FragmentActivity hostFragmentActivity, OrderDetailVo order) {
        super(hostFragmentActivity);
        this.context = hostFragmentActivity;
        this.order = order;
    }

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492938, null, false);
        // missingId holds the id being looked up, so a null result reports that view by name
        // below.
        int missingId = 2131296415;
        ImageView closeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296415);
        if (closeView != null) {
            missingId = 2131296840;
            RelativeLayout contentLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296840);
            if (contentLayout != null) {
                missingId = 2131296986;
                RecyclerView orderList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296986);
                if (orderList != null) {
                    // The inflated root must be a FrameLayout for this cast to succeed.
                    return new OrderDetailBinding((FrameLayout) view, closeView, contentLayout, orderList);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setup() {
        ViewGroup.LayoutParams layoutParams = ((OrderDetailBinding) binding).contentLayout.getLayoutParams();
        // Height is the screen height minus dip2px(140F) minus the status bar height. For example, 2400 -
        // 420 - 72 = 1908 px.
        layoutParams.height = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels - CommonUtils.dip2px(140F)
                - CommonUtils.getStatusBarHeight(context);
        ((OrderDetailBinding) binding).contentLayout.setLayoutParams(layoutParams);
        ((OrderDetailBinding) binding).closeView.setOnClickListener(new ClickDispatcher(DEFAULT_INDEX + 0x14, this));

        ((OrderDetailBinding) binding).orderList.setLayoutManager(new LinearLayoutManager(context));
        ((OrderDetailBinding) binding).orderList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .size(CommonUtils.dip2px(20F))
                .colorResId(2131100443)
                .build()
        );
        // The adapter is attached and the list is scrolled to position 0 before setItems() hands
        // it the orders. The field keeps the instance after setup() returns.
        adapter = new RecordAdapter(context, DEFAULT_INDEX + 0x01);
        ((OrderDetailBinding) binding).orderList.setAdapter(adapter);
        ((OrderDetailBinding) binding).orderList.scrollToPosition(DEFAULT_INDEX);
        adapter.setItems(order.getOrders());
    }

}
