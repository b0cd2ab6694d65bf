/*
 * Holds the views of one large ConstraintLayout screen as final fields: three EditTexts, three
 * LinearLayouts, thirty-three TextViews, nine ImageViews, four ConstraintLayout Groups and eight
 * RecyclerViews. The constructor takes the root plus these sixty views and only copies each one
 * into the field of the same name, so any lookup and null checks must happen before it is called.
 * Each of the four Groups is preceded by image and text views and followed by a TextView and one
 * or two RecyclerViews.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class LargeFormBinding implements BindingHolder {
    /**
     * getRoot returns this same object typed only as View, so code that needs ConstraintLayout
     * methods on the root should read this field directly.
     */
    public final ConstraintLayout rootView;

    /**
     * edit1 and edit2 each open a section of fields with an EditText followed by a LinearLayout;
     * edit3 comes near the end, after linearLayout3 and its text views.
     */
    public final EditText edit1;

    public final LinearLayout linearLayout;

    public final TextView textView;

    public final TextView textView2;

    public final ImageView imageView;

    public final TextView textView3;

    public final ImageView imageView2;

    public final TextView textView4;

    /**
     * Setting a ConstraintLayout Group's visibility changes the visibility of every view it
     * references at once, so toggling this field shows or hides a whole set of views together.
     */
    public final Group group;

    public final TextView textView5;

    /**
     * view and view2 are two RecyclerViews held next to each other; each one needs its own adapter
     * and layout manager before it shows any items.
     */
    public final RecyclerView view;

    public final RecyclerView view2;

    /**
     * Unlike the first run, this second one starts with two image views in a row, imageView3 and
     * imageView4, before the text, Group and list fields that follow.
     */
    public final TextView textView6;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final TextView textView7;

    public final ImageView imageView5;

    public final TextView textView8;

    public final Group group2;

    public final TextView textView9;

    public final RecyclerView view3;

    public final RecyclerView view4;

    public final TextView textView10;

    /**
     * edit2 opens the third section, laid out like the first with linearLayout2 and alternating
     * text and image views, except that textView16 sits between its two lists.
     */
    public final EditText edit2;

    public final LinearLayout linearLayout2;

    public final TextView textView11;

    public final TextView textView12;

    public final ImageView imageView6;

    public final TextView textView13;

    public final ImageView imageView7;

    public final TextView textView14;

    public final Group group3;

    public final TextView textView15;

    public final RecyclerView view5;

    public final TextView textView16;

    public final RecyclerView view6;

    public final TextView textView17;

    public final TextView textView18;

    public final ImageView imageView8;

    public final TextView textView19;

    public final ImageView imageView9;

    public final TextView textView20;

    /**
     * group4 is the last Group; after its lists come runs of plain TextViews around linearLayout3
     * and the last EditText.
     */
    public final Group group4;

    public final TextView textView21;

    public final RecyclerView view7;

    public final TextView textView22;

    public final RecyclerView view8;

    public final TextView textView23;

    public final TextView textView24;

    public final TextView textView25;

    public final TextView textView26;

    public final TextView textView27;

    public final LinearLayout linearLayout3;

    public final TextView textView28;

    public final TextView textView29;

    public final TextView textView30;

    public final TextView textView31;

    public final TextView textView32;

    public final EditText edit3;

    public final TextView textView33;

    /**
     * Parameter order matches field order one to one, and many neighbouring parameters share a
     * type, so swapping two TextViews or RecyclerViews still compiles but binds the wrong view.
     * Adding a view means inserting it at the same position in the parameters, the fields and the
     * assignments.
     */
    public LargeFormBinding(ConstraintLayout rootView,
            EditText edit1,
            LinearLayout linearLayout,
            TextView textView, TextView textView2,
            ImageView imageView, TextView textView3,
            ImageView imageView2, TextView textView4,
            Group group, TextView textView5,
            RecyclerView view,
            RecyclerView view2,
            TextView textView6, ImageView imageView3,
            ImageView imageView4, TextView textView7,
            ImageView imageView5, TextView textView8,
            Group group2, TextView textView9,
            RecyclerView view3,
            RecyclerView view4,
            TextView textView10, EditText edit2,
            LinearLayout linearLayout2,
            TextView textView11,
            TextView textView12, ImageView imageView6,
            TextView textView13, ImageView imageView7,
            TextView textView14, Group group3,
            TextView textView15,
            RecyclerView view5,
            TextView textView16,
            RecyclerView view6,
            TextView textView17, TextView textView18,
            ImageView imageView8, TextView textView19,
            ImageView imageView9, TextView textView20,
            Group group4, TextView textView21,
            RecyclerView view7,
            TextView textView22,
            RecyclerView view8,
            TextView textView23, TextView textView24,
            TextView textView25, TextView textView26,
            TextView textView27,
            LinearLayout linearLayout3,
            TextView textView28, TextView textView29,
            TextView textView30, TextView textView31,
            TextView textView32, EditText edit3,
            TextView textView33) {
        this.rootView = rootView;
        this.edit1 = edit1;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.textView3 = textView3;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.group = group;
        this.textView5 = textView5;
        this.view = view;
        this.view2 = view2;
        this.textView6 = textView6;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView7 = textView7;
        this.imageView5 = imageView5;
        this.textView8 = textView8;
        this.group2 = group2;
        this.textView9 = textView9;
        this.view3 = view3;
        this.view4 = view4;
        this.textView10 = textView10;
        this.edit2 = edit2;
        this.linearLayout2 = linearLayout2;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.imageView6 = imageView6;
        this.textView13 = textView13;
        this.imageView7 = imageView7;
        this.textView14 = textView14;
        this.group3 = group3;
        this.textView15 = textView15;
        this.view5 = view5;
        this.textView16 = textView16;
        this.view6 = view6;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.imageView8 = imageView8;
        this.textView19 = textView19;
        this.imageView9 = imageView9;
        this.textView20 = textView20;
        this.group4 = group4;
        this.textView21 = textView21;
        this.view7 = view7;
        this.textView22 = textView22;
        this.view8 = view8;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.linearLayout3 = linearLayout3;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.edit3 = edit3;
        this.textView33 = textView33;
    }

    /**
     * Returns the stored root as a View, the same object held in rootView.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
