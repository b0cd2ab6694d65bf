/*
 * Inflates or wraps the activity_theme_detail layout and exposes its LinearLayout root and ten
 * child views as final typed fields, so callers reach them without their own lookups. Both inflate
 * overloads funnel into bind, which is the only path to the private constructor. bind resolves
 * each id in alphabetical order of the id names and either returns a complete object or throws, so
 * a caller never receives a partly filled binding. The fields are set once, which ties each
 * binding to the one view tree it was built from.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.welnotia.R;

public final class ActivityThemeDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that type; it stays private and is
   * handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView albumRv;

  @NonNull
  public final ViewPager2 albumVp;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout collectBtn;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView themeTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toCustomerServiceBtn;

  @NonNull
  public final TextView toMakeGalleryBtn;

  /**
   * Receives views that bind has already found and null-checked, and does no lookups of its own,
   * which is why only bind may call it.
   */
  private ActivityThemeDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView albumRv,
      @NonNull ViewPager2 albumVp, @NonNull ImageView backIv, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout collectBtn, @NonNull TextView descriptionTv,
      @NonNull TextView themeTitleTv, @NonNull TextView titleTv,
      @NonNull TextView toCustomerServiceBtn, @NonNull TextView toMakeGalleryBtn) {
    this.rootView = rootView;
    this.albumRv = albumRv;
    this.albumVp = albumVp;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.collectBtn = collectBtn;
    this.descriptionTv = descriptionTv;
    this.themeTitleTv = themeTitleTv;
    this.titleTv = titleTv;
    this.toCustomerServiceBtn = toCustomerServiceBtn;
    this.toMakeGalleryBtn = toMakeGalleryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even when attach is false, so the root's layout params
    // are built for that parent; attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.activity_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, as long as it holds every required id under
   * the given root.
   */
  @NonNull
  public static ActivityThemeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // For example, if album_rv is found but album_vp is not, the block exits with id equal to
    // R.id.album_vp, and none of the eight later lookups run.
    missingId: {
      id = R.id.album_rv;
      RecyclerView albumRv = ViewBindings.findChildViewById(rootView, id);
      if (albumRv == null) {
        break missingId;
      }

      id = R.id.album_vp;
      ViewPager2 albumVp = ViewBindings.findChildViewById(rootView, id);
      if (albumVp == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      RelativeLayout collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.theme_title_tv;
      TextView themeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_customer_service_btn;
      TextView toCustomerServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (toCustomerServiceBtn == null) {
        break missingId;
      }

      id = R.id.to_make_gallery_btn;
      TextView toMakeGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (toMakeGalleryBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires the passed root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityThemeDetailBinding((LinearLayout) rootView, albumRv, albumVp, backIv,
          bottomLayout, collectBtn, descriptionTv, themeTitleTv, titleTv, toCustomerServiceBtn,
          toMakeGalleryBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view the way the layout does, such as com.telvorix.welnotia:id/album_vp.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException stands for a view that the @NonNull fields promise but the tree
    // lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
