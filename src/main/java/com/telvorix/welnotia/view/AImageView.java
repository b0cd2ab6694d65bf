/*
 * Displays images by passing each source string or resource id to an ImageLoader built once during
 * construction, and picks the loader call from the string's scheme. Construction reads an optional
 * placeholder resource from XML attributes and hands it to the loader. If the view is in the
 * layout editor or its Activity is finishing, no loader is built, and every setImage call then
 * returns without effect. A separate path fetches a drawable resource through Glide as a bitmap
 * and crops it to a requested aspect ratio before showing it.
 */
package com.telvorix.welnotia.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvorix.welnotia.R;

import java.io.File;

import widget.BaseImageView;

import imageconfig.ImageDefaults;

import imageloader.CacheMode;
import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;
import imageloader.LoadPriority;
import imageloader.ScaleType;

public class AImageView extends BaseImageView {
    /**
     * Null when init returned early; each setImage overload checks it before doing anything.
     */
    private ImageLoader mLoader;
    private Integer placeHolderId;
    /**
     * Assigned only after both early-return checks pass, so it is set whenever mLoader is; the
     * empty-input branch uses it to clear the view.
     */
    private Context context;

    private void init(Context context, AttributeSet set) {
        if (isInEditMode()) {
            return;
        }
        if (getContext() == null ||
            (getContext() instanceof Activity &&
                ((Activity) getContext()).isFinishing())) {
            return;
        }

        if (set != null) {
            // Attributes are read by styleable index, and the finally block recycles the array
            // even if reading throws.
            TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.AImageView, 0, 0);
            try {
                placeHolderId = array.getResourceId(0, 2131100443);
            } finally {
                array.recycle();
            }
        }
        mLoader = new ImageLoader(getContext(), this, placeHolderId, ImageDefaults.DEFAULT);

        this.context = context;
    }

    public AImageView(Context context) {
        this(context, null);
    }

    public AImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AImageView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);

        init(context, set);
    }

    public void setImage(String inputImage) {
        setImage(inputImage, LoadPriority.NORMAL, CacheMode.NOPE, imageloader.ScaleType.CENTER_CROP, null);
    }

    public void setImage(String inputImage, LoadPriority priority) {
        setImage(inputImage, priority, CacheMode.NOPE, imageloader.ScaleType.CENTER_CROP, null);
    }

    public void loadCutHeightImage(Context context, final int width, final int height, int res) {
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Bitmap> builder = requestManager.asBitmap().load(res);
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resp, Transition<? super Bitmap> transition) {
                // keep the top part of the bitmap so that it matches the target aspect ratio
                int newHeight = Math.min(resp.getWidth() * height / width, resp.getHeight());
                // Example: a 1080x1920 bitmap with width 360 and height 200 gives 1080*200/360 =
                // 600, so rows 0 to 599 are kept; Math.min caps the crop at the bitmap's own
                // height when the ratio asks for more rows.
                Bitmap finalBitmap = Bitmap.createBitmap(resp, 0, 0, resp.getWidth(), newHeight);
                setImageBitmap(finalBitmap);
            }

            // Nothing is released here, so the cropped bitmap stays on the view after Glide clears
            // the target.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });

    }

    public void setImage(String input, LoadPriority priority, CacheMode cacheMode, imageloader.ScaleType scaleType, ImageLoadCallback callback) {
        if (mLoader == null) {
            return;
        }

        if (TextUtils.isEmpty(input)) {
            // clear whatever is loaded into this view
            Glide.with(this.context).clear(this);
            return;
        }

        if (URLUtil.isFileUrl(input)) {
            String decoded = input.substring(7);
            File inputFile = new File(decoded);
            mLoader.loadFile(inputFile, -1, -1, priority, cacheMode, scaleType, callback);
        } else if (URLUtil.isContentUrl(input)) {
            Uri uri = Uri.parse(input);
            mLoader.loadUri(uri, -1, -1, priority, cacheMode, scaleType, callback);
        } else {
            String decoded = input;
            // Protocol-relative strings such as //host/a.png get an https scheme; a string that is
            // still neither http nor https is ignored, and the view keeps its current image.
            if (input.startsWith("//")) {
                decoded = "https:" + input;
            }
            if (URLUtil.isHttpUrl(decoded) || URLUtil.isHttpsUrl(decoded)) {
                mLoader.loadUrl(decoded, -1, -1, priority, cacheMode, scaleType, callback);
            }
        }
    }

    public void setImage(int resource) {
        if (mLoader == null) {
            return;
        }

        mLoader.loadResource(resource, LoadPriority.NORMAL);
    }

    public void setImage(int resource, LoadPriority priority) {
        if (mLoader == null) {
            return;
        }

        mLoader.loadResource(resource, priority);
    }
}
