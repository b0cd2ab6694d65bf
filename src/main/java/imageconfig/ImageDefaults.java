package imageconfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Disk-cache settings an ImageLoader applies to every load: DEFAULT lets Glide choose, REMOTE keeps
 * the decoded, transformed image, LOCAL caches nothing because the source is already on the device.
 */
public enum ImageDefaults {
    DEFAULT(DiskCacheStrategy.AUTOMATIC),
    REMOTE(DiskCacheStrategy.RESOURCE),
    LOCAL(DiskCacheStrategy.NONE);

    public final DiskCacheStrategy diskCacheStrategy;

    ImageDefaults(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }
}
