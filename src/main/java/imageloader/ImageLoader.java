/*
 * Sends one image into a fixed ImageView through Glide. Each public entry point only picks the
 * source (url, File, path, Uri or resource) and then shares one private step. That step applies
 * the disk-cache setting, the optional placeholder, the size override, the fit, the circle crop
 * and the callback, in that order. It then starts the request on the view. The context, view,
 * placeholder and defaults are fixed at construction, so every load from one loader uses the same
 * placeholder and cache setting.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import imageconfig.ImageDefaults;

/**
 * Loads images into one ImageView through Glide, with an optional placeholder and the disk-cache
 * setting of its ImageDefaults. A width or height below 1 keeps the view's own size. The
 * LoadPriority argument gives the shape (CIRCULAR crops to a circle); CacheMode.NOPE applies no
 * filter.
 */
public class ImageLoader {
    private final Context context;
    private final ImageView imageView;
    /**
     * Null means no placeholder is set on the request, so the view keeps whatever it showed until
     * the image arrives.
     */
    private final Integer placeholderId;
    private final ImageDefaults defaults;

    public ImageLoader(Context context, ImageView imageView, Integer placeholderId, ImageDefaults defaults) {
        this.context = context;
        this.imageView = imageView;
        this.placeholderId = placeholderId;
        this.defaults = defaults;
    }

    public void loadUrl(String url, int width, int height, LoadPriority shape, CacheMode cacheMode, ScaleType scaleType, ImageLoadCallback callback) {
        load(Glide.with(context).load(url), width, height, shape, scaleType, callback);
    }

    public void loadFile(File file, int width, int height, LoadPriority shape, CacheMode cacheMode, ScaleType scaleType, ImageLoadCallback callback) {
        load(Glide.with(context).load(file), width, height, shape, scaleType, callback);
    }

    /**
     * Wraps the path in a File and takes the File route, so both overloads behave identically.
     */
    public void loadFile(String filePath, int width, int height, LoadPriority shape, CacheMode cacheMode, ScaleType scaleType, ImageLoadCallback callback) {
        loadFile(new File(filePath), width, height, shape, cacheMode, scaleType, callback);
    }

    public void loadUri(Uri uri, int width, int height, LoadPriority shape, CacheMode cacheMode, ScaleType scaleType, ImageLoadCallback callback) {
        load(Glide.with(context).load(uri), width, height, shape, scaleType, callback);
    }

    /**
     * Uses -1 sizes, a null scale type and a null callback, so the view's own size is kept, no fit
     * is applied and no listener is attached.
     */
    public void loadResource(int resource, LoadPriority shape) {
        load(Glide.with(context).load(resource), -1, -1, shape, null, null);
    }

    private void load(RequestBuilder<Drawable> request, int width, int height, LoadPriority shape, ScaleType scaleType, ImageLoadCallback callback) {
        // Takes the disk-cache strategy from the loader's ImageDefaults, e.g. LOCAL turns off disk
        // caching for every load.
        request = request.diskCacheStrategy(defaults.diskCacheStrategy);
        if (placeholderId != null) {
            request = request.placeholder(placeholderId);
        }
        // Both sides must be positive: 200×200 forces that size, while 200×0 or -1×-1 leaves Glide
        // to measure the view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        // With a null scale type neither branch runs, so Glide's own default fitting applies.
        if (scaleType == ScaleType.CENTER_CROP) {
            request = request.centerCrop();
        } else if (scaleType == ScaleType.FIT_CENTER) {
            request = request.fitCenter();
        }
        if (shape == LoadPriority.CIRCULAR) {
            request = request.circleCrop();
        }
        // A listener is added only when a callback exists; failure maps to onCancel and success to
        // showLoadingState.
        if (callback != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    callback.onCancel();
                    // Returning false leaves Glide to handle the failure itself, so any error or
                    // placeholder drawable is still set on the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.showLoadingState();
                    // Returning false lets Glide put the drawable into the view after the callback
                    // runs.
                    return false;
                }
            });
        }
        // Starting the load on the view makes Glide drop any earlier request still bound to that
        // view.
        request.into(imageView);
    }
}
