package com.telvorix.welnotia.retrofit.bean;

import android.net.Uri;

import java.io.Serializable;

/** A picture from the local gallery: a file path up to SDK 28, a content Uri above. */
public class PictureItem implements Serializable {
    public boolean isSelected;
    public String filePath;
    public Uri uri;
}
