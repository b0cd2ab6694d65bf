package imageloader;

/**
 * Filter applied to a loaded image. NOPE: none.
 */
public enum CacheMode {
    NOPE
}
