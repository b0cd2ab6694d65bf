/*
 * Shows the distributor's voucher records in a list with 8 dp divider rows. createBinding builds
 * the view, and setupViews wires the adapter and gives it selectionCallback. Each onResume
 * requests the records again with recordsCallback as the receiver, and onStop cancels whatever is
 * still queued under the fragment's tag. The three VoucherCallback fields share this fragment and
 * differ only by mode.
 */
package app.welnotia.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.actions.ActionTrigger;
import welnotia.adapter.VoucherAdapter;
import app.api.ApiCallbackDispatcher;
import app.api.ApiFactory;
import base.BaseFragment;
import binding.BindingHolder;
import app.databinding.FrameRecyclerBinding;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.ListDistributorVoucherRecordResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;
import network.RequestManager;
import retrofit2.Call;

public class DistributorVoucherFragment extends BaseFragment<FrameRecyclerBinding> {

    public static final int DEFAULT_ID = 0;


    /**
     * The simple class name is the tag for requests enqueued in onResume and cancelled in onStop.
     * Every instance of this class gets the same tag.
     */
    public final String tag = getClass().getSimpleName();
    public WelnoTiaDistributorVoucherRecordVO selectedVoucher;

    public DistributorVoucherFragment() {
    }


    public VoucherAdapter voucherAdapter;


    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        // Each required child is looked up in turn, and id tracks the one being checked. That way
        // the exception names the first missing view; for example, a layout without recycler_view
        // fails with that resource name.
        View inflate = inflater.inflate(R.layout.frame_recycler, container, false);
        int id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
        if (tvTitle != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
            if (recyclerView != null) {
                return new FrameRecyclerBinding((FrameLayout) inflate, tvTitle, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));

    }

    @Override
    public final void setupViews(View view) {
        // The adapter is created here, and selectionCallback is handed to it below. That field
        // already exists because field initialisers run when the fragment is constructed, before
        // any view setup.
        binding.view.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.view.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                .size(CommonUtils.dip2px(8))
                .colorResId(R.color.divider).build());

        voucherAdapter = new VoucherAdapter(requireActivity(), false);
        binding.view.setAdapter(voucherAdapter);
        voucherAdapter.listener = selectionCallback;
    }

    // Requests the distributor's voucher records.
    @Override
    public final void onResume() {
        super.onResume();
        // Enqueued under tag so that onStop can cancel it. Results go to the mode 0 callback.
        Call<ListDistributorVoucherRecordResponse> call = ApiFactory.getService().listDistributorVoucherRecords(new VoidRequest());
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(recordsCallback, 27),
                tag);
    }

    // Cancels the requests made under this fragment's tag.
    @Override
    public final void onStop() {
        super.onStop();
        RequestManager.getInstance().cancel(tag);
    }

    public final VoucherCallback recordsCallback = new VoucherCallback(this, 0);
    public final VoucherCallback secondaryCallback = new VoucherCallback(this, 1);
    public final VoucherCallback selectionCallback = new VoucherCallback(this, 2);
    public final ActionTrigger refreshCallback = new ActionTrigger(13, this);

}
