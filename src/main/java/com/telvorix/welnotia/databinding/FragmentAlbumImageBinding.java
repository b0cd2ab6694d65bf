/*
 * Binds the fragment_album_image layout to an AImageView field and a TextView field under a
 * RelativeLayout root. bind resolves image_iv then index_tv and constructs the binding only when
 * both exist; the inflate overloads inflate the layout first and then call bind.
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

public final class FragmentAlbumImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AImageView imageIv;

  @NonNull
  public final TextView indexTv;

  /**
   * Private; bind is the only place that creates instances.
   */
  private FragmentAlbumImageBinding(@NonNull RelativeLayout rootView, @NonNull AImageView imageIv,
      @NonNull TextView indexTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.indexTv = indexTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps inflation and attachment as two steps, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_album_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_iv;
      AImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new FragmentAlbumImageBinding((RelativeLayout) rootView, imageIv, indexTv);
    }
    // getResourceName needs a valid id; here id always holds one of the two R.id values set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
