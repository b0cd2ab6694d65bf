/*
 * Holds direct references to the views of the baby info layout so a screen can reach each one
 * through a field. Every reference is final and set once in the constructor; the class keeps no
 * other state and does no work besides getRoot. Views sharing a type are told apart only by field
 * name, so a caller must know which name stands for which view in the layout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * The baby info page: the three inputs, the gender buttons, the four photo groups with their
 * rejected-photo rows, the example images and labels, and the save button (labelThirty).
 */
public final class FragmentBabyInfoBinding implements BindingHolder {
    /**
     * getRoot hands this out typed as a plain View; code that needs ConstraintLayout methods reads
     * this field instead.
     */
    public final ConstraintLayout rootView;

    /**
     * Text typed here lives in the view itself; this class neither reads nor stores it.
     */
    public final EditText inputOne;
    /**
     * One of three LinearLayout fields with footerLayout and footerTwo; a LinearLayout places its
     * children in a single row or column, set by its orientation.
     */
    public final LinearLayout headerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconOne;
    public final TextView labelOne;
    public final ImageView iconTwo;
    public final TextView labelTwo;
    /**
     * A ConstraintLayout Group draws nothing itself but shows or hides all the views it references
     * at once, so setting its visibility overrides visibility set on those views one by one.
     */
    public final Group groupOne;
    public final TextView labelThree;
    /**
     * Eight RecyclerViews follow the four groups, two after each; this class sets no adapter or
     * layout manager on any, so each needs both before it shows rows.
     */
    public final RecyclerView listOne;
    public final RecyclerView listTwo;
    public final TextView labelFour;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final TextView labelFive;
    public final ImageView iconFive;
    public final TextView labelSix;
    public final Group groupTwo;
    public final TextView labelSeven;
    public final RecyclerView listThree;
    public final RecyclerView listFour;
    public final TextView labelEight;
    public final EditText inputTwo;
    public final LinearLayout footerLayout;
    public final TextView labelNine;
    public final TextView labelTen;
    public final ImageView iconSix;
    public final TextView labelEleven;
    public final ImageView iconSeven;
    public final TextView labelTwelve;
    public final Group groupThree;
    public final TextView labelThirteen;
    public final RecyclerView listFive;
    public final TextView labelFourteen;
    public final RecyclerView listSix;
    public final TextView labelFifteen;
    public final TextView labelSixteen;
    public final ImageView iconEight;
    public final TextView labelSeventeen;
    public final ImageView iconNine;
    public final TextView labelEighteen;
    /**
     * Each of the four Group fields is followed in declaration order by labels and two lists; the
     * class itself links none of them.
     */
    public final Group groupFour;
    public final TextView labelNineteen;
    public final RecyclerView listSeven;
    public final TextView labelTwenty;
    public final RecyclerView listEight;
    public final TextView labelTwentyOne;
    public final TextView labelTwentyTwo;
    public final TextView labelTwentyThree;
    public final TextView labelTwentyFour;
    public final TextView labelTwentyFive;
    public final LinearLayout footerTwo;
    public final TextView labelTwentySix;
    public final TextView labelTwentySeven;
    public final TextView labelTwentyEight;
    public final TextView labelTwentyNine;
    /**
     * A TextView, not a Button, yet any View takes setOnClickListener, so it can still handle taps
     * as the save control.
     */
    public final TextView labelThirty;
    public final EditText inputThree;
    public final TextView labelThirtyOne;

    /**
     * Takes all 61 views in declaration order and stores each unchanged, with no null check. Many
     * neighbouring parameters share a type, so swapping two TextView or ImageView arguments still
     * compiles and binds the wrong view; every call must follow the field order exactly.
     */
    public FragmentBabyInfoBinding(ConstraintLayout rootView,
            EditText inputOne,
            LinearLayout headerLayout,
            TextView titleView,
            TextView subtitleView,
            ImageView iconOne,
            TextView labelOne,
            ImageView iconTwo,
            TextView labelTwo,
            Group groupOne,
            TextView labelThree,
            RecyclerView listOne,
            RecyclerView listTwo,
            TextView labelFour,
            ImageView iconThree,
            ImageView iconFour,
            TextView labelFive,
            ImageView iconFive,
            TextView labelSix,
            Group groupTwo,
            TextView labelSeven,
            RecyclerView listThree,
            RecyclerView listFour,
            TextView labelEight,
            EditText inputTwo,
            LinearLayout footerLayout,
            TextView labelNine,
            TextView labelTen,
            ImageView iconSix,
            TextView labelEleven,
            ImageView iconSeven,
            TextView labelTwelve,
            Group groupThree,
            TextView labelThirteen,
            RecyclerView listFive,
            TextView labelFourteen,
            RecyclerView listSix,
            TextView labelFifteen,
            TextView labelSixteen,
            ImageView iconEight,
            TextView labelSeventeen,
            ImageView iconNine,
            TextView labelEighteen,
            Group groupFour,
            TextView labelNineteen,
            RecyclerView listSeven,
            TextView labelTwenty,
            RecyclerView listEight,
            TextView labelTwentyOne,
            TextView labelTwentyTwo,
            TextView labelTwentyThree,
            TextView labelTwentyFour,
            TextView labelTwentyFive,
            LinearLayout footerTwo,
            TextView labelTwentySix,
            TextView labelTwentySeven,
            TextView labelTwentyEight,
            TextView labelTwentyNine,
            TextView labelThirty,
            EditText inputThree,
            TextView labelThirtyOne) {
        // Each field takes only its own parameter, and no assignment reads another field, so the
        // order of these lines carries no meaning.
        this.rootView = rootView;
        this.inputOne = inputOne;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
        this.groupOne = groupOne;
        this.labelThree = labelThree;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.labelFour = labelFour;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelFive = labelFive;
        this.iconFive = iconFive;
        this.labelSix = labelSix;
        this.groupTwo = groupTwo;
        this.labelSeven = labelSeven;
        this.listThree = listThree;
        this.listFour = listFour;
        this.labelEight = labelEight;
        this.inputTwo = inputTwo;
        this.footerLayout = footerLayout;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.iconSix = iconSix;
        this.labelEleven = labelEleven;
        this.iconSeven = iconSeven;
        this.labelTwelve = labelTwelve;
        this.groupThree = groupThree;
        this.labelThirteen = labelThirteen;
        this.listFive = listFive;
        this.labelFourteen = labelFourteen;
        this.listSix = listSix;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.iconEight = iconEight;
        this.labelSeventeen = labelSeventeen;
        this.iconNine = iconNine;
        this.labelEighteen = labelEighteen;
        this.groupFour = groupFour;
        this.labelNineteen = labelNineteen;
        this.listSeven = listSeven;
        this.labelTwenty = labelTwenty;
        this.listEight = listEight;
        this.labelTwentyOne = labelTwentyOne;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
        this.labelTwentyFour = labelTwentyFour;
        this.labelTwentyFive = labelTwentyFive;
        this.footerTwo = footerTwo;
        this.labelTwentySix = labelTwentySix;
        this.labelTwentySeven = labelTwentySeven;
        this.labelTwentyEight = labelTwentyEight;
        this.labelTwentyNine = labelTwentyNine;
        this.labelThirty = labelThirty;
        this.inputThree = inputThree;
        this.labelThirtyOne = labelThirtyOne;
    }

    /**
     * Implements BindingHolder's getRoot and returns the same rootView instance on every call.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
