/*
 * createBinding builds the binding from the inflated layout and throws when a required view is
 * missing. setup sizes the list container, attaches a VoucherAdapter constructed with true whose
 * listener is refreshListener, wires the close button, and last sends a VoucherIdRequest for
 * voucherId under the dialog's tag. The answer goes to a ResponseHandler built with this dialog
 * and 2; setup itself puts no records into the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import welnotia.adapter.VoucherAdapter;
import app.actions.ActionTrigger;
import app.api.ApiFactory;
import app.base.BindingDialog;
import binding.BindingHolder;
import app.databinding.VoucherRecordDialogBinding;
import app.events.ClickDispatcher;
import network.RequestManager;
import app.listeners.ResponseHandler;
import com.telvorix.welnotia.retrofit.request.VoucherIdRequest;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;
import glide.model.MultiTaskHandler;

import retrofit2.Call;

/**
 * Shows the records of one voucher in a list whose container height comes from the screen height. The records
 * request starts in setup and is cancelled on dismiss.
 */
public final class VoucherRecordDialog extends BindingDialog {
    public static final int INITIAL_VALUE;
    public final Integer voucherId;
    public final ActionTrigger callback;
    public final Context context;
    public VoucherAdapter adapter;

    // Tag under which this dialog's requests are queued and cancelled
    public final String tag = VoucherRecordDialog.class.getSimpleName();

    // Listener handed to the adapter
    public final MultiTaskHandler refreshListener = new MultiTaskHandler(24, this);

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Only a FragmentActivity can open this dialog; it also serves as the Context for the layout
     * manager, the dividers and the adapter.
     */
    public VoucherRecordDialog(FragmentActivity context, Integer voucherId, ActionTrigger trigger) {
        super(context);
        this.context = context;
        this.voucherId = voucherId;
        this.callback = trigger;
    }

    @Override
    public final BindingHolder createBinding() {
        // Inflated with no parent, so the root's own layout params from the layout file are not
        // applied at this point.
        View view = this.getLayoutInflater().inflate(2131492932, null, false);

        // i2 follows each lookup, so the exception below names the first view that was missing.
        int i2 = 2131296415;

        ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296415);

        if (closeButton != null) {
            i2 = 2131296464;
            TextView contentView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296464);
            if (contentView != null) {
                i2 = 2131296840;
                RelativeLayout layoutView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296840);
                if (layoutView != null) {
                    i2 = 2131297057;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297057);
                    if (recyclerView != null) {
                        // The root must be a FrameLayout, otherwise this cast throws
                        // ClassCastException.
                        return new VoucherRecordDialogBinding((FrameLayout) view, closeButton, contentView, layoutView, recyclerView);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The request is sent last, once the container height, the list, the adapter and the close
     * button are all set up.
     */
    @Override
    public final void setup() {
        // 1. Setup Layout Params
        ViewGroup.LayoutParams layoutParams = ((VoucherRecordDialogBinding) binding).contentLayout.getLayoutParams();

        // Worked example for the height set below: with the screen height = 2400, dip2px(150) = 450 and a 75
        // px status bar, it is 2400 - 450 - 75 = 1875 px.
        Context context = this.context;

        // Height: the screen height minus 150dp minus the status bar height
        layoutParams.height = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels - CommonUtils.dip2px(150.0f) - CommonUtils.getStatusBarHeight(context);
        ((VoucherRecordDialogBinding) binding).contentLayout.setLayoutParams(layoutParams);

        // 2. Setup RecyclerView
        ((VoucherRecordDialogBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((VoucherRecordDialogBinding) binding).recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .size(CommonUtils.dip2px(8.0f))
                        .colorResId(2131100443)
                        .build());

        // 3. Setup Adapter
        VoucherAdapter voucherAdapter = new VoucherAdapter(context, true);
        // Stored before the listener is set through this field.
        this.adapter = voucherAdapter;
        ((VoucherRecordDialogBinding) binding).recyclerView.setAdapter(voucherAdapter);

        // refreshListener, created during field initialisation with this dialog, becomes the
        // adapter's listener.
        this.adapter.listener = this.refreshListener;

        // 4. Close Button Setup
        ((VoucherRecordDialogBinding) binding).closeButton.setOnClickListener(new ClickDispatcher(17, this));

        // 5. Fetch Data
        ResponseHandler callback = new ResponseHandler(this, 2);
        VoucherIdRequest request = new VoucherIdRequest(this.voucherId);

        // This service comes from ApiFactory, while RegionPickerDialog gets its service from
        // AppUtils.
        Call<ListDistributorVoucherRecordResponse> call = ApiFactory.getApiService().listAppendableDistributorVoucher(request);
        // Queued under the tag so dismiss can cancel it.
        RequestManager.getInstance().enqueue(call, callback, this.tag);
    }

    @Override
    public final void dismiss() {
        // super.dismiss runs first, then every request queued under this dialog's tag is
        // cancelled.
        super.dismiss();
        RequestManager.getInstance().cancel(this.tag);
    }
}
