/*
 * Lists the packages for one object type and tracks which one is selected. setupViews attaches the
 * row adapter, disables the next button and requests the list under logTag. packageCallback then
 * fills packages in place, selects the first entry and enables the button. Row taps move
 * selectedPackage and redraw the rows. The packages list and selectedPackage are shared by the
 * callback, the row adapter and clickListener, and onDestroyView cancels the pending request by
 * the same tag.
 */
package app.welnotia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPackageVo;
import com.telvorix.welnotia.retrofit.request.ObjectTypeRequest;
import com.telvorix.welnotia.retrofit.response.ListPackageResponse;
import com.telvorix.welnotia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallbackDispatcher;
import app.api.AppHelper;
import app.databinding.FrameTextBinding;
import app.databinding.LinearRecyclerBinding;
import app.events.ClickDispatcher;
import base.BaseFragment;
import binding.BindingHolder;
import holder.BaseViewHolder;
import network.ApiException;
import network.RequestManager;
import network.ResultCallback;
import retrofit2.Call;

/**
 * MakeAlbum page 0: the packages of the object type. The first package starts selected; the next
 * button hands the selected one to ClickDispatcher case 24 (a VIP package goes to the mini program
 * instead and makes no order).
 */
public class PackageListFragment extends BaseFragment<LinearRecyclerBinding> {
    /**
     * The simple class name, which is the same for every instance, so a cancel by this tag reaches
     * requests from any of them.
     */
    public final String logTag = getClass().getSimpleName();
    public Integer objectType;
    /**
     * Rows are highlighted by identity (item == selectedPackage), so this must be one of the
     * objects held in packages, or null when there is none.
     */
    public WelnoTiaPackageVo selectedPackage;
    /** The host activity, when it takes the choice (MakeAlbumActivity). */
    public PackageSelectListener albumListener;
    /**
     * Changed only in place; the adapter reads it by position, so each change has to be followed
     * by notifyDataSetChanged.
     */
    public final List<WelnoTiaPackageVo> packages = new ArrayList<>();
    public final ClickDispatcher clickListener = new ClickDispatcher(24, this);

    /**
     * Receives common/listPackageByObjectType through dispatcher index 11.
     */
    public final ResultCallback packageCallback = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            ListPackageResponse response = (ListPackageResponse) result;
            // A null response leaves the list and the button as they were, so on a first load the
            // button stays disabled.
            if (isFragmentInvalid() || response == null) {
                return;
            }
            packages.clear();
            packages.addAll(response.getDataList());
            // With three packages returned, the first is selected; with an empty list the
            // selection becomes null and the button below stays disabled.
            selectedPackage = packages.isEmpty() ? null : packages.get(0);
            packageAdapter.notifyDataSetChanged();
            binding.textView.setEnabled(selectedPackage != null);
        }

        @Override
        public void onError(ApiException exception) {
            // On failure the list stays as it was and nothing retries; only the toast reports it.
            if (!isFragmentInvalid()) {
                ToastManager.showToast(requireActivity(), exception.getMessage());
            }
        }
    };

    /** One row per package with its title and price; the selected row is highlighted. */
    public final RecyclerView.Adapter<BaseViewHolder<FrameTextBinding>> packageAdapter = new RecyclerView.Adapter<>() {
        @Override
        public int getItemCount() {
            return packages.size();
        }

        @Override
        public BaseViewHolder<FrameTextBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item_adapter, parent, false);
            // The row layout's root must be a FrameLayout for this cast to hold.
            return new BaseViewHolder<>(new FrameTextBinding((FrameLayout) view, view.findViewById(R.id.title_view_0226)));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<FrameTextBinding> holder, int position) {
            WelnoTiaPackageVo item = packages.get(position);
            // For example, title "Basic" and price 99 show as "Basic  ¥99", with two spaces before
            // the sign.
            holder.binding.textView.setText(item.getTitle() + "  ¥" + item.getPrice());
            holder.binding.textView.setSelected(item == selectedPackage);
            // The listener is set again on every bind because holders are recycled, so it always
            // captures the row's current item; redrawing all rows clears the old highlight.
            holder.binding.rootView.setOnClickListener(v -> {
                selectedPackage = item;
                notifyDataSetChanged();
            });
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PackageSelectListener leaves albumListener null.
        if (context instanceof PackageSelectListener) {
            albumListener = (PackageSelectListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when no arguments were set; a missing key leaves objectType
        // null.
        objectType = (Integer) requireArguments().getSerializable("extra_object_type");
    }

    @Override
    public BindingHolder createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.package_list_fragment, group, false);
        // id is updated before each lookup, so the exception names the first view not found.
        int id = R.id.package_list;
        RecyclerView packageList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (packageList != null) {
            id = R.id.next_button;
            TextView nextButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (nextButton != null) {
                return new LinearRecyclerBinding((LinearLayout) view, packageList, nextButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void setupViews(View view) {
        binding.view.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.view.setAdapter(packageAdapter);
        // Nothing can be chosen until the list has arrived.
        binding.textView.setEnabled(false);
        binding.textView.setOnClickListener(clickListener);
        // The list is requested each time the view is created, and its answer replaces whatever
        // packages held.
        Call<ListPackageResponse> call = AppHelper.getApi().listPackageByObjectType(new ObjectTypeRequest(objectType));
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(packageCallback, 11), logTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the enqueue in setupViews, so a reply does not arrive after the view is
        // gone.
        RequestManager.getInstance().cancel(logTag);
    }
}
