package app.net;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.telvorix.welnotia.utils.MediaDataManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.api.ViewHelper;

/**
 * Saves the image at url into the pictures folder and inserts it in MediaStore; run it off the
 * main thread. kind says who asked (4: the full-screen photo page).
 */
public final class SaveImageTask implements Runnable {
    public final Context context;
    public final int kind;
    public final String url;

    public SaveImageTask(Context context, int kind, String url) {
        this.context = context;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return;
        }
        // A new name on each save, from the current time.
        String filePath = MediaDataManager.getInstance().getFilePath(1, "telvorix_" + System.currentTimeMillis());
        ViewHelper.saveBitmapToFile(bitmap, 100, filePath);
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), new File(filePath).getAbsolutePath(), filePath, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }
}
