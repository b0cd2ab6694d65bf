/*
 * Shows the user's voucher records below a voucher entry field and an add button. setupViews
 * builds the list, and clicks on the add button go to a ClickDispatcher bound to this fragment.
 * onResume calls loadVouchers, which enqueues a record request under the fragment's tag with
 * firstCallback as the receiver. firstCallback and secondCallback are VoucherRecordCallback
 * instances in modes 0 and 1, sharing this fragment's binding and adapter.
 */
package app.welnotia.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import welnotia.adapter.RecordAdapter;
import app.api.ApiCallbackDispatcher;
import app.api.ApiFactory;
import base.BaseFragment;
import binding.BindingHolder;
import app.databinding.VoucherRecordBinding;
import app.events.ClickDispatcher;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.ListVoucherRecordResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;
import network.RequestManager;
import retrofit2.Call;

public class VoucherRecordFragment extends BaseFragment<VoucherRecordBinding> {


    /**
     * Tag for the requests loadVouchers enqueues. It is the same for every instance of this class.
     */
    public final String tag = getClass().getSimpleName();

    public VoucherRecordFragment() {
    }


    /**
     * Created in setupViews and filled by firstCallback, so record responses expect the views to
     * be set up. onResume, which runs after view setup, meets that.
     */
    public RecordAdapter voucherAdapter;


    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.voucher_record, container, false);
        // id follows each required view in turn, so a layout missing add_voucher, for example,
        // fails naming that resource.
        int id = R.id.et_voucher;
        EditText etVoucher = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_voucher);
        if (etVoucher != null) {
            id = R.id.root;
            LinearLayout root = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.root);
            if (root != null) {
                id = R.id.rv_voucher;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_voucher);
                if (recyclerView != null) {
                    id = R.id.add_voucher;
                    TextView addVoucher = (TextView) ViewBindings.findChildViewById(inflate, R.id.add_voucher);
                    if (addVoucher != null) {
                        return new VoucherRecordBinding((LinearLayout) inflate,
                                etVoucher, root, recyclerView, addVoucher);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void setupViews(View view) {
        binding.rvVoucher.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The divider size of 16 dp is converted to pixels by dip2px.
        binding.rvVoucher.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                .size(CommonUtils.dip2px(16))
                .colorResId(R.color.divider).build());

        voucherAdapter = new RecordAdapter(requireActivity(), 0);
        binding.rvVoucher.setAdapter(voucherAdapter);
        binding.rvVoucher.setNestedScrollingEnabled(false);
        binding.addVoucher.setOnClickListener(addClickListener);
    }

    // Reloads the voucher records.
    @Override
    public final void onResume() {
        super.onResume();
        // The request lives in loadVouchers so that a successful settle can reload without going
        // through onResume.
        loadVouchers();
    }

    /**
     * Each call enqueues a new request. It is called from onResume and from secondCallback after a
     * successful settle, and both results reach the mode 0 branch with the new list.
     */
    public final void loadVouchers() {
        Call<ListVoucherRecordResponse> call = ApiFactory.getService().listVoucherRecord(new VoidRequest());
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(firstCallback, 25), tag);
    }

    public final VoucherRecordCallback firstCallback = new VoucherRecordCallback(this, 0);
    public final VoucherRecordCallback secondCallback = new VoucherRecordCallback(this, 1);
    public final ClickDispatcher addClickListener = new ClickDispatcher(26, this);

}
