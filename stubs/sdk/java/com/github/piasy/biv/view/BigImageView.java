// Stand-in for BigImageView (com.github.piasy:BigImageView), which no registry serves: a view that downloads an
// image through Glide into Glide's cache and shows it, reporting to ImageLoader.Callback and ImageShownCallback.
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

public class BigImageView extends FrameLayout {
    private final ScaleImageView imageView;
    private ImageLoader.Callback imageLoaderCallback;
    private ImageShownCallback imageShownCallback;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ScaleImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoaderCallback(ImageLoader.Callback callback) {
        this.imageLoaderCallback = callback;
    }

    public void setImageShownCallback(ImageShownCallback callback) {
        this.imageShownCallback = callback;
    }

    /** The view showing the image. */
    public ScaleImageView getSSIV() {
        // Returns a plain ImageView subclass, whereas the library returns a
        // SubsamplingScaleImageView with tiled decoding and its own zoom methods.
        return imageView;
    }

    /** Downloads the image into Glide's disk cache, then shows the downloaded file. */
    public void showImage(Uri uri) {
        if (imageLoaderCallback != null) {
            imageLoaderCallback.onStart();
        }
        // Loads straight through Glide instead of through a globally initialised loader as the
        // library does.
        Glide.with(getContext()).downloadOnly().load(uri).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                ImageLoader.Callback callback = imageLoaderCallback;
                if (callback != null) {
                    callback.onFail(e != null ? e : new Exception("image load failed: " + model));
                }
                return false;
            }

            @Override
            public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource,
                                           boolean isFirstResource) {
                ImageLoader.Callback callback = imageLoaderCallback;
                if (callback != null) {
                    if (dataSource == DataSource.REMOTE) {
                        callback.onCacheMiss(0, file);
                    } else {
                        callback.onCacheHit(0, file);
                    }
                    // Progress is reported only once, as 100 after the download ends, not step by
                    // step while downloading.
                    callback.onProgress(100);
                    callback.onFinish();
                    callback.onSuccess(file);
                }
                showFile(file);
                return false;
            }
        }).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File file, Transition<? super File> transition) {
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void showFile(File file) {
        Glide.with(getContext()).load(file).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                ImageShownCallback callback = imageShownCallback;
                if (callback != null) {
                    imageView.post(callback::onMainImageShown);
                }
                return false;
            }
        }).into(imageView);
    }

    /** The image view; setOrientation takes degrees, -1 keeping the file's own (EXIF) orientation as Glide applies it. */
    public static class ScaleImageView extends ImageView {
        public ScaleImageView(Context context) {
            super(context);
        }

        public void setOrientation(int degrees) {
            // Any negative value, including the library's -1 "use EXIF" setting, gives no rotation
            // here.
            setRotation(degrees < 0 ? 0 : degrees);
        }
    }
}
