/*
 * Gives typed access to the children of a FrameLayout-rooted item: three TextViews and a
 * RecyclerView for the covers. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up the four children by ID in a fixed order and constructs the binding only if
 * every one is present, otherwise it throws with the missing ID's name.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ItemViewCompletedAlbumsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView checkBtn;
    @NonNull
    public final RecyclerView coversRv;
    @NonNull
    public final TextView dateCountTv;
    @NonNull
    public final TextView titleTv;

    private ItemViewCompletedAlbumsBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView checkBtn,
            @NonNull RecyclerView coversRv,
            @NonNull TextView dateCountTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.checkBtn = checkBtn;
        this.coversRv = coversRv;
        this.dateCountTv = dateCountTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewCompletedAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewCompletedAlbumsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the new root, which bind must receive,
        // while parent still supplies layout params. Attachment is done separately below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_completed_albums, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewCompletedAlbumsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit to the throw. id always holds the
        // last ID searched, so the message names the first missing child. For example, if
        // covers_rv is absent, the message names covers_rv and the last two lookups are skipped.
        missingId:
        {
            id = R.id.check_btn;
            TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkBtn == null) {
                break missingId;
            }

            id = R.id.covers_rv;
            RecyclerView coversRv = ViewBindings.findChildViewById(rootView, id);
            if (coversRv == null) {
                break missingId;
            }

            id = R.id.date_count_tv;
            TextView dateCountTv = ViewBindings.findChildViewById(rootView, id);
            if (dateCountTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other type fails here with
            // ClassCastException.
            return new ItemViewCompletedAlbumsBinding((FrameLayout) rootView, checkBtn, coversRv,
                    dateCountTv, titleTv);
        }
        // Converts the stored numeric ID into a resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
