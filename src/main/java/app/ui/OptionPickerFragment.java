/*
 * Dialog that lists strings from a resource array in a RecyclerView, with confirm and cancel
 * buttons. onCreate() loads the array into options and preselects its first entry. setup() then
 * builds the list: it adds a layout manager and a 16dp divider and attaches a TextItemAdapter,
 * which reads options for its rows. Both buttons get the same ActionListener.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ResultDialog;
import binding.BindingHolder;
import app.databinding.PickerBinding;
import app.net.ActionListener;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

public class OptionPickerFragment extends ResultDialog<PickerBinding> {

    /**
     * Starts as options[0], which matches TextItemAdapter's initial selectedPosition of 0.
     */
    public String selectedOption;
    public String[] options;
    public OnItemPickedListener listener;
    public final ActionListener clickListener = new ActionListener(0x06, this);

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492936, container, false);
        // missingId follows the lookup in progress, so the exception below names the first view
        // that is absent.
        int missingId = 2131296382;
        TextView confirmButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296382);
        if (confirmButton != null) {
            missingId = 2131296426;
            TextView cancelButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296426);
            if (cancelButton != null) {
                missingId = 2131296807;
                RecyclerView optionList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296807);
                if (optionList != null) {
                    return new PickerBinding((FrameLayout) view, confirmButton, cancelButton, optionList);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setup() {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // setup() works only while attached.
        requireActivity();
        binding.optionList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.optionList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireActivity())
                .size(CommonUtils.dip2px(16F))
                .colorResId(2131100443)
                .build()
        );
        // options is already filled here, because onCreate() loads it before setup runs.
        binding.optionList.setAdapter(new TextItemAdapter(this));
        // Confirm and cancel share a single listener instance.
        binding.confirmButton.setOnClickListener(clickListener);
        binding.cancelButton.setOnClickListener(clickListener);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.options = getResources().getStringArray(2130903043);
        // The array must have at least one entry; if it is empty, options[0] throws
        // ArrayIndexOutOfBoundsException.
        selectedOption = options[0];
    }
}
