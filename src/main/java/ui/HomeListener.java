package ui;

/**
 * The home screen (HomeActivity) as seen by its tab pages; the pages cast it back to reach it.
 */
public interface HomeListener {
}
