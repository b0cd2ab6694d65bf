package base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import binding.BindingHolder;

/**
 * Base of the app's pages: inflates the page's holder, then lets the page set up its views.
 */
public abstract class BaseFragment<T extends BindingHolder> extends Fragment {
    public T binding;
    /** True until the page's first onResume has run; pages that load on first show clear it. */
    public boolean firstResume = true;
    /** The permission explanation dialog a page may be showing. */
    public Dialog permissionDialog;
    /** The upload progress dialog a page may be showing. */
    public ProgressDialog progressDialog;

    /** Inflates the page's layout and returns its holder. */
    public abstract BindingHolder createBinding(LayoutInflater inflater, ViewGroup container);

    /** Called once the holder's views exist. */
    public void setupViews(View view) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (T) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    /** True when results must no longer touch the page: it is detached or its screen is finishing. */
    public boolean isFragmentInvalid() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing() || binding == null;
    }

    public boolean isGone() {
        return isFragmentInvalid();
    }

    public boolean isInvalid() {
        return isFragmentInvalid();
    }

    public boolean isUnavailable() {
        return isFragmentInvalid();
    }
}
