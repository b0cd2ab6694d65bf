/*
 * Keeps direct references to the views of a code-entry layout: a ConstraintLayout root, one icon,
 * four text views and four LastInputEditText boxes. The constructor only stores what it is given
 * and does no lookup, so whoever builds the binding must already have found every child. A null
 * passed in stays null in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.welnotia.view.LastInputEditText;

import binding.BindingHolder;

/**
 * Holds the verify-code screen's icon, four text views and four code boxes.
 * Each argument goes to the field of the same name, with the root first.
 */
public final class EditFormBinding implements BindingHolder {
    public final ConstraintLayout rootView;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView hintView;

    public final TextView captionView;

    /**
     * The four boxes are held separately with nothing linking them here; any focus movement or
     * digit handling between them has to be done by the code that uses this binding.
     */
    public final LastInputEditText inputOne;

    public final LastInputEditText inputTwo;

    public final LastInputEditText inputThree;

    public final LastInputEditText inputFour;

    public EditFormBinding(ConstraintLayout rootView, ImageView iconView,
            TextView titleView, TextView subtitleView, TextView hintView, TextView captionView,
            LastInputEditText inputOne, LastInputEditText inputTwo, LastInputEditText inputThree,
            LastInputEditText inputFour) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.captionView = captionView;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
