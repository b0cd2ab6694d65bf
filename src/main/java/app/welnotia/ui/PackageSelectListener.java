package app.welnotia.ui;

/**
 * Marks the host that takes the package and themes chosen on the MakeAlbum pages
 * (MakeAlbumActivity); ClickDispatcher cases 24 and 25 cast it back to the activity.
 */
public interface PackageSelectListener {
}
