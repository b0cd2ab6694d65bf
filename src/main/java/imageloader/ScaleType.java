package imageloader;

/**
 * How the loaded image is fitted into the view.
 */
public enum ScaleType {
    CENTER_CROP,
    FIT_CENTER
}
