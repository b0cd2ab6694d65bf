/*
 * Gives typed access to the eight children of a ConstraintLayout-rooted item: six TextViews, a
 * LinearLayout and an AImageView. Both inflate overloads funnel into bind, which looks up each
 * child by ID in a fixed order and builds the binding only when all eight are found. Callers then
 * read the public final fields instead of searching the view tree themselves.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewChooseLoraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView ageTv;
    @NonNull
    public final LinearLayout babyInfoLayout;
    @NonNull
    public final TextView genderTv;
    @NonNull
    public final TextView heightTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final AImageView photoIv;
    @NonNull
    public final TextView selectedBtn;
    @NonNull
    public final TextView weightTv;

    private ItemViewChooseLoraBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView ageTv,
            @NonNull LinearLayout babyInfoLayout,
            @NonNull TextView genderTv,
            @NonNull TextView heightTv,
            @NonNull TextView nameTv,
            @NonNull AImageView photoIv,
            @NonNull TextView selectedBtn,
            @NonNull TextView weightTv) {
        this.rootView = rootView;
        this.ageTv = ageTv;
        this.babyInfoLayout = babyInfoLayout;
        this.genderTv = genderTv;
        this.heightTv = heightTv;
        this.nameTv = nameTv;
        this.photoIv = photoIv;
        this.selectedBtn = selectedBtn;
        this.weightTv = weightTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewChooseLoraBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a container, so it has no parent-specific layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewChooseLoraBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params suited to
        // parent and returns the root itself rather than parent. Attachment happens by hand below,
        // so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_view_choose_lora, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewChooseLoraBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a shared exit: any failed lookup breaks out to the throw. Because
        // id is reassigned before every lookup, it holds the ID of the first missing child. For
        // example, if age_tv is found but baby_info_layout is not, the message names
        // baby_info_layout, and the later six lookups never run.
        missingId:
        {
            id = R.id.age_tv;
            TextView ageTv = ViewBindings.findChildViewById(rootView, id);
            if (ageTv == null) {
                break missingId;
            }

            id = R.id.baby_info_layout;
            LinearLayout babyInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (babyInfoLayout == null) {
                break missingId;
            }

            id = R.id.gender_tv;
            TextView genderTv = ViewBindings.findChildViewById(rootView, id);
            if (genderTv == null) {
                break missingId;
            }

            id = R.id.height_tv;
            TextView heightTv = ViewBindings.findChildViewById(rootView, id);
            if (heightTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.photo_iv;
            AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
            if (photoIv == null) {
                break missingId;
            }

            id = R.id.selected_btn;
            TextView selectedBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectedBtn == null) {
                break missingId;
            }

            id = R.id.weight_tv;
            TextView weightTv = ViewBindings.findChildViewById(rootView, id);
            if (weightTv == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a root of another type raises
            // ClassCastException here, and only after all eight lookups have succeeded.
            return new ItemViewChooseLoraBinding((ConstraintLayout) rootView, ageTv, babyInfoLayout,
                    genderTv, heightTv, nameTv, photoIv, selectedBtn, weightTv);
        }
        // getResourceName turns the numeric ID into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
