package ui;

/**
 * The host of the photo pick pages (PickPhotoDetailActivity); the pick button adds to its picks.
 */
public interface PhotoPickHost {
}
