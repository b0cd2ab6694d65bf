/*
 * Singleton that hands out file paths for audio and image media. The first getInstance creates the
 * audio and image directories under CommonUtils.getFileDir. getFilePath then picks either those
 * directories or the app's external Music or Pictures directory by API level, adds a .aac or .png
 * extension and makes sure an empty file exists at the path before returning it.
 */
package com.telvorix.welnotia.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.telvorix.welnotia.app.BaseApplication;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaDataManager {
    private final String AUDIO_DIR = "audio";
    private final String IMAGE_DIR = "image";
    public final static int AUDIO = 0x0000;
    public final static int IMAGE = 0x0001;

    /**
     * Field initializers run before the constructor body, so this array is filled when the
     * directory loop below reads it.
     */
    private final String[] DIRS = new String[]{AUDIO_DIR, IMAGE_DIR};

    private MediaDataManager() {
        File file;
        for (String dir : DIRS) {
            file = new File(CommonUtils.getFileDir(dir));
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    public String getFilePath(@MediaType int type, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        switch (type) {
            case AUDIO:
                // Above P, that is API 29 and later, the app-specific external Music directory is
                // used instead of the CommonUtils one; images follow the same rule below.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    sb.append(BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
                } else {
                    sb.append(CommonUtils.getFileDir(AUDIO_DIR));
                }
                sb.append("/").append(fileName).append(".aac");
                break;
            case IMAGE:
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    sb.append(BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                } else {
                    sb.append(CommonUtils.getFileDir(IMAGE_DIR));
                }
                sb.append("/").append(fileName).append(".png");
                break;
        }
        // An unrecognised type leaves the builder empty, so no directory or extension is part of
        // the path.
        File file = new File(sb.toString());
        if (!file.exists()) {
            try {
                // Creation failures are ignored and the path is returned either way; e.g. name
                // "rec1" as AUDIO gives the chosen directory plus "/rec1.aac".
                file.createNewFile();
            } catch (Exception e) {
            }
        }
        return file.getPath();
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AUDIO, IMAGE})
    public @interface MediaType {
    }

    private static MediaDataManager mInstance;

    /**
     * Double-checked locking, so the constructor, and with it the directory creation, runs only
     * for the first caller.
     */
    public static MediaDataManager getInstance() {
        if (mInstance == null) {
            synchronized (MediaDataManager.class) {
                if (mInstance == null) {
                    mInstance = new MediaDataManager();
                }
            }
        }
        return mInstance;
    }
}
