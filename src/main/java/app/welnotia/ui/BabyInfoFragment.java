/*
 * Collects one baby's details for an order: three number inputs (age, height, weight) and four
 * photo grids, then checks that enough has been filled in and sends the result to the server.
 * onCreate reads the order id, order state and object type from the arguments, creates the record
 * lists and registers one result launcher per photo group. setupViews then binds and lays out the
 * views, attaches the watchers, adapters and click listener, and asks for the saved record of the
 * order. Each photo is sent by uploadImage, and updateSaveButton decides whether the submit button
 * may be pressed. Every request carries logTag, so onDestroyView can cancel all that are still
 * pending.
 */
package app.welnotia.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import welnotia.adapter.PhotoGridAdapter2;
import app.api.BabyPhotoApi;
import app.api.TokenStore;
import app.api.ViewHelper;
import base.BaseFragment;
import databinding.FragmentBabyInfoBinding;
import app.events.ClickDispatcher;
import binding.BindingHolder;
import network.RequestManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.telvorix.welnotia.retrofit.request.InsertBabyInfoRequest;
import com.telvorix.welnotia.retrofit.request.UpdateBabyInfoRequest;
import com.telvorix.welnotia.retrofit.response.OrderBabyInfoResponse;
import com.telvorix.welnotia.retrofit.response.StringUrlResponse;
import com.telvorix.welnotia.retrofit.response.VoidResponse;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.GridDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;

/**
 * 宝宝信息详情填写页面
 */
public class BabyInfoFragment extends BaseFragment<FragmentBabyInfoBinding> {

    /**
     * Bundle.getInt returns 0 when onCreate finds no "extra_order_state" argument, so orderState
     * then equals this value and setupViews falls to the default button text.
     */
    public static final int STATE_NONE = 0;
    /**
     * Null means the input has no usable value yet; updateSaveButton counts a null height or
     * weight as unfilled and keeps the new-entry button disabled.
     */
    public Integer babyHeight;
    public Integer babyWeight;
    /**
     * The four pending lists are created empty in onCreate next to the record lists, so they are
     * never null once onCreate has run.
     */
    public ArrayList pendingWeightRecords;
    public ArrayList pendingPhotos;
    public ArrayList pendingHeightRecords;
    public ArrayList pendingHeadRecords;
    /**
     * Read from the arguments in onCreate and sent unchanged as the key of the saved-record query
     * at the end of setupViews.
     */
    public String orderId;
    /**
     * Drives three things: each PhotoGridAdapter2 is built with it, the switch in setupViews picks
     * the button text from it, and states 105, 106 and 110 keep updateSaveButton from ever
     * enabling the button.
     */
    public int orderState;
    /**
     * Boxed and possibly null, since it comes from getSerializable; setupViews compares it with
     * Objects.equals, so null simply means the default layout.
     */
    public Integer objectType;

    /**
     * Built fresh in setupViews each time the view is created, one per RecyclerView, and each
     * wired to a CallbackAdapter carrying its group number.
     */
    public PhotoGridAdapter2 weightAdapter;
    public PhotoGridAdapter2 heightAdapter;
    public PhotoGridAdapter2 headAdapter;
    public PhotoGridAdapter2 photoAdapter;

    /**
     * Registered in onCreate in this order with AlbumResultCallback groups 0 to 3: galleryLauncher
     * 0, cropLauncher 1, cameraLauncher 2, permissionLauncher 3. Match a launcher to a grid by
     * those numbers, not by the field names.
     */
    public ActivityResultLauncher<android.content.Intent> galleryLauncher;
    public ActivityResultLauncher<android.content.Intent> cropLauncher;
    public ActivityResultLauncher<android.content.Intent> cameraLauncher;
    public ActivityResultLauncher<android.content.Intent> permissionLauncher;

    /**
     * The counts updateSaveButton checks for a new entry: at least 12 here, 1 in photos, 9 in
     * heightRecords and 9 in headRecords. editPhotos is the only list the edit branch looks at.
     */
    public ArrayList weightRecords;
    public ArrayList photos;
    public ArrayList heightRecords;
    public ArrayList headRecords;
    public ArrayList editPhotos;

    public int uploadCount;
    public int weightIndex;
    public int heightIndex;
    public int headIndex;
    /**
     * Zero-based; uploadImage adds 1 before putting it in the progress message, so index 0 shows
     * as 1.
     */
    public int photoIndex;

