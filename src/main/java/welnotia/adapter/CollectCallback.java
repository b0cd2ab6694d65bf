package welnotia.adapter;

/**
 * Receives a tap on a theme's heart: collect is true when the theme is not yet collected.
 */
public interface CollectCallback {
    void onCollect(Integer themeId, boolean collect);
}
