package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.welnotia.view.LastInputEditText;

import binding.BindingHolder;

/**
 * Holds one image view, four text views and four LastInputEditText fields of the inflated layout.
 * Each argument goes to the field of the same name, with the root first.
 */
public final class EditFormBinding implements BindingHolder {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final LastInputEditText edit1;

    public final LastInputEditText edit2;

    public final LastInputEditText edit3;

    public final LastInputEditText edit4;

    public EditFormBinding(ConstraintLayout rootView, ImageView imageView,
            TextView textView, TextView textView2, TextView textView3, TextView textView4,
            LastInputEditText edit1, LastInputEditText edit2, LastInputEditText edit3,
            LastInputEditText edit4) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.edit4 = edit4;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
