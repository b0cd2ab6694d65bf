/*
 * Keeps typed references to the views of the fragment_make_album_upload_material layout, so
 * callers reach each one through a field instead of repeated id lookups. Both inflate methods
 * build the view tree from that layout and pass its root to bind. bind can also be called directly
 * on a root that was already inflated. bind looks up 65 child views by id in a fixed order and
 * hands them to the private constructor, which stores them in final fields, and getRoot returns
 * the ConstraintLayout at the top. If any id has no matching view, no instance is made and a
 * NullPointerException names the first id that failed.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

/**
 * The ViewBinding contract asks only for getRoot; everything else here is extra typed access. An
 * instance holds a reference to every bound view, so keeping it alive keeps that whole view tree
 * reachable, even after the tree has been taken off screen.
 */
public final class FragmentMakeAlbumUploadMaterialBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, unlike the public child fields. bind casts it to
   * ConstraintLayout, so the layout's top element must be one for any instance to exist.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three EditText fields, along with heightInput and weightInput. Text typed into them is
   * read from these views directly, because the binding stores no values of its own, only view
   * references.
   */
  @NonNull
  public final EditText ageInput;

  @NonNull
  public final TextView ageTitleTv;

  @NonNull
  public final TextView babyInfoTv;

  @NonNull
  public final TextView femaleTv;

  /**
   * First of four families that share the same twelve suffixes: frontBust, frontFull, leftBust and
   * rightBust. Each family has Divider, ExampleErrorIv, ExampleRightIv, ExampleRightTv,
   * NotPassedGroup, NotPassedReasonIv, NotPassedReasonTv, NotPassedRv, NotPassedTv, RuleTv, Rv and
   * Tv. A change to one family's views in the layout usually has to be mirrored here in the field,
   * the constructor parameter, the assignment, the lookup in bind and the argument in the
   * constructor call.
   */
  @NonNull
  public final View frontBustDivider;

  @NonNull
  public final AImageView frontBustExampleErrorIv;

  @NonNull
  public final AImageView frontBustExampleRightIv;

  @NonNull
  public final TextView frontBustExampleRightTv;

  /**
   * A ConstraintLayout Group is a helper with nothing of its own to draw. Setting its visibility
   * applies that visibility to every view it references in the layout, so code that hides or shows
   * a not-passed block usually does so through this field rather than view by view.
   */
  @NonNull
  public final Group frontBustNotPassedGroup;

  @NonNull
  public final ImageView frontBustNotPassedReasonIv;

  @NonNull
  public final TextView frontBustNotPassedReasonTv;

  /**
   * Only the RecyclerView itself is bound. This class sets no adapter and no layout manager on it,
   * so every list here, including frontBustRv, shows whatever its caller attaches.
   */
  @NonNull
  public final RecyclerView frontBustNotPassedRv;

  @NonNull
  public final TextView frontBustNotPassedTv;

  @NonNull
  public final TextView frontBustRuleTv;

  @NonNull
  public final RecyclerView frontBustRv;

  @NonNull
  public final TextView frontBustTv;

  /**
   * Second family, with the same twelve suffixes and the same view types as the frontBust fields
   * above, in the same order.
   */
  @NonNull
  public final View frontFullDivider;

  @NonNull
  public final AImageView frontFullExampleErrorIv;

  @NonNull
  public final AImageView frontFullExampleRightIv;

  @NonNull
  public final TextView frontFullExampleRightTv;

  @NonNull
  public final Group frontFullNotPassedGroup;

  @NonNull
  public final ImageView frontFullNotPassedReasonIv;

  @NonNull
  public final TextView frontFullNotPassedReasonTv;

  @NonNull
  public final RecyclerView frontFullNotPassedRv;

  @NonNull
  public final TextView frontFullNotPassedTv;

  @NonNull
  public final TextView frontFullRuleTv;

  @NonNull
  public final RecyclerView frontFullRv;

  @NonNull
  public final TextView frontFullTv;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView heightTitleTv;

  /**
   * Third family of twelve. The leftBust ids are looked up in bind in the same suffix order as the
   * front families.
   */
  @NonNull
  public final View leftBustDivider;

  @NonNull
  public final AImageView leftBustExampleErrorIv;

  @NonNull
  public final AImageView leftBustExampleRightIv;

  @NonNull
  public final TextView leftBustExampleRightTv;

  @NonNull
  public final Group leftBustNotPassedGroup;

  @NonNull
  public final ImageView leftBustNotPassedReasonIv;

  @NonNull
  public final TextView leftBustNotPassedReasonTv;

  @NonNull
  public final RecyclerView leftBustNotPassedRv;

  @NonNull
  public final TextView leftBustNotPassedTv;

  @NonNull
  public final TextView leftBustRuleTv;

  @NonNull
  public final RecyclerView leftBustRv;

  @NonNull
  public final TextView leftBustTv;

  /**
   * maleTv and femaleTv are both plain TextViews. Nothing in this class links them to each other
   * or to sexLayout; any selection behaviour between them lives in code that uses the binding.
   */
  @NonNull
  public final TextView maleTv;

  /**
   * Fourth and last family of twelve. These rightBust views are the last family checked in bind,
   * so a missing rightBust id is reported only when every earlier id was found.
   */
  @NonNull
  public final View rightBustDivider;

  @NonNull
  public final AImageView rightBustExampleErrorIv;

  @NonNull
  public final AImageView rightBustExampleRightIv;

  @NonNull
  public final TextView rightBustExampleRightTv;

  @NonNull
  public final Group rightBustNotPassedGroup;

  @NonNull
  public final ImageView rightBustNotPassedReasonIv;

  @NonNull
  public final TextView rightBustNotPassedReasonTv;

  @NonNull
  public final RecyclerView rightBustNotPassedRv;

  @NonNull
  public final TextView rightBustNotPassedTv;

  @NonNull
  public final TextView rightBustRuleTv;

  @NonNull
  public final RecyclerView rightBustRv;

  @NonNull
  public final TextView rightBustTv;

  /**
   * Declared as ImageView even though its name ends in Tv. The declared type is what matters: the
   * view at rule_seq_tv2 must be an ImageView or a subclass of it, otherwise bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ImageView ruleSeqTv2;

  @NonNull
  public final TextView ruleTitleTv2;

  @NonNull
  public final TextView ruleTv2;

  /**
   * Typed as LinearLayout, so the view with id sex_layout has to be a LinearLayout or a subclass.
   * A layout change to a different container type must be matched by a change to this field's
   * type.
   */
  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView sexTitleTv;

  /**
   * Typed only as View. Any view class placed at upload_bg_view in the layout passes bind, but
   * callers get no subclass methods through this field without casting.
   */
  @NonNull
  public final View uploadBgView;

  @NonNull
  public final TextView uploadTv;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final TextView weightTitleTv;

  @NonNull
  public final TextView yearOldTv;

  /**
   * Private, so bind is the only way in, and bind passes a view it has already checked as non-null
   * for every parameter. Many parameters share the type TextView, so swapping two of them in this
   * list or in the call in bind still compiles but silently binds the wrong view to a field.
   */
  private FragmentMakeAlbumUploadMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ageInput, @NonNull TextView ageTitleTv, @NonNull TextView babyInfoTv,
      @NonNull TextView femaleTv, @NonNull View frontBustDivider,
      @NonNull AImageView frontBustExampleErrorIv, @NonNull AImageView frontBustExampleRightIv,
      @NonNull TextView frontBustExampleRightTv, @NonNull Group frontBustNotPassedGroup,
      @NonNull ImageView frontBustNotPassedReasonIv, @NonNull TextView frontBustNotPassedReasonTv,
      @NonNull RecyclerView frontBustNotPassedRv, @NonNull TextView frontBustNotPassedTv,
      @NonNull TextView frontBustRuleTv, @NonNull RecyclerView frontBustRv,
      @NonNull TextView frontBustTv, @NonNull View frontFullDivider,
      @NonNull AImageView frontFullExampleErrorIv, @NonNull AImageView frontFullExampleRightIv,
      @NonNull TextView frontFullExampleRightTv, @NonNull Group frontFullNotPassedGroup,
      @NonNull ImageView frontFullNotPassedReasonIv, @NonNull TextView frontFullNotPassedReasonTv,
      @NonNull RecyclerView frontFullNotPassedRv, @NonNull TextView frontFullNotPassedTv,
      @NonNull TextView frontFullRuleTv, @NonNull RecyclerView frontFullRv,
      @NonNull TextView frontFullTv, @NonNull EditText heightInput,
      @NonNull TextView heightTitleTv, @NonNull View leftBustDivider,
      @NonNull AImageView leftBustExampleErrorIv, @NonNull AImageView leftBustExampleRightIv,
      @NonNull TextView leftBustExampleRightTv, @NonNull Group leftBustNotPassedGroup,
      @NonNull ImageView leftBustNotPassedReasonIv, @NonNull TextView leftBustNotPassedReasonTv,
      @NonNull RecyclerView leftBustNotPassedRv, @NonNull TextView leftBustNotPassedTv,
      @NonNull TextView leftBustRuleTv, @NonNull RecyclerView leftBustRv,
      @NonNull TextView leftBustTv, @NonNull TextView maleTv, @NonNull View rightBustDivider,
      @NonNull AImageView rightBustExampleErrorIv, @NonNull AImageView rightBustExampleRightIv,
      @NonNull TextView rightBustExampleRightTv, @NonNull Group rightBustNotPassedGroup,
      @NonNull ImageView rightBustNotPassedReasonIv, @NonNull TextView rightBustNotPassedReasonTv,
      @NonNull RecyclerView rightBustNotPassedRv, @NonNull TextView rightBustNotPassedTv,
      @NonNull TextView rightBustRuleTv, @NonNull RecyclerView rightBustRv,
      @NonNull TextView rightBustTv, @NonNull ImageView ruleSeqTv2,
      @NonNull TextView ruleTitleTv2, @NonNull TextView ruleTv2, @NonNull LinearLayout sexLayout,
      @NonNull TextView sexTitleTv, @NonNull View uploadBgView, @NonNull TextView uploadTv,
      @NonNull EditText weightInput, @NonNull TextView weightTitleTv, @NonNull TextView yearOldTv) {
    // Stored as given. getRoot returns this exact object, the same view that bind received and
    // cast.
    this.rootView = rootView;
    this.ageInput = ageInput;
    this.ageTitleTv = ageTitleTv;
    this.babyInfoTv = babyInfoTv;
    this.femaleTv = femaleTv;
    this.frontBustDivider = frontBustDivider;
    this.frontBustExampleErrorIv = frontBustExampleErrorIv;
    this.frontBustExampleRightIv = frontBustExampleRightIv;
    this.frontBustExampleRightTv = frontBustExampleRightTv;
    this.frontBustNotPassedGroup = frontBustNotPassedGroup;
    this.frontBustNotPassedReasonIv = frontBustNotPassedReasonIv;
    this.frontBustNotPassedReasonTv = frontBustNotPassedReasonTv;
    this.frontBustNotPassedRv = frontBustNotPassedRv;
    this.frontBustNotPassedTv = frontBustNotPassedTv;
    this.frontBustRuleTv = frontBustRuleTv;
    this.frontBustRv = frontBustRv;
    this.frontBustTv = frontBustTv;
    this.frontFullDivider = frontFullDivider;
    this.frontFullExampleErrorIv = frontFullExampleErrorIv;
    this.frontFullExampleRightIv = frontFullExampleRightIv;
    this.frontFullExampleRightTv = frontFullExampleRightTv;
    this.frontFullNotPassedGroup = frontFullNotPassedGroup;
    this.frontFullNotPassedReasonIv = frontFullNotPassedReasonIv;
    this.frontFullNotPassedReasonTv = frontFullNotPassedReasonTv;
    this.frontFullNotPassedRv = frontFullNotPassedRv;
    this.frontFullNotPassedTv = frontFullNotPassedTv;
    this.frontFullRuleTv = frontFullRuleTv;
    this.frontFullRv = frontFullRv;
    this.frontFullTv = frontFullTv;
    this.heightInput = heightInput;
    this.heightTitleTv = heightTitleTv;
    this.leftBustDivider = leftBustDivider;
    this.leftBustExampleErrorIv = leftBustExampleErrorIv;
    this.leftBustExampleRightIv = leftBustExampleRightIv;
    this.leftBustExampleRightTv = leftBustExampleRightTv;
    this.leftBustNotPassedGroup = leftBustNotPassedGroup;
    this.leftBustNotPassedReasonIv = leftBustNotPassedReasonIv;
    this.leftBustNotPassedReasonTv = leftBustNotPassedReasonTv;
    this.leftBustNotPassedRv = leftBustNotPassedRv;
    this.leftBustNotPassedTv = leftBustNotPassedTv;
    this.leftBustRuleTv = leftBustRuleTv;
    this.leftBustRv = leftBustRv;
    this.leftBustTv = leftBustTv;
    this.maleTv = maleTv;
    this.rightBustDivider = rightBustDivider;
    this.rightBustExampleErrorIv = rightBustExampleErrorIv;
    this.rightBustExampleRightIv = rightBustExampleRightIv;
    this.rightBustExampleRightTv = rightBustExampleRightTv;
    this.rightBustNotPassedGroup = rightBustNotPassedGroup;
    this.rightBustNotPassedReasonIv = rightBustNotPassedReasonIv;
    this.rightBustNotPassedReasonTv = rightBustNotPassedReasonTv;
    this.rightBustNotPassedRv = rightBustNotPassedRv;
    this.rightBustNotPassedTv = rightBustNotPassedTv;
    this.rightBustRuleTv = rightBustRuleTv;
    this.rightBustRv = rightBustRv;
    this.rightBustTv = rightBustTv;
    this.ruleSeqTv2 = ruleSeqTv2;
    this.ruleTitleTv2 = ruleTitleTv2;
    this.ruleTv2 = ruleTv2;
    this.sexLayout = sexLayout;
    this.sexTitleTv = sexTitleTv;
    this.uploadBgView = uploadBgView;
    this.uploadTv = uploadTv;
    this.weightInput = weightInput;
    this.weightTitleTv = weightTitleTv;
    this.yearOldTv = yearOldTv;
  }

  /**
   * The narrower return type ConstraintLayout is allowed because it is a subtype of the View the
   * ViewBinding interface declares. Callers can therefore use ConstraintLayout methods on the
   * result without casting it themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent, the
   * inflater cannot build layout params for the root from a parent, so any layout_ attributes on
   * the root tag are not applied until something adds the view to a container.
   */
  @NonNull
  public static FragmentMakeAlbumUploadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed here supplies the layout params for the root when it is not null.
   * attachToParent decides whether the new root is also added to that parent before being bound.
   */
  @NonNull
  public static FragmentMakeAlbumUploadMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the new root, and bind would then look up ids under the wrong view and cast the parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_make_album_upload_material, parent, false);
    // Attaching happens by hand, after inflation. Passing attachToParent as true with a null
    // parent fails here with a NullPointerException at parent.addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind sees the same freshly inflated root, so both
    // paths check the same ids.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree. Each id is looked up in turn; the first one that is
   * absent stops the search and makes the method throw instead of returning. A root that is not a
   * ConstraintLayout passes every lookup but fails at the cast in the final constructor call.
   */
  @NonNull
  public static FragmentMakeAlbumUploadMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: every break jumps to just after it and skips the return inside. So the code
    // after the block runs only when some lookup returned null, and id still holds that lookup's
    // value.
    missingId: {
      // The id is stored in the shared variable before the lookup so that a break reports exactly
      // this id. Moving an assignment below its null check would make the error name the previous
      // view instead.
      id = R.id.age_input;
      // The lookup helper is generic, so the result is cast to the declared local type when it is
      // assigned. A view of the wrong class at this id raises a ClassCastException here rather
      // than the missing-id error.
      EditText ageInput = ViewBindings.findChildViewById(rootView, id);
      if (ageInput == null) {
        // For example, if age_input, age_title_tv and baby_info_tv are found but female_tv is not,
        // id equals R.id.female_tv at that break. If year_old_tv is also absent, it is never
        // reached or reported.
        break missingId;
      }

      id = R.id.age_title_tv;
      TextView ageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTitleTv == null) {
        break missingId;
      }

      id = R.id.baby_info_tv;
      TextView babyInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoTv == null) {
        break missingId;
      }

      id = R.id.female_tv;
      TextView femaleTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleTv == null) {
        break missingId;
      }

      id = R.id.front_bust_divider;
      View frontBustDivider = ViewBindings.findChildViewById(rootView, id);
      if (frontBustDivider == null) {
        break missingId;
      }

      id = R.id.front_bust_example_error_iv;
      AImageView frontBustExampleErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustExampleErrorIv == null) {
        break missingId;
      }

      id = R.id.front_bust_example_right_iv;
      AImageView frontBustExampleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustExampleRightIv == null) {
        break missingId;
      }

      id = R.id.front_bust_example_right_tv;
      TextView frontBustExampleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustExampleRightTv == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_group;
      Group frontBustNotPassedGroup = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedGroup == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_reason_iv;
      ImageView frontBustNotPassedReasonIv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedReasonIv == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_reason_tv;
      TextView frontBustNotPassedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedReasonTv == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_rv;
      RecyclerView frontBustNotPassedRv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedRv == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_tv;
      TextView frontBustNotPassedTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedTv == null) {
        break missingId;
      }

      id = R.id.front_bust_rule_tv;
      TextView frontBustRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustRuleTv == null) {
        break missingId;
      }

      id = R.id.front_bust_rv;
      RecyclerView frontBustRv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustRv == null) {
        break missingId;
      }

      id = R.id.front_bust_tv;
      TextView frontBustTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustTv == null) {
        break missingId;
      }

      id = R.id.front_full_divider;
      View frontFullDivider = ViewBindings.findChildViewById(rootView, id);
      if (frontFullDivider == null) {
        break missingId;
      }

      id = R.id.front_full_example_error_iv;
      AImageView frontFullExampleErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullExampleErrorIv == null) {
        break missingId;
      }

      id = R.id.front_full_example_right_iv;
      AImageView frontFullExampleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullExampleRightIv == null) {
        break missingId;
      }

      id = R.id.front_full_example_right_tv;
      TextView frontFullExampleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullExampleRightTv == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_group;
      Group frontFullNotPassedGroup = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedGroup == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_reason_iv;
      ImageView frontFullNotPassedReasonIv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedReasonIv == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_reason_tv;
      TextView frontFullNotPassedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedReasonTv == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_rv;
      RecyclerView frontFullNotPassedRv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedRv == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_tv;
      TextView frontFullNotPassedTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedTv == null) {
        break missingId;
      }

      id = R.id.front_full_rule_tv;
      TextView frontFullRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullRuleTv == null) {
        break missingId;
      }

      id = R.id.front_full_rv;
      RecyclerView frontFullRv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullRv == null) {
        break missingId;
      }

      id = R.id.front_full_tv;
      TextView frontFullTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullTv == null) {
        break missingId;
      }

      // heightInput and weightInput share ageInput's EditText type, so all three input ids must
      // point to EditText views or subclasses.
      id = R.id.height_input;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.height_title_tv;
      TextView heightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTitleTv == null) {
        break missingId;
      }

      id = R.id.left_bust_divider;
      View leftBustDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftBustDivider == null) {
        break missingId;
      }

      id = R.id.left_bust_example_error_iv;
      AImageView leftBustExampleErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustExampleErrorIv == null) {
        break missingId;
      }

      id = R.id.left_bust_example_right_iv;
      AImageView leftBustExampleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustExampleRightIv == null) {
        break missingId;
      }

      id = R.id.left_bust_example_right_tv;
      TextView leftBustExampleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustExampleRightTv == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_group;
      Group leftBustNotPassedGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedGroup == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_reason_iv;
      ImageView leftBustNotPassedReasonIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedReasonIv == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_reason_tv;
      TextView leftBustNotPassedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedReasonTv == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_rv;
      RecyclerView leftBustNotPassedRv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedRv == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_tv;
      TextView leftBustNotPassedTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedTv == null) {
        break missingId;
      }

      id = R.id.left_bust_rule_tv;
      TextView leftBustRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustRuleTv == null) {
        break missingId;
      }

      id = R.id.left_bust_rv;
      RecyclerView leftBustRv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustRv == null) {
        break missingId;
      }

      id = R.id.left_bust_tv;
      TextView leftBustTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustTv == null) {
        break missingId;
      }

      // maleTv is checked here, after all of the left family, so its lookup order does not follow
      // the field order of the other TextViews in this file.
      id = R.id.male_tv;
      TextView maleTv = ViewBindings.findChildViewById(rootView, id);
      if (maleTv == null) {
        break missingId;
      }

      id = R.id.right_bust_divider;
      View rightBustDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightBustDivider == null) {
        break missingId;
      }

      id = R.id.right_bust_example_error_iv;
      AImageView rightBustExampleErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustExampleErrorIv == null) {
        break missingId;
      }

      id = R.id.right_bust_example_right_iv;
      AImageView rightBustExampleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustExampleRightIv == null) {
        break missingId;
      }

      id = R.id.right_bust_example_right_tv;
      TextView rightBustExampleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustExampleRightTv == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_group;
      Group rightBustNotPassedGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedGroup == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_reason_iv;
      ImageView rightBustNotPassedReasonIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedReasonIv == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_reason_tv;
      TextView rightBustNotPassedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedReasonTv == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_rv;
      RecyclerView rightBustNotPassedRv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedRv == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_tv;
      TextView rightBustNotPassedTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedTv == null) {
        break missingId;
      }

      id = R.id.right_bust_rule_tv;
      TextView rightBustRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustRuleTv == null) {
        break missingId;
      }

      id = R.id.right_bust_rv;
      RecyclerView rightBustRv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustRv == null) {
        break missingId;
      }

      id = R.id.right_bust_tv;
      TextView rightBustTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustTv == null) {
        break missingId;
      }

      // This is the lookup where a non-ImageView at rule_seq_tv2 would raise a ClassCastException.
      id = R.id.rule_seq_tv2;
      ImageView ruleSeqTv2 = ViewBindings.findChildViewById(rootView, id);
      if (ruleSeqTv2 == null) {
        break missingId;
      }

      id = R.id.rule_title_tv2;
      TextView ruleTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitleTv2 == null) {
        break missingId;
      }

      id = R.id.rule_tv2;
      TextView ruleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv2 == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_title_tv;
      TextView sexTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTitleTv == null) {
        break missingId;
      }

      id = R.id.upload_bg_view;
      View uploadBgView = ViewBindings.findChildViewById(rootView, id);
      if (uploadBgView == null) {
        break missingId;
      }

      id = R.id.upload_tv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      id = R.id.weight_input;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.weight_title_tv;
      TextView weightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleTv == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below therefore means all 65 ids
      // were found with the expected types.
      id = R.id.year_old_tv;
      TextView yearOldTv = ViewBindings.findChildViewById(rootView, id);
      if (yearOldTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only now, after every lookup succeeded. A wrong root
      // type therefore surfaces as a ClassCastException and never as the missing-id message.
      return new FragmentMakeAlbumUploadMaterialBinding((ConstraintLayout) rootView, ageInput,
          ageTitleTv, babyInfoTv, femaleTv, frontBustDivider, frontBustExampleErrorIv,
          frontBustExampleRightIv, frontBustExampleRightTv, frontBustNotPassedGroup,
          frontBustNotPassedReasonIv, frontBustNotPassedReasonTv, frontBustNotPassedRv,
          frontBustNotPassedTv, frontBustRuleTv, frontBustRv, frontBustTv, frontFullDivider,
          frontFullExampleErrorIv, frontFullExampleRightIv, frontFullExampleRightTv,
          frontFullNotPassedGroup, frontFullNotPassedReasonIv, frontFullNotPassedReasonTv,
          frontFullNotPassedRv, frontFullNotPassedTv, frontFullRuleTv, frontFullRv, frontFullTv,
          heightInput, heightTitleTv, leftBustDivider, leftBustExampleErrorIv,
          leftBustExampleRightIv, leftBustExampleRightTv, leftBustNotPassedGroup,
          leftBustNotPassedReasonIv, leftBustNotPassedReasonTv, leftBustNotPassedRv,
          leftBustNotPassedTv, leftBustRuleTv, leftBustRv, leftBustTv, maleTv, rightBustDivider,
          rightBustExampleErrorIv, rightBustExampleRightIv, rightBustExampleRightTv,
          rightBustNotPassedGroup, rightBustNotPassedReasonIv, rightBustNotPassedReasonTv,
          rightBustNotPassedRv, rightBustNotPassedTv, rightBustRuleTv, rightBustRv, rightBustTv,
          ruleSeqTv2, ruleTitleTv2, ruleTv2, sexLayout, sexTitleTv, uploadBgView, uploadTv,
          weightInput, weightTitleTv, yearOldTv);
    }
    // getResourceName turns the numeric id back into "package:type/entry" form. For example, a
    // missing age input gives a message ending in "com.telvorix.welnotia:id/age_input", which names
    // the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resolved resource name. Because the search
    // stops at the first gap, fixing that view and running again may reveal the next missing id in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
