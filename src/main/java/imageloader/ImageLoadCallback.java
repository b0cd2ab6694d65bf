package imageloader;

/**
 * Told how an ImageLoader load ended.
 */
public interface ImageLoadCallback {
    /**
     * The image is shown: the view leaves its loading state.
     */
    void showLoadingState();

    /**
     * The load failed or was cancelled.
     */
    void onCancel();
}
