package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import binding.BindingHolder;

/**
 * Base of the app's plain dialogs: a full-width window at the bottom of the screen whose content
 * is the holder the dialog inflates.
 */
public abstract class BindingDialog<T extends BindingHolder> extends Dialog {
    public T binding;

    public BindingDialog(Context context) {
        super(context);
    }

    /** Inflates the dialog's layout and returns its holder. */
    public abstract BindingHolder createBinding();

    /** Called once the holder's views are the dialog's content. */
    public abstract void setup();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        setup();
    }
}
