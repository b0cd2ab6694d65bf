/*
 * Bottom dialog that lists the themes of one order in a vertical list, sized to the screen height
 * minus a fixed 140 dp margin and the status bar. The constructor keeps the order, initView builds
 * the list and adapter and shows the order, and setData swaps in a newer order and shows it again.
 * Both display paths go through displayOrderData, so setData relies on the binding and adapter
 * created in initView and must only be called after initView has run.
 */
package com.telvorix.welnotia.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.adapter.OrderThemeAdapter;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.databinding.DialogShowOrderThemesDetailBinding;
import com.telvorix.welnotia.dialog.base.BaseBottomDialog;
import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

/**
 * Order themes detail dialog.
 *
 */
public class ShowOrderThemesDetailDialog extends BaseBottomDialog<DialogShowOrderThemesDetailBinding> {

    private Context context;
    private OrderThemeAdapter orderThemeAdapter;
    private OrderDetailVo order;

    public ShowOrderThemesDetailDialog(@NonNull Context context,@NonNull OrderDetailVo order) {
        super(context);
        this.context = context;
        this.order = order;
    }

    @Override
    protected DialogShowOrderThemesDetailBinding getViewBinding() {
        return DialogShowOrderThemesDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams params = binding.rootLayout.getLayoutParams();
        // Height is index 1 of the screen metrics minus dip2px(140) minus the status bar height.
        // For example, 2400 - 420 - 72 gives 1908 px.
        int heightPixels = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1] - CommonUtils.dip2px(140) - CommonUtils.getStatusBarHeight(context);
        params.height = heightPixels;

        binding.rootLayout.setLayoutParams(params);

        binding.closeIv.setOnClickListener(view -> dismiss());
        binding.themesRv.setLayoutManager(new LinearLayoutManager(context));
        // A transparent divider of dip2px(20) adds only empty spacing between theme items.
        binding.themesRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .size(CommonUtils.dip2px(20))
                .colorResId(R.color.transparent)
                .build());
        orderThemeAdapter = new OrderThemeAdapter(context);
        binding.themesRv.setAdapter(orderThemeAdapter);

        displayOrderData();
    }

    private void displayOrderData() {
        // Scrolling back to the first item before replacing the data means a new order starts at
        // the top, not at the old scroll offset.
        binding.themesRv.scrollToPosition(0);
        orderThemeAdapter.setData(order.getOrders());
    }

    /**
     * 传入新数据之后更新
     * @param newOrder 最新订单数据
     */
    public void setData(@NonNull OrderDetailVo newOrder){
        order = newOrder;
        displayOrderData();
    }

}
