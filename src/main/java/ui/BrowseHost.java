package ui;

/**
 * The host of the full-screen photo pages (BrowseImagesActivity); the save button saves through
 * it.
 */
public interface BrowseHost {
}
