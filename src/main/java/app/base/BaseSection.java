package app.base;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import binding.BindingHolder;

/**
 * Base of the app's bottom sheets (order list, address form): the sheet's content is the holder
 * it inflates, and it opens fully expanded.
 */
public abstract class BaseSection<T extends BindingHolder> extends BottomSheetDialog {
    public T binding;

    public BaseSection(Context context) {
        super(context);
    }

    /** Inflates the sheet's layout and returns its holder. */
    public abstract BindingHolder createBinding();

    /** Called once the holder's views are the sheet's content. */
    public abstract void setup();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        setup();
    }
}
