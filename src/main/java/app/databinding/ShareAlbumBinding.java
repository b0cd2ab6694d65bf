/*
 * Holds a back image, two RelativeLayout rows, a FrameLayout and a BaseWebView under a
 * RelativeLayout root, each set once by the constructor, and returns that root through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvorix.welnotia.view.webview.BaseWebView;

import binding.BindingHolder;

public final class ShareAlbumBinding implements BindingHolder {
    public final RelativeLayout root;

    public final ImageView imgShareBack;

    public final RelativeLayout rlWechatShare;

    public final RelativeLayout rlSaveImage;

    public final FrameLayout flVideo;

    /**
     * This class only keeps the BaseWebView reference, so loading pages into it and releasing it
     * are left to the code that owns the binding.
     */
    public final BaseWebView web;

    public ShareAlbumBinding(RelativeLayout root, ImageView imgShareBack, RelativeLayout rlWechatShare, RelativeLayout rlSaveImage, FrameLayout flVideo, BaseWebView web) {
        this.root = root;
        this.imgShareBack = imgShareBack;
        this.rlWechatShare = rlWechatShare;
        this.rlSaveImage = rlSaveImage;
        this.flVideo = flVideo;
        this.web = web;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
