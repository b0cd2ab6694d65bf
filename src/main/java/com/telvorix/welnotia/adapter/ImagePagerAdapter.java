/*
 * Supplies zoomable image pages to a ViewPager, one per URL string in imgUrls. Each page inflates
 * a layout, adds a PhotoView and loads its image by scheme: a network URL (through DesLoaderUrl
 * when a secret is set), a file path or a content URI. mAttachers maps each live page to its
 * PhotoView, so later zoom and tap listener changes reach pages already built. setPrimaryItem
 * picks the current PhotoView that the scale methods act on. Without a secret, a long press offers
 * to download the image on a worker thread, save it to a file and add it to the media store.
 */
package com.telvorix.welnotia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.image.ImageLoader;
import com.telvorix.welnotia.image.ImageUtil;
import com.telvorix.welnotia.retrofit.bean.DesLoaderUrl;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.DialogUtils;
import com.telvorix.welnotia.utils.MediaDataManager;
import com.telvorix.welnotia.utils.ToastManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.WeakHashMap;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> imgUrls;
    /**
     * When non-empty, network images load through DesLoaderUrl and long-press download is turned
     * off.
     */
    private String secret;
    private int mScreenWidth;
    private int mScreenHeight;
    private RelativeLayout.LayoutParams lp;
    private boolean mZoomable;
    /**
     * Keyed by page root view. The keys are weak, and destroyItem also removes entries explicitly.
     */
    private WeakHashMap<View, PhotoView> mAttachers;
    private View.OnClickListener mClickListener;
    public View currentView;
    private ViewGroup mContainer;
    /**
     * Cached scale of the current PhotoView, refreshed by isCurrentScaling only after
     * mCurrentMatrixChangeed has been set.
     */
    private float mCurrentScale = 1.0F;
    private boolean mCurrentMatrixChangeed;
    private PhotoView mCurrentPhotoView;
    /**
     * Read once, when the adapter is created, from the activity on top of the stack; renderView
     * requests images at half of each of its first two values.
     */
    private int[] mDisplayMetrics = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity());


    private GestureDetector.OnGestureListener mOnGestureListener;
    private PhotoViewAttacher.OnViewTapListener mViewTapListener;
    private PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;

    public ImagePagerAdapter(Context context, ArrayList<String> imgUrls,
                             String secret,
                             GestureDetector.SimpleOnGestureListener listener) {
        this.context = context;
        this.imgUrls = imgUrls;
        this.secret = secret;
        this.mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // -1 is MATCH_PARENT, so each PhotoView fills its page in both directions.
        this.lp = new RelativeLayout.LayoutParams(-1, -1);
        this.mZoomable = true;
        this.mAttachers = new WeakHashMap<>();
    }

    public boolean isZoomable() {
        return mZoomable;
    }

    /**
     * Reaches built pages through mAttachers, and pages built later through mZoomable in
     * renderView.
     */
    public void setZoomEnable(boolean value) {
        mZoomable = value;

        for (PhotoView pv : mAttachers.values()) {
            pv.setZoomable(value);
        }
    }

    public void setOnGestureListener(GestureDetector.OnGestureListener listener) {
        this.mOnGestureListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        this.mViewTapListener = listener;

        for (PhotoView pv : mAttachers.values()) {
            pv.setOnViewTapListener(listener);
        }
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.mPhotoTapListener = listener;
        for (PhotoView pv : mAttachers.values()) {
            pv.setOnPhotoTapListener(listener);
        }
    }

    @Override
    public int getCount() {
        return imgUrls == null ? 0 : imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        FrameLayout view = (FrameLayout) View.inflate(container.getContext(), R.layout.item_view_image_browser, null);
        renderView(view, position);
        // The position tag lets removeView find this page again among the container's children.
        view.setTag(position);
        container.addView(view, 0);
        // Stored because removeView takes no container argument, so removeView needs at least one
        // page to have been built first.
        mContainer = container;
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Dropping the entry keeps setZoomEnable and the listener setters from touching a page
        // that has left the pager.
        mAttachers.remove(view);
        container.removeView(view);
    }

    /**
     * Scans every child, keeps the last one whose tag equals the position, and removes it the same
     * way the pager would.
     */
    public void removeView(final int position) {
        View child = null;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            if (Integer.valueOf(position).equals(mContainer.getChildAt(i).getTag())) {
                child = mContainer.getChildAt(i);
            }
        }
        destroyItem(mContainer, position, child);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes ViewPager destroy and rebuild all pages on
        // notifyDataSetChanged, so a changed imgUrls list is redrawn.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, final int position, Object object) {
        currentView = (View) object;

        if (mAttachers != null) {
            // The flag is set so that the next isCurrentScaling call reads the new page's scale
            // instead of the previous page's cached value.
            mCurrentPhotoView = mAttachers.get(object);
            mCurrentMatrixChangeed = true;
        }
    }

    public View getCurrentView() {
        return currentView;
    }

    /**
     * Attached to every PhotoView; any pan or zoom only marks the cache stale, without reading the
     * scale right away.
     */
    private PhotoViewAttacher.OnMatrixChangedListener mMatrixChangedListener = new PhotoViewAttacher.OnMatrixChangedListener() {
        @Override
        public void onMatrixChanged(RectF rect) {
            mCurrentMatrixChangeed = true;
        }
    };

    /**
     * Example: after zooming to 2.0 the listener marks the cache stale, so this reads 2.0 and
     * returns true; later calls reuse 2.0 until the matrix changes again.
     */
    public boolean isCurrentScaling() {
        if (mCurrentPhotoView != null) {
            if (mCurrentMatrixChangeed) {
                mCurrentScale = mCurrentPhotoView.getScale();
                mCurrentMatrixChangeed = false;
            }

            return mCurrentScale != 1.0F;
        } else {
            return false;
        }
    }

    public boolean setScale(float scale) {
        // Calls setScale only when the value differs; the return value is always false.
        if (mCurrentPhotoView != null && (mCurrentPhotoView.getScale() != scale)) {
            mCurrentPhotoView.setScale(scale);
        }

        return false;
    }

    /**
     * Above 1.0, zoom is switched on and the scale applied. At 1.0 or below, zoom is switched off
     * and the scale applied, so 1.0 on a zoomed view resets it and locks pinch zoom. Each branch
     * does nothing when the view already matches, and the method always returns false.
     */
    public boolean setScaleZoom(float scale) {
        if (mCurrentPhotoView != null) {
            if(scale > 1.0f){
                if (!mCurrentPhotoView.canZoom() || (mCurrentPhotoView.getScale() != scale)) {
                    mCurrentPhotoView.setZoomable(true);
                    mCurrentPhotoView.setScale(scale);
                }
            } else if (mCurrentPhotoView.canZoom() || (mCurrentPhotoView.getScale() != scale)) {
                mCurrentPhotoView.setZoomable(false);
                mCurrentPhotoView.setScale(scale);
            }
        }

        return false;
    }

    private void renderView(View view, final int position) {
        RelativeLayout container = view.findViewById(R.id.container);
        ProgressBar progressBar = view.findViewById(R.id.progressbar);

        // A new PhotoView takes the adapter's current zoom flag and listeners, so the setters only
        // need to update the pages already in mAttachers.
        PhotoView photoView = new PhotoView(view.getContext());
        photoView.setMaxHeight(mScreenHeight);
        photoView.setZoomable(mZoomable);
        photoView.setOnViewTapListener(mViewTapListener);
        photoView.setOnPhotoTapListener(mPhotoTapListener);
        photoView.setOnClickListener(mClickListener);
        photoView.setMediumScale(2.0F);
        photoView.setMaximumScale(3.0F);
        photoView.setOnMatrixChangeListener(mMatrixChangedListener);

        // Pages with a secret clear the long-press listener, so only images without a secret can
        // be downloaded.
        if (TextUtils.isEmpty(secret)) {
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDownloadDialog(imgUrls.get(position));
                    return true;
                }
            });
        } else {
            photoView.setOnLongClickListener(null);
        }

        container.addView(photoView, lp);
        mAttachers.put(view, photoView);

        String imgUrl = imgUrls.get(position);

        // Scheme-relative URLs get https so that the URLUtil checks below recognise them as
        // network URLs.
        if (imgUrl.startsWith("//")) {
            imgUrl = "https:" + imgUrl;
        }

        ImageLoader imageLoader;

        // Network images use a disk cache of decoded resources, while file and content images skip
        // the disk cache. Any other scheme loads nothing, and the progress bar stays visible.
        if (URLUtil.isHttpUrl(imgUrl) || URLUtil.isHttpsUrl(imgUrl)) {
            imageLoader = new ImageLoader(photoView.getContext(), photoView, null, DiskCacheStrategy.RESOURCE);

            if (TextUtils.isEmpty(secret)) {
                imageLoader.load(imgUrl, mDisplayMetrics[0] / 2, mDisplayMetrics[1] / 2, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, new CustomOnLoadListener(progressBar));
            } else {
                DesLoaderUrl desLoaderUrl = new DesLoaderUrl(imgUrl, secret);
                imageLoader.load(desLoaderUrl, mDisplayMetrics[0] / 2, mDisplayMetrics[1] / 2, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, new CustomOnLoadListener(progressBar));
            }
        } else if (URLUtil.isFileUrl(imgUrl)) {
            imgUrl = imgUrl.substring("file://".length());
            File fileUri = new File(imgUrl);
            imageLoader = new ImageLoader(photoView.getContext(), photoView, DiskCacheStrategy.NONE, false);
            imageLoader.load(fileUri, mDisplayMetrics[0] / 2, mDisplayMetrics[1] / 2, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, new CustomOnLoadListener(progressBar));
        } else if (URLUtil.isContentUrl(imgUrl)) {
            Uri fileUri = Uri.parse(imgUrl);
            imageLoader = new ImageLoader(photoView.getContext(), photoView, DiskCacheStrategy.NONE, false);
            imageLoader.load(fileUri, mDisplayMetrics[0] / 2, mDisplayMetrics[1] / 2, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, new CustomOnLoadListener(progressBar));
        }
    }

    /**
     * Hides the page's progress bar once the image arrives and leaves it as it is on failure.
     */
    private class CustomOnLoadListener implements ImageLoader.OnLoadListener {
        private ProgressBar bar;

        public CustomOnLoadListener(ProgressBar bar) {
            this.bar = bar;
        }

        @Override
        public void onLoaded() {
            bar.setVisibility(View.GONE);
        }

        @Override
        public void onFail() {
        }
    }

    private void showDownloadDialog(final String imgUrl) {
        // Shows no dialog when there is no context, or when the context is an Activity that is
        // finishing.
        if (context != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            DialogUtils.createBtnDialog(context, null,
                    context.getString(R.string.download_img), context.getString(R.string.confirm), context.getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    downloadImg(imgUrl);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();
        }
    }

    private void downloadImg(final String url) {
        // Runs on a new thread because Android does not allow network I/O on the main thread. The
        // toast is posted back to the main looper because it touches the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapFromURL(url);
                // A failed fetch or undecodable data ends here, with no file and no toast.
                if (bitmap == null) {
                    return;
                }
                // The current time in milliseconds keeps file names distinct between saves.
                String fileName = "telvorix_" + System.currentTimeMillis();
                String filePath = MediaDataManager.getInstance().getFilePath(1, fileName);
                ImageUtil.saveBitmapToFile(bitmap, 100, filePath);
                try {
                    String path = new File(filePath).getAbsolutePath();
                    // Copies the saved file into the system image store; a missing file only
                    // prints a stack trace, and the steps below still run.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), path, filePath, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                File file = new File(filePath);
                Uri uri = Uri.fromFile(file);
                // Asks the media scanner to index the new file so gallery apps can see it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(intent);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastManager.showToast(BaseApplication.getAppInstance(), R.string.save_picture_success);
                    }
                });
            }
        }).start();
    }

    private Bitmap getBitmapFromURL(String src) {
        try {
            // Applies the same https prefix as renderView, since the string from imgUrls arrives
            // here unchanged.
            URL url = new URL(src.startsWith("//") ? "https:" + src : src);
            URLConnection connection = url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // The stream is closed in finally even if decoding throws; an IOException from
            // opening, connecting or reading yields null.
            try {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            } finally {
                input.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
