/*
 * Builds the view holder for the activity_webview layout, whose RelativeLayout root carries eleven
 * required children, including the app's ListenScrollWebView, a ProgressBar and a FrameLayout.
 * inflate creates the tree and forwards it to bind. bind can also be called on a tree inflated
 * elsewhere; it resolves each id in turn and builds the object only when every one is found. The
 * fields are public and final, so callers read them directly for as long as the tree lives.
 */
package com.telvorix.welnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.webview.ListenScrollWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout roots of the other screens, because bind casts
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Declared as ListenScrollWebView, so the generic result of findChildViewById is cast to that
   * class when bind assigns it; a plain WebView under content_wv would fail there with
   * ClassCastException.
   */
  @NonNull
  public final ListenScrollWebView contentWv;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView transToolbarBackIv;

  @NonNull
  public final RelativeLayout transToolbarLayout;

  @NonNull
  public final TextView transToolbarPageTitleTv;

  @NonNull
  public final ImageView transToolbarShareIv;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Holds twelve views, all found by bind beforehand; the constructor adds no checks, which is why
   * it is private.
   */
  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ListenScrollWebView contentWv, @NonNull TextView pageTitleTv,
      @NonNull ImageView shareIv, @NonNull RelativeLayout toolbarLayout,
      @NonNull ImageView transToolbarBackIv, @NonNull RelativeLayout transToolbarLayout,
      @NonNull TextView transToolbarPageTitleTv, @NonNull ImageView transToolbarShareIv,
      @NonNull ProgressBar webProgressBar, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentWv = contentWv;
    this.pageTitleTv = pageTitleTv;
    this.shareIv = shareIv;
    this.toolbarLayout = toolbarLayout;
    this.transToolbarBackIv = transToolbarBackIv;
    this.transToolbarLayout = transToolbarLayout;
    this.transToolbarPageTitleTv = transToolbarPageTitleTv;
    this.transToolbarShareIv = transToolbarShareIv;
    this.webProgressBar = webProgressBar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false means the inflater only uses it to build layout params; addView
    // below performs the attaching when asked.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree passes the same id checks as one
    // bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // back_iv is tried first and webView_container last; with every id present except share_iv,
    // the fourth lookup breaks out and the seven after it never run.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.content_wv;
      // This assignment performs the cast to ListenScrollWebView described on the field.
      ListenScrollWebView contentWv = ViewBindings.findChildViewById(rootView, id);
      if (contentWv == null) {
        break missingId;
      }

      id = R.id.page_title_tv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.trans_toolbar_back_iv;
      ImageView transToolbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (transToolbarBackIv == null) {
        break missingId;
      }

      id = R.id.trans_toolbar_layout;
      RelativeLayout transToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (transToolbarLayout == null) {
        break missingId;
      }

      id = R.id.trans_toolbar_page_title_tv;
      TextView transToolbarPageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (transToolbarPageTitleTv == null) {
        break missingId;
      }

      id = R.id.trans_toolbar_share_iv;
      ImageView transToolbarShareIv = ViewBindings.findChildViewById(rootView, id);
      if (transToolbarShareIv == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      // Unlike the other ids here, this name mixes upper and lower case, and the R.id field must
      // match the layout's id exactly for this line to compile.
      id = R.id.webView_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only after all eleven non-null checks; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityWebviewBinding((RelativeLayout) rootView, backIv, contentWv, pageTitleTv,
          shareIv, toolbarLayout, transToolbarBackIv, transToolbarLayout, transToolbarPageTitleTv,
          transToolbarShareIv, webProgressBar, webViewContainer);
    }
    // Resolves the id left by the failing lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised for a missing view rather than returning null, so callers can rely on every field
    // being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
