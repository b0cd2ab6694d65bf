package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import binding.BindingHolder;

/**
 * Base of the app's dialog fragments: inflates the dialog's holder, then lets the dialog fill its
 * views and attach its listeners before the view is shown.
 */
public abstract class ResultDialog<T extends BindingHolder> extends DialogFragment {
    public T binding;

    /** Inflates the dialog's layout and returns its holder. */
    public abstract BindingHolder createBinding(LayoutInflater inflater, ViewGroup container);

    /** Called once the holder's views exist. */
    public void setup() {
    }

    /** Called after setup, for dialogs that only attach listeners. */
    public void bindListeners() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (T) createBinding(inflater, container);
        setup();
        bindListeners();
        return binding.getRoot();
    }
}
