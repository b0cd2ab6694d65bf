package imageloader;

/**
 * Shape an image is drawn in: NORMAL as loaded, CIRCULAR cropped to a circle (avatars).
 */
public enum LoadPriority {
    NORMAL,
    CIRCULAR
}
