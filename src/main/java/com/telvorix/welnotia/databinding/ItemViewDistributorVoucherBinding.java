/*
 * Gives typed access to the five children of a LinearLayout-rooted item: four TextViews and a
 * plain View. Callers create the tree through an inflate overload or pass an existing root to
 * bind. Either way, bind resolves each child by ID in order and throws on the first one missing,
 * so every public field of a returned binding is set.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ItemViewDistributorVoucherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView expiredTimeTv;
    /**
     * Typed only as View, so any view class under this ID satisfies the lookup in bind.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView summaryTv;
    @NonNull
    public final TextView titleTv;

    private ItemViewDistributorVoucherBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView expiredTimeTv,
            @NonNull View line,
            @NonNull TextView statusTv,
            @NonNull TextView summaryTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.expiredTimeTv = expiredTimeTv;
        this.line = line;
        this.statusTv = statusTv;
        this.summaryTv = summaryTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewDistributorVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewDistributorVoucherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false yields parent-appropriate layout params but
        // returns the new root, not parent, so bind gets the right view. The addView that follows
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_distributor_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewDistributorVoucherBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the first missing
        // child's ID. For example, if status_tv is missing, the message names status_tv and
        // summary_tv and title_tv are not searched.
        missingId:
        {
            id = R.id.expired_time_tv;
            TextView expiredTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (expiredTimeTv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.summary_tv;
            TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
            if (summaryTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; any other type throws
            // ClassCastException.
            return new ItemViewDistributorVoucherBinding((LinearLayout) rootView, expiredTimeTv, line,
                    statusTv, summaryTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
