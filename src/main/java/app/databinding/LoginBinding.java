package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.TaggedHolder;
import binding.BindingHolder;

/**
 * The verify-code login page: the agreement line (holder: secondary is its text, tertiary its
 * tick box), the mobile input, the tip shown while the agreement is unticked and the send button.
 */
public final class LoginBinding implements BindingHolder {
    public final LinearLayout rootView;

    public final TaggedHolder holder;

    public final EditText input;

    public final ImageView imageView;

    public final TextView submit;

    public LoginBinding(LinearLayout rootView, TaggedHolder holder, EditText input, ImageView imageView, TextView submit) {
        this.rootView = rootView;
        this.holder = holder;
        this.input = input;
        this.imageView = imageView;
        this.submit = submit;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
