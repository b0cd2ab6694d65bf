package ui;

/**
 * The make-album screen that hosts its step pages; a page casts it back to MakeAlbumActivity.
 */
public interface AlbumHost {
}
