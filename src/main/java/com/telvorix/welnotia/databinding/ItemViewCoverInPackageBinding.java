/*
 * Gives typed access to the single AImageView inside a FrameLayout-rooted item. Both inflate
 * overloads end in bind, which throws rather than return a binding with a null cover.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AImageView;

public final class ItemViewCoverInPackageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AImageView coverIv;

    private ItemViewCoverInPackageBinding(
            @NonNull FrameLayout rootView,
            @NonNull AImageView coverIv) {
        this.rootView = rootView;
        this.coverIv = coverIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewCoverInPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is not attached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewCoverInPackageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the root itself for bind, with layout
        // params built for parent. The manual addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_cover_in_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewCoverInPackageBinding bind(@NonNull View rootView) {
        int id;
        // The only lookup sets id first, so a failed search breaks out with cover_iv's ID ready
        // for the message.
        missingId:
        {
            id = R.id.cover_iv;
            AImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
            return new ItemViewCoverInPackageBinding((FrameLayout) rootView, coverIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
