package app.welnotia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.activity.MakeAlbumActivity;

import java.util.Objects;

import app.api.ViewHelper;
import app.databinding.FrameTextBinding;
import base.BaseFragment;
import binding.BindingHolder;

/**
 * MakeAlbum page 0 for a distributor voucher that needs a Lora: asks for the adult (objectType 1)
 * or baby (objectType 0) info list. The activity's pageChangeCallback shows it in AlbumPickerDialog,
 * and the pick (ActionTrigger case 5) moves the pager to page 1.
 */
public class LoraListFragment extends BaseFragment<FrameTextBinding> {
    public Integer objectType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        objectType = (Integer) requireArguments().getSerializable("extra_object_type");
    }

    @Override
    public BindingHolder createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.lora_list_fragment, group, false);
        TextView chooseButton = (TextView) ViewBindings.findChildViewById(view, R.id.choose_button);
        if (chooseButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.choose_button)));
        }
        return new FrameTextBinding((FrameLayout) view, chooseButton);
    }

    @Override
    public void setupViews(View view) {
        // The button opens the picker again after it was closed without a pick.
        binding.textView.setOnClickListener(v -> requestLoraList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The picker opens by itself the first time the page shows.
        if (firstResume) {
            firstResume = false;
            requestLoraList();
        }
    }

    public final void requestLoraList() {
        MakeAlbumActivity activity = (MakeAlbumActivity) requireActivity();
        if (Objects.equals(Integer.valueOf(1), objectType)) {
            ViewHelper.requestLoraList(activity.tag, activity.pageChangeCallback);
        } else if (Objects.equals(Integer.valueOf(0), objectType)) {
            ViewHelper.requestLoraCategories(activity.tag, activity.pageChangeCallback);
        }
    }
}