    /**
     * Null selects the new-entry rule in updateSaveButton; any value selects the edit rule, which
     * only needs editPhotos to be non-empty.
     */
    public Integer editedId;
    public Integer babyAge;
    /**
     * setupViews presets it to 1 when objectType is 1, which satisfies the gender check in
     * updateSaveButton without any input.
     */
    public Integer babyGender;

    /** One dialog shows the upload progress; uploadImage makes it on first use. */
    public ProgressDialog progressDialog;

    /**
     * Taken from toString() so each fragment instance gets its own tag; the requests in this class
     * are enqueued under it, and onDestroyView() cancels them by the same tag.
     */
    public final String logTag = toString();
    /**
     * The three inputs are age, height and weight, the order in which the saved record fills them
     * and the request sends them: their watchers write babyAge (1), babyHeight (2) and
     * babyWeight (0). The photo adapters and result callbacks number their groups 0 to 3,
     * so an index from one set cannot be reused in the other.
     */
    public final IntegerTextWatcher ageWatcher = new IntegerTextWatcher(this, 1);
    public final IntegerTextWatcher heightWatcher = new IntegerTextWatcher(this, 2);
    public final IntegerTextWatcher weightWatcher = new IntegerTextWatcher(this, 0);
    /**
     * This single listener instance serves labelThirty, labelSixteen and subtitleView, all
     * attached in setupViews.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(28, this);

    /**
     * Inflates the layout and looks up every required child by id, failing fast when one is
     * absent. The lookups run inside a labelled block: an absent view breaks out with id still
     * holding the id that failed, and the code after the block turns it into an exception naming
     * that view. Some lookups keep no variable; those views must still exist even though the
     * binding does not hold them.
     */
    @Override
    public final BindingHolder createBinding(LayoutInflater inflater, ViewGroup group) {
        // attachToRoot is false, so the returned view is not added to group here.
        View view = inflater.inflate(2131492955, group, false);
        // Reassigned before each lookup so that, on a break, it names the view that was not found.
        int id;
        missingId:
        {
            id = 2131296334;
            EditText inputOne = (EditText) ViewBindings.findChildViewById(view, id);
            if (inputOne == null) {
                break missingId;
            }
            id = 2131296335;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = 2131296337;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }
            id = 2131296518;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = 2131296537;
            // Checked for presence only; the result is not passed to the binding.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296538;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconOne == null) {
                break missingId;
            }
            id = 2131296539;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missingId;
            }
            id = 2131296540;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconTwo == null) {
                break missingId;
            }
            id = 2131296541;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = 2131296542;
            Group groupOne = (Group) ViewBindings.findChildViewById(view, id);
            if (groupOne == null) {
                break missingId;
            }
            id = 2131296543;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296544;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelThree == null) {
                break missingId;
            }
            id = 2131296545;
            RecyclerView listOne = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listOne == null) {
                break missingId;
            }
            id = 2131296546;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296547;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296548;
            RecyclerView listTwo = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listTwo == null) {
                break missingId;
            }
            id = 2131296549;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFour == null) {
                break missingId;
            }
            id = 2131296550;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296551;
            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconThree == null) {
                break missingId;
            }
            id = 2131296552;
            ImageView iconFour = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconFour == null) {
                break missingId;
            }
            id = 2131296553;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFive == null) {
                break missingId;
            }
            id = 2131296554;
            ImageView iconFive = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconFive == null) {
                break missingId;
            }
            id = 2131296555;
            TextView labelSix = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSix == null) {
                break missingId;
            }
            id = 2131296556;
            Group groupTwo = (Group) ViewBindings.findChildViewById(view, id);
            if (groupTwo == null) {
                break missingId;
            }
            id = 2131296557;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296558;
            TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSeven == null) {
                break missingId;
            }
            id = 2131296559;
            RecyclerView listThree = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listThree == null) {
                break missingId;
            }
            id = 2131296560;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296561;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296562;
            RecyclerView listFour = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listFour == null) {
                break missingId;
            }
            id = 2131296563;
            TextView labelEight = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelEight == null) {
                break missingId;
            }
            id = 2131296579;
            EditText inputTwo = (EditText) ViewBindings.findChildViewById(view, id);
            if (inputTwo == null) {
                break missingId;
            }
            id = 2131296580;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = 2131296581;
            TextView labelNine = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelNine == null) {
                break missingId;
            }
            id = 2131296597;
            TextView labelTen = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTen == null) {
                break missingId;
            }
            id = 2131296610;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296611;
            ImageView iconSix = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconSix == null) {
                break missingId;
            }
            id = 2131296612;
            TextView labelEleven = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelEleven == null) {
                break missingId;
            }
            id = 2131296613;
            ImageView iconSeven = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconSeven == null) {
                break missingId;
            }
            id = 2131296614;
            TextView labelTwelve = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwelve == null) {
                break missingId;
            }
            id = 2131296615;
            Group groupThree = (Group) ViewBindings.findChildViewById(view, id);
            if (groupThree == null) {
                break missingId;
            }
            id = 2131296616;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296617;
            TextView labelThirteen = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelThirteen == null) {
                break missingId;
            }
            id = 2131296618;
            RecyclerView listFive = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listFive == null) {
                break missingId;
            }
            id = 2131296619;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296620;
            TextView labelFourteen = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFourteen == null) {
                break missingId;
            }
            id = 2131296621;
            RecyclerView listSix = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listSix == null) {
                break missingId;
            }
            id = 2131296622;
            TextView labelFifteen = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelFifteen == null) {
                break missingId;
            }
            id = 2131296641;
            TextView labelSixteen = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSixteen == null) {
                break missingId;
            }
            id = 2131296824;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296825;
            ImageView iconEight = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconEight == null) {
                break missingId;
            }
            id = 2131296826;
            TextView labelSeventeen = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelSeventeen == null) {
                break missingId;
            }
            id = 2131296827;
            ImageView iconNine = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconNine == null) {
                break missingId;
            }
            id = 2131296828;
            TextView labelEighteen = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelEighteen == null) {
                break missingId;
            }
            id = 2131296829;
            Group groupFour = (Group) ViewBindings.findChildViewById(view, id);
            if (groupFour == null) {
                break missingId;
            }
            id = 2131296830;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296831;
            TextView labelNineteen = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelNineteen == null) {
                break missingId;
            }
            id = 2131296832;
            RecyclerView listSeven = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listSeven == null) {
                break missingId;
            }
            id = 2131296833;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296834;
            TextView labelTwenty = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwenty == null) {
                break missingId;
            }
            id = 2131296835;
            RecyclerView listEight = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (listEight == null) {
                break missingId;
            }
            id = 2131296836;
            TextView labelTwentyOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentyOne == null) {
                break missingId;
            }
            id = 2131296846;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296847;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296848;
            TextView labelTwentyTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentyTwo == null) {
                break missingId;
            }
            id = 2131296849;
            TextView labelTwentyThree = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentyThree == null) {
                break missingId;
            }
            id = 2131296850;
            TextView labelTwentyFour = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentyFour == null) {
                break missingId;
            }
            id = 2131296851;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296852;
            TextView labelTwentyFive = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentyFive == null) {
                break missingId;
            }
            id = 2131296896;
            LinearLayout footerTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (footerTwo == null) {
                break missingId;
            }
            id = 2131296897;
            TextView labelTwentySix = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentySix == null) {
                break missingId;
            }
            id = 2131297028;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297029;
            TextView labelTwentySeven = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentySeven == null) {
                break missingId;
            }
            id = 2131297030;
            TextView labelTwentyEight = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentyEight == null) {
                break missingId;
            }
            id = 2131297031;
            TextView labelTwentyNine = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelTwentyNine == null) {
                break missingId;
            }
            id = 2131297032;
            TextView labelThirty = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelThirty == null) {
                break missingId;
            }
            id = 2131297061;
            EditText inputThree = (EditText) ViewBindings.findChildViewById(view, id);
            if (inputThree == null) {
                break missingId;
            }
            id = 2131297062;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297063;
            TextView labelThirtyOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelThirtyOne == null) {
                break missingId;
            }
            // Arguments must follow the order of FragmentBabyInfoBinding's constructor; the root
            // is cast to ConstraintLayout, so a layout whose root is another type fails here with
            // ClassCastException.
            return new FragmentBabyInfoBinding((ConstraintLayout) view,
                    inputOne, headerLayout, titleView, subtitleView, iconOne,
                    labelOne, iconTwo, labelTwo, groupOne, labelThree,
                    listOne, listTwo, labelFour, iconThree, iconFour,
                    labelFive, iconFive, labelSix, groupTwo, labelSeven,
                    listThree, listFour, labelEight, inputTwo, footerLayout,
                    labelNine, labelTen, iconSix, labelEleven, iconSeven,
                    labelTwelve, groupThree, labelThirteen, listFive, labelFourteen,
                    listSix, labelFifteen, labelSixteen, iconEight, labelSeventeen,
                    iconNine, labelEighteen, groupFour, labelNineteen, listSeven,
                    labelTwenty, listEight, labelTwentyOne, labelTwentyTwo, labelTwentyThree,
                    labelTwentyFour, labelTwentyFive, footerTwo, labelTwentySix, labelTwentySeven,
                    labelTwentyEight, labelTwentyNine, labelThirty, inputThree, labelThirtyOne);
        }
        // Reached only after a break; getResourceName turns the failing id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs once per created view, in four stages: an optional re-layout when objectType is 1,
     * sizing and colouring that apply in every case, wiring of inputs, grids and clicks, and
     * finally the request for the saved record. The submit button ends up disabled; within this
     * class only updateSaveButton enables it again.
     */
    @Override
    public final void setupViews(View view) {
        // Objects.equals compares the Integer 1 with the boxed value, so a null objectType skips
        // this block instead of throwing on unboxing.
        if (Objects.equals(1, objectType)) {
            binding.labelTwentySeven.setText(2131820965);
            binding.labelTwentyEight.setText(2131820966);
            binding.labelTwentyNine.setText(2131820967);
            binding.labelTwentyTwo.setText(2131820968);
            binding.labelTwentyThree.setText(2131820969);
            binding.labelTwentyFour.setText(2131820970);
            binding.labelTwentyFive.setText(2131820971);
            binding.labelTen.setText(2131820587);
            // Fixes the gender to 1 in this mode, so updateSaveButton's gender check passes
            // without input, and hides footerTwo.
            babyGender = 1;
            binding.footerTwo.setVisibility(View.GONE);
            // Re-anchors headerLayout: -1 is ConstraintLayout.LayoutParams.UNSET and 0 is
            // PARENT_ID, so its top and end constraints are dropped, its start is pinned to the
            // parent and its top goes below labelTen, whose id createBinding looked up.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            layoutParams.topToTop = -1;
            layoutParams.endToEnd = -1;
            layoutParams.topToBottom = 2131296597;
            layoutParams.startToStart = 0;
            layoutParams.topMargin = CommonUtils.dip2px(20f);
            // Changing the params object alone does not relayout; passing it back through
            // setLayoutParams makes the view request a new layout.
            binding.headerLayout.setLayoutParams(layoutParams);
            // footerLayout moves the other way: its top-to-bottom and start anchors are cleared,
            // its end is pinned to the parent and its top is aligned with the top of headerLayout
            // (the id bound as headerLayout), with no top margin, so their tops line up.
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.footerLayout.getLayoutParams();
            layoutParams2.topToBottom = -1;
            layoutParams2.startToStart = -1;
            layoutParams2.endToEnd = 0;
            layoutParams2.topToTop = 2131296335;
            layoutParams2.topMargin = 0;
            binding.footerLayout.setLayoutParams(layoutParams2);

            // Swaps in the images and labels for this mode; labelFive, iconFour and iconThree are
            // hidden rather than given new content.
            binding.iconTwo.setImageResource(2131230992);
            binding.iconOne.setImageResource(2131230991);
            binding.iconFive.setImageResource(2131230993);
            binding.iconSeven.setImageResource(2131230995);
            binding.iconSix.setImageResource(2131230994);
            binding.iconNine.setImageResource(2131230997);
            binding.iconEight.setImageResource(2131230996);
            binding.labelTwo.setText(2131820585);
            binding.labelOne.setText(2131820584);
            binding.labelSix.setText(2131820586);
            binding.labelFive.setVisibility(View.GONE);
            binding.iconFour.setVisibility(View.GONE);
            binding.iconThree.setVisibility(View.GONE);
            binding.labelTwelve.setText(2131820589);
            binding.labelEleven.setText(2131820588);
            binding.labelEighteen.setText(2131820595);
            binding.labelSeventeen.setText(2131820594);

            String string = getString(2131820984);
            SpannableString spannableString = new SpannableString(string);
            // Two colours split the string around index 32: characters 0 to 31 get one, 33 to the
            // end the other, and index 32 keeps the default. setSpan throws
            // IndexOutOfBoundsException if the text is shorter than 33 characters, so this
            // resource must have at least 33.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131099685)), 0, 32, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131099659)), 33, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.labelFourteen.setText(spannableString);
            binding.labelTwenty.setText(spannableString);
        }

        // Half of what is left after subtracting 56 dp from the first value
        // CommonUtils.getScreenDisplayMetrics returns, floored by integer division. For example,
        // with 1080 there and dip2px(56) giving 168, (1080 - 168) / 2 = 456 px. The eight icons
        // resized below share this width; iconFour is not among them.
        int metrics = (CommonUtils.getScreenDisplayMetrics(requireActivity())[0] - CommonUtils.dip2px(56f)) / 2;
        // Each icon's params are cast to MarginLayoutParams, widened and set back, so each icon's
        // parent must supply margin-capable params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.iconTwo.getLayoutParams();
        params.width = metrics;
        binding.iconTwo.setLayoutParams(params);

        params = (ViewGroup.MarginLayoutParams) binding.iconOne.getLayoutParams();
        params.width = metrics;
        binding.iconOne.setLayoutParams(params);

        params = (ViewGroup.MarginLayoutParams) binding.iconFive.getLayoutParams();
        params.width = metrics;
        binding.iconFive.setLayoutParams(params);
        params = (ViewGroup.MarginLayoutParams) binding.iconThree.getLayoutParams();
        params.width = metrics;
        binding.iconThree.setLayoutParams(params);
        params = (ViewGroup.MarginLayoutParams) binding.iconSeven.getLayoutParams();
        params.width = metrics;
        binding.iconSeven.setLayoutParams(params);
        params = (ViewGroup.MarginLayoutParams) binding.iconSix.getLayoutParams();
        params.width = metrics;
        binding.iconSix.setLayoutParams(params);
        params = (ViewGroup.MarginLayoutParams) binding.iconNine.getLayoutParams();
        params.width = metrics;
        binding.iconNine.setLayoutParams(params);
        params = (ViewGroup.MarginLayoutParams) binding.iconEight.getLayoutParams();
        params.width = metrics;
        binding.iconEight.setLayoutParams(params);

        // Four strings get the same treatment: only the first character is coloured, with a span
        // from 0 to 1. An empty text would make setSpan throw, so each of these resources needs at
        // least one character.
        String string = getString(2131820933);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131099677)), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.labelTwentySix.setText(spannableString);

        string = getString(2131820597);
        spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131099677)), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.titleView.setText(spannableString);

        string = getString(2131820707);
        spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131099677)), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.labelNine.setText(spannableString);
        string = getString(2131820998);
        spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131099677)), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.labelThirtyOne.setText(spannableString);

        // Each watcher writes its own field; the same instances are removed in onDestroyView,
        // which is why they live in final fields rather than being created here.
        binding.inputOne.addTextChangedListener(ageWatcher);
        binding.inputTwo.addTextChangedListener(heightWatcher);
        binding.inputThree.addTextChangedListener(weightWatcher);

        // labelThirty is the submit button that updateSaveButton enables and disables.
        binding.labelThirty.setOnClickListener(clickListener);

        // Built after onCreate has read orderState, which the adapter takes as its only argument.
        weightAdapter = new PhotoGridAdapter2(orderState);
        // Four columns per row; the same layout manager and divider setup repeats for all four
        // grids.
        binding.listTwo.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.listTwo.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8), false));
        // The second argument tells the shared listener which grid it serves: 0 weight, 1 height,
        // 2 head, 3 photos. The launchers created in onCreate() use the same numbers.
        weightAdapter.listener = new CallbackAdapter(this, 0);
        binding.listTwo.setAdapter(weightAdapter);

        heightAdapter = new PhotoGridAdapter2(orderState);
        binding.listFour.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.listFour.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8), false));
        heightAdapter.listener = new CallbackAdapter(this, 1);
        binding.listFour.setAdapter(heightAdapter);

        headAdapter = new PhotoGridAdapter2(orderState);
        binding.listSix.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.listSix.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8), false));
        headAdapter.listener = new CallbackAdapter(this, 2);
        binding.listSix.setAdapter(headAdapter);

        photoAdapter = new PhotoGridAdapter2(orderState);
        binding.listEight.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.listEight.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(4), CommonUtils.dip2px(8), false));
        photoAdapter.listener = new CallbackAdapter(this, 3);
        binding.listEight.setAdapter(photoAdapter);

        // Both share clickListener with labelThirty.
        binding.labelSixteen.setOnClickListener(clickListener);
        binding.subtitleView.setOnClickListener(clickListener);

        // Picks the submit text from the order state: 105, 106 and 110 share one text, 120 has its
        // own, and every other value, including 0 from an absent argument, gets the default.
        switch (orderState) {
            case 105:
            case 106:
            case 110:
                binding.labelThirty.setText(2131820601);
                break;
            case 120:
                binding.labelThirty.setText(2131820913);
                break;
            default:
                binding.labelThirty.setText(2131820986);
                break;
        }
        // Disabled for every state at this point; in states 105, 106 and 110 updateSaveButton
        // never turns it on, because those states fail both of its rules.
        binding.labelThirty.setEnabled(false);

        // Asks for the record already saved under orderId; BabyInfoCallback is given this fragment
        // and receives the reply.
        BabyInfoCallback callback = new BabyInfoCallback(this);
        Call<OrderBabyInfoResponse> queryBabyInfoCall = ViewHelper.getLoraApi().getOrderBabyInfo(orderId);
        RequestManager.getInstance().enqueue(queryBabyInfoCall, callback, logTag);
    }

    /**
     * 根据填写情况更新提交按钮是否可用
     */
    public final void updateSaveButton() {
        // Example for a new entry in state 120 with all four numbers set: 12 weight records, 1
        // photo, 9 height and 8 head records leave the button disabled; one more head record
        // enables it.
        if (editedId == null) {
            // A new entry needs gender, age, height and weight. It also needs at
            // least 12 weight records, 9 height records, 9 head records and 1 photo. In states
            // 105, 106 and 110 the button stays disabled whatever is filled in.
            boolean enabled = orderState != 105 && orderState != 106 && orderState != 110
                    && babyGender != null && babyAge != null
                    && babyHeight != null && babyWeight != null
                    && weightRecords.size() >= 12 && photos.size() >= 1
                    && heightRecords.size() >= 9 && headRecords.size() >= 9;
            binding.labelThirty.setEnabled(enabled);
        } else {
            // An edit only needs a non-empty editPhotos and a state outside 105, 106 and 110; the
            // numbers and the other three lists are not checked.
            boolean enabled = orderState != 105 && orderState != 106 && orderState != 110
                    && !editPhotos.isEmpty();
            binding.labelThirty.setEnabled(enabled);
        }
    }

    /**
     * 上传图片并显示上传进度
     */
    public final void uploadImage(int category, String imagePath) {
        File imageFile = new File(imagePath.substring("file://".length()));
        // category is the same group number, 0 to 3, used by the adapters and launchers; the
        // callback is given that number along with this fragment.
        PhotoUploadCallback callback = new PhotoUploadCallback(this, category);
        HashMap<String, RequestBody> params = new HashMap<>();
        // OkHttp reads the file when the request body is written, so the file has to exist when
        // the upload is sent, not only when this line runs.
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                imageFile);
        params.put("file\"; filename=\"" + imageFile.getName(), photoBody);
        // The category travels as its decimal text, so group 2 is sent as "2".
        RequestBody categoryBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                String.valueOf(category));

        // Lazily creates the shared BabyPhotoApi on TokenStore: the outer check skips the lock
        // once it exists, and the inner check keeps two threads that both saw null from creating
        // it twice.
        if (TokenStore.babyPhotoApi == null) {
            synchronized (TokenStore.class) {
                if (TokenStore.babyPhotoApi == null) {
                    TokenStore.babyPhotoApi = RequestManager.getInstance().retrofit.create(BabyPhotoApi.class);
                }
            }
        }
        Call<StringUrlResponse> uploadCall = TokenStore.babyPhotoApi
                .uploadBabyPhotoMaterial(params, categoryBody);
        // Enqueued before the dialog is touched, so the request is already queued when the
        // progress message appears.
        RequestManager.getInstance().enqueue(uploadCall, callback, logTag);

        // The counter shows which picked photo is on its way, starting from 1.
        String format = String.format(getString(2131820981), photoIndex + 1);
        // The first upload creates the dialog with no title, indeterminate and cancelable; later
        // uploads reuse that same dialog and replace its message.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(requireContext(), null, format, true, true);
        } else {
            // isShowing avoids calling show() on a dialog that is already visible; cancelling the
            // dialog only closes it and leaves the enqueued upload running.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setTitle(null);
            progressDialog.setMessage(format);
            progressDialog.setCancelable(true);
        }
    }

    /**
     * 新增宝宝信息
     */
    public final void insertBabyInfo(String name, Integer gender, Integer age, Integer height, Integer weight,
                                     ArrayList weightRecords,
                                     ArrayList heightRecords,
                                     ArrayList headRecords,
                                     ArrayList photos) {
        // Submit callbacks are told which request they answer: 0 for insert here, 1 for update
        // below.
        SubmitCallback callback = new SubmitCallback(this, 0);
        // All nine values go into one InsertBabyInfoRequest; name comes only from the caller,
        // since this class keeps no name field.
        Call<VoidResponse> createBabyCall = ViewHelper.getLoraApi().insertBabyInfo(
                new InsertBabyInfoRequest(name, gender, age, height, weight,
                        weightRecords, heightRecords, headRecords, photos));
        RequestManager.getInstance().enqueue(createBabyCall, callback, logTag);
    }

    /**
     * 修改宝宝信息
     *
     * @param id Integer
     */
    public final void updateBabyInfo(Integer id,
                                     ArrayList weightRecords,
                                     ArrayList heightRecords,
                                     ArrayList headRecords,
                                     ArrayList photos) {
        // Only the id and the four lists are sent; age, height, weight and gender are not part of
        // an update.
        SubmitCallback callback = new SubmitCallback(this, 1);
        Call<VoidResponse> updateBabyCall = ViewHelper.getLoraApi().updateBabyInfo(
                id, new UpdateBabyInfoRequest(weightRecords, heightRecords, headRecords, photos));
        RequestManager.getInstance().enqueue(updateBabyCall, callback, logTag);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() must be non-null. An absent order id reads as null, an absent state as 0
        // and an absent object type as null.
        orderId = getArguments().getString("extra_order_id");
        orderState = getArguments().getInt("extra_order_state");
        objectType = (Integer) getArguments().getSerializable("extra_object_type");
        // All lists are created here, before any view exists, so updateSaveButton can call size()
        // and isEmpty() without null checks.
        weightRecords = new ArrayList<>();
        photos = new ArrayList<>();
        heightRecords = new ArrayList<>();
        headRecords = new ArrayList<>();
        editPhotos = new ArrayList<>();
        pendingWeightRecords = new ArrayList<>();
        pendingPhotos = new ArrayList<>();
        pendingHeightRecords = new ArrayList<>();
        pendingHeadRecords = new ArrayList<>();
        // AndroidX requires registerForActivityResult before the fragment is started, so all four
        // launchers are registered here and not in setupViews; each gets its own contract and an
        // AlbumResultCallback with its group number.
        StartActivityForResult weightContract = new StartActivityForResult();
        galleryLauncher = registerForActivityResult(weightContract, new AlbumResultCallback(this, 0));
        StartActivityForResult heightContract = new StartActivityForResult();
        cropLauncher = registerForActivityResult(heightContract, new AlbumResultCallback(this, 1));
        StartActivityForResult headContract = new StartActivityForResult();
        cameraLauncher = registerForActivityResult(headContract, new AlbumResultCallback(this, 2));
        StartActivityForResult photoContract = new StartActivityForResult();
        permissionLauncher = registerForActivityResult(photoContract, new AlbumResultCallback(this, 3));
    }

    @Override
    public final void onDestroyView() {
        // The watchers are removed while binding is still read here, before super.onDestroyView()
        // runs.
        binding.inputOne.removeTextChangedListener(ageWatcher);
        binding.inputTwo.removeTextChangedListener(heightWatcher);
        binding.inputThree.removeTextChangedListener(weightWatcher);
        super.onDestroyView();
        // Every enqueue in this class uses logTag, so this one call covers the record query, any
        // uploads and a submit still pending.
        RequestManager.getInstance().cancelAll(logTag);
    }
}
