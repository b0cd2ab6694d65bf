/*
 * Gives typed access to the cover AImageView and the two TextViews of a RelativeLayout-rooted
 * item. The inflate overloads create the view tree and pass it to bind. bind checks the three
 * children in order and throws on the first one it cannot find.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewChosenThemeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AImageView coverIv;
    @NonNull
    public final TextView deleteTv;
    @NonNull
    public final TextView titleTv;

    private ItemViewChosenThemeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AImageView coverIv,
            @NonNull TextView deleteTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.coverIv = coverIv;
        this.deleteTv = deleteTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewChosenThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewChosenThemeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false returns the root itself for bind, while
        // still applying parent's layout params. The later addView means parent cannot be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_chosen_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewChosenThemeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the first absent child. If
        // delete_tv is missing, for instance, title_tv is never searched and the message names
        // delete_tv.
        missingId:
        {
            id = R.id.cover_iv;
            AImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.delete_tv;
            TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemViewChosenThemeBinding((RelativeLayout) rootView, coverIv, deleteTv,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
