/*
 * A dialog fragment with a title, a content text and a confirm button. newInstance packs the two
 * strings into the fragment's arguments, onCreate reads them back into fields, and bindListeners
 * copies the fields into the views and wires the confirm button to a new ClickDispatcher.
 * createBinding throws if the layout lacks any of the three text views.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.ResultDialog;
import binding.BindingHolder;
import app.databinding.TextDialogBinding;
import app.events.ClickDispatcher;

// This fragment implements a generic text display dialog fragment.
public class TextDialogFragment extends ResultDialog<TextDialogBinding> {
    public static final int INITIAL_VALUE;
    /**
     * Null until onCreate reads the arguments.
     */
    public String title;
    public String content;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Title and content travel as arguments under "extra_title" and "extra_content". onCreate reads them
     * back under the same keys, so both places must change together.
     */
    public static TextDialogFragment newInstance(String title, String content) {
        // Fragment arguments are restored when the system re-creates the fragment, which values
        // set only in plain fields would not be.
        TextDialogFragment fragment = new TextDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("extra_title", title);
        arguments.putString("extra_content", content);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492931, container, false);

        // i2 follows each lookup, so the exception below names the first view that was missing.
        int i2 = 2131296426;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296426);
        if (textView != null) {
            i2 = 2131296437;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296437);
            if (textView2 != null) {
                i2 = 2131296997;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296997);
                if (textView3 != null) {
                    // The root must be a FrameLayout, otherwise this cast throws
                    // ClassCastException.
                    return new TextDialogBinding((FrameLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final void bindListeners() {
        binding.titleText.setText(title);

        binding.contentText.setText(content);

        // Each call creates a new ClickDispatcher for the confirm button.
        binding.confirmButton.setOnClickListener(new ClickDispatcher(16, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the arguments are read back.
        super.onCreate(savedInstanceState);

        // getArguments() returns null when the fragment was not built through newInstance, and
        // this line then throws; a missing key only yields a null string.
        this.title = getArguments().getString("extra_title");
        this.content = getArguments().getString("extra_content");
    }
}
