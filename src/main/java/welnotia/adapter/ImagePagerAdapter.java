/*
 * Pages through a list of image strings, showing each as a zoomable PhotoView loaded with Glide,
 * and can copy a page's picture into the shared MediaStore pictures. The ViewPager creates and
 * removes pages through instantiateItem and destroyItem. These two methods also keep photoViews
 * keyed by position while a page is live. Saving is started by the long-press and confirm-dialog
 * listeners and runs saveImage off the main thread.
 */
package welnotia.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import glide.model.MultiTaskHandler;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Each entry must be a String, because instantiateItem casts it before handing it to Glide.
     */
    public final ArrayList items;
    public final Context context;
    public final String title;
    public final int height;
    public final RelativeLayout.LayoutParams params;
    public final boolean infinite;
    public final int[] screenSize = {Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels};
    /**
     * Holds the currently instantiated pages by position; destroyItem removes each entry.
     */
    public final WeakHashMap photoViews;
    /**
     * Read when each page is created, so it must be set before pages are instantiated; pages
     * already built keep the listener they received.
     */
    public PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    public final MultiTaskHandler updateTask;

    public ImagePagerAdapter(Context context, ArrayList items) {
        this.updateTask = new MultiTaskHandler(22, this);
        this.context = context;
        this.items = items;
        this.title = "";
        int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
        this.height = this.context.getResources().getDisplayMetrics().heightPixels;
        this.params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.infinite = true;
        this.photoViews = new WeakHashMap();
    }

    @Override
    public final int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns, so an identity
        // check matches a page to its view.
        return view == object;
    }

    /**
     * One zoomable photo per page. A tap goes to photoTapListener; a long press offers to save the
     * photo (LongPressDeleteListener, then ConfirmDialogListener).
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(this.context);
        photoView.setLayoutParams(this.params);
        photoView.setOnPhotoTapListener(this.photoTapListener);
        photoView.setOnLongClickListener(new LongPressDeleteListener(this, position));
        Glide.with(this.context).load((String) this.items.get(position)).into(photoView);
        container.addView(photoView);
        this.photoViews.put(position, photoView);
        return photoView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        this.photoViews.remove(position);
    }

    /**
     * Copies the picture at path (a file path, a content uri or a web address) into the shared
     * pictures as telvorix_<ms>.png, and tells whether it was. Runs off the UI thread
     * (ConfirmDialogListener).
     */
    public final boolean saveImage(String path) {
        ContentValues values = new ContentValues();
        // The name carries the current time in milliseconds to keep saved files apart.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "telvorix_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The MediaStore row is created first. If the provider refuses, nothing is copied and the
        // method returns false.
        Uri uri = this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // The source is chosen by prefix: content uris go through the resolver, anything starting
        // with http (https included) is read over the network, and everything else is opened as a
        // local file path.
        try (InputStream in = path.startsWith("content:") ? this.context.getContentResolver().openInputStream(Uri.parse(path))
                : path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path);
             OutputStream out = this.context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns 0 or -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Deletes the half-written row so a failed copy leaves no broken entry behind.
            this.context.getContentResolver().delete(uri, null, null);
            return false;
        }
        return true;
    }
}
