package app.net;

import android.view.View;

import com.telvorix.welnotia.R;

import binding.BindingHolder;

/**
 * A screen's root with two of its views; tag tells which screen built it.
 */
public final class TaggedHolder implements BindingHolder {
    public final View root;

    public final View secondary;

    public final View tertiary;

    public final int tag;

    public TaggedHolder(View root, View secondary, View tertiary, int tag) {
        this.root = root;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.tag = tag;
    }

    /** Binds the agreement line: its text and its check image. */
    public static TaggedHolder bind(View view) {
        int id = R.id.agreement_text;
        View textView = view.findViewById(id);
        if (textView != null) {
            id = R.id.agreement_box_parent;
            View imageView = view.findViewById(id);
            if (imageView != null) {
                return new TaggedHolder(view, textView, imageView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
