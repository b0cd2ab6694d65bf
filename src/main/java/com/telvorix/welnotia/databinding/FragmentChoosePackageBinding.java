/*
 * Holds typed references to the fragment_choose_package layout: a RelativeLayout root with ten
 * required children, five TextViews, two RecyclerViews and three LinearLayouts. inflate builds the
 * view tree and hands its root to bind, which looks up the ten ids in a fixed order and creates
 * the binding only if every one is present. The constructor is private, so a binding with a null
 * field cannot exist.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;

public final class FragmentChoosePackageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choosePackageTv;

  @NonNull
  public final RecyclerView coversRv;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final TextView packageInfoTextTv;

  @NonNull
  public final TextView packageLimitTv;

  @NonNull
  public final RecyclerView packagesRv;

  @NonNull
  public final TextView photoNumTv;

  @NonNull
  public final TextView themeNumTv;

  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final LinearLayout vipInfoLayout;

  /**
   * Arguments arrive in the same order bind looks them up; bind is the only caller and passes no
   * nulls.
   */
  private FragmentChoosePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView choosePackageTv, @NonNull RecyclerView coversRv,
      @NonNull LinearLayout giftContainer, @NonNull TextView packageInfoTextTv,
      @NonNull TextView packageLimitTv, @NonNull RecyclerView packagesRv,
      @NonNull TextView photoNumTv, @NonNull TextView themeNumTv,
      @NonNull LinearLayout vipContainer, @NonNull LinearLayout vipInfoLayout) {
    this.rootView = rootView;
    this.choosePackageTv = choosePackageTv;
    this.coversRv = coversRv;
    this.giftContainer = giftContainer;
    this.packageInfoTextTv = packageInfoTextTv;
    this.packageLimitTv = packageLimitTv;
    this.packagesRv = packagesRv;
    this.photoNumTv = photoNumTv;
    this.themeNumTv = themeNumTv;
    this.vipContainer = vipContainer;
    this.vipInfoLayout = vipInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView attaches the root,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's own root, not the parent, because inflation never attached it.
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePackageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly the view that
      // failed, without tracking it separately.
      id = R.id.choose_package_tv;
      TextView choosePackageTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePackageTv == null) {
        break missingId;
      }

      id = R.id.covers_rv;
      RecyclerView coversRv = ViewBindings.findChildViewById(rootView, id);
      if (coversRv == null) {
        break missingId;
      }

      id = R.id.gift_container;
      // As with every lookup here, the result is cast to the variable's type, so a gift_container
      // of another view class throws ClassCastException instead of breaking out.
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.package_info_text_tv;
      TextView packageInfoTextTv = ViewBindings.findChildViewById(rootView, id);
      if (packageInfoTextTv == null) {
        break missingId;
      }

      id = R.id.package_limit_tv;
      TextView packageLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (packageLimitTv == null) {
        break missingId;
      }

      id = R.id.packages_rv;
      RecyclerView packagesRv = ViewBindings.findChildViewById(rootView, id);
      if (packagesRv == null) {
        break missingId;
      }

      id = R.id.photo_num_tv;
      TextView photoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (photoNumTv == null) {
        break missingId;
      }

      id = R.id.theme_num_tv;
      TextView themeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (themeNumTv == null) {
        break missingId;
      }

      id = R.id.vip_container;
      LinearLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vip_info_layout;
      LinearLayout vipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLayout == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentChoosePackageBinding((RelativeLayout) rootView, choosePackageTv, coversRv,
          giftContainer, packageInfoTextTv, packageLimitTv, packagesRv, photoNumTv, themeNumTv,
          vipContainer, vipInfoLayout);
    }
    // If vip_container and vip_info_layout are both missing, the block stops at vip_container, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
