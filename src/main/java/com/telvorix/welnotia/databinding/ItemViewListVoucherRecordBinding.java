/*
 * Gives typed access to the three TextViews of a RelativeLayout-rooted record item. Both inflate
 * overloads create the tree and pass its root to bind. bind looks up the children in a fixed order
 * and either returns a fully populated binding or throws with the name of the first missing ID.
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

public final class ItemViewListVoucherRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView expiredTimeTv;
    @NonNull
    public final TextView packageTitleTv;
    @NonNull
    public final TextView settleBtn;

    private ItemViewListVoucherRecordBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView expiredTimeTv,
            @NonNull TextView packageTitleTv,
            @NonNull TextView settleBtn) {
        this.rootView = rootView;
        this.expiredTimeTv = expiredTimeTv;
        this.packageTitleTv = packageTitleTv;
        this.settleBtn = settleBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewListVoucherRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no container, so it is left unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewListVoucherRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the root layout params for parent and
        // returns the root itself, which bind requires. The manual addView afterwards means a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view_list_voucher_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewListVoucherRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break to the throw reports the first child
        // not found. For example, if package_title_tv is missing, settle_btn is never searched and
        // the message names package_title_tv.
        missingId:
        {
            id = R.id.expired_time_tv;
            TextView expiredTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (expiredTimeTv == null) {
                break missingId;
            }

            id = R.id.package_title_tv;
            TextView packageTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (packageTitleTv == null) {
                break missingId;
            }

            id = R.id.settle_btn;
            TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
            if (settleBtn == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after the
            // lookups succeed.
            return new ItemViewListVoucherRecordBinding((RelativeLayout) rootView, expiredTimeTv,
                    packageTitleTv, settleBtn);
        }
        // Reached only via a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
