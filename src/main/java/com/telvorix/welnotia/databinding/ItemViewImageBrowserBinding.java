/*
 * Gives typed access to a RelativeLayout container and a ProgressBar inside a FrameLayout-rooted
 * item. The inflate overloads hand the new root to bind. bind finds both children by ID and
 * throws, naming the missing ID, if either is absent.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class ItemViewImageBrowserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ProgressBar progressbar;

    private ItemViewImageBrowserBinding(
            @NonNull FrameLayout rootView,
            @NonNull RelativeLayout container,
            @NonNull ProgressBar progressbar) {
        this.rootView = rootView;
        this.container = container;
        this.progressbar = progressbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root stays detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewImageBrowserBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the inflated root itself for bind while still using parent to
        // build its layout params. Attaching is done by hand, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_image_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewImageBrowserBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to the ID just searched. If container is missing,
        // progressbar is never looked up and the message names container.
        missingId:
        {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise.
            return new ItemViewImageBrowserBinding((FrameLayout) rootView, container, progressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
