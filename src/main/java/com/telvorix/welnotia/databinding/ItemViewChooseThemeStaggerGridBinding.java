/*
 * Gives typed access to the six children of a FrameLayout-rooted grid item: four TextViews, an
 * ImageView and an AImageView. Every way in, whether through an inflate overload or a direct bind
 * on an existing root, ends in bind. bind resolves the children one ID at a time and throws on the
 * first absent one, so a returned binding has all six fields set.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewChooseThemeStaggerGridBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView addChooseBtn;
    @NonNull
    public final ImageView collectIv;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final AImageView coverIv;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final TextView titleTv;

    private ItemViewChooseThemeStaggerGridBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView addChooseBtn,
            @NonNull ImageView collectIv,
            @NonNull TextView countTv,
            @NonNull AImageView coverIv,
            @NonNull TextView descriptionTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.addChooseBtn = addChooseBtn;
        this.collectIv = collectIv;
        this.countTv = countTv;
        this.coverIv = coverIv;
        this.descriptionTv = descriptionTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewChooseThemeStaggerGridBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewChooseThemeStaggerGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, comes back for bind, while
        // parent still shapes its layout params. A manual addView follows, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_choose_theme_stagger_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewChooseThemeStaggerGridBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw with id already set to the ID just searched for.
        // For example, if cover_iv is missing, the message names cover_iv, and description_tv and
        // title_tv are never looked up.
        missingId:
        {
            id = R.id.add_choose_btn;
            TextView addChooseBtn = ViewBindings.findChildViewById(rootView, id);
            if (addChooseBtn == null) {
                break missingId;
            }

            id = R.id.collect_iv;
            ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
            if (collectIv == null) {
                break missingId;
            }

            id = R.id.count_tv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            AImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root; any other root type throws ClassCastException
            // here after all lookups pass.
            return new ItemViewChooseThemeStaggerGridBinding((FrameLayout) rootView, addChooseBtn,
                    collectIv, countTv, coverIv, descriptionTv, titleTv);
        }
        // Only reached by a break, and it converts the stored numeric ID to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
