/*
 * Holds a direct reference to the single title TextView inside a FrameLayout-rooted item layout.
 * The two inflate overloads and bind all end in bind, which finds the child by ID and throws at
 * once if it is absent, so a returned binding never carries a null field.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ItemViewAlbumTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView titleTv;

    private ItemViewAlbumTitleBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewAlbumTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewAlbumTitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for parent
        // while still returning the new root rather than parent, which bind needs. Attaching is
        // then done by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_album_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewAlbumTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ItemViewAlbumTitleBinding((FrameLayout) rootView, titleTv);
        }
        // Reached only through the break above; id still holds the ID of the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
