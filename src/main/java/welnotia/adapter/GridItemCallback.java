package welnotia.adapter;

/**
 * Told which row of a list was tapped: its position and the item it shows.
 */
public interface GridItemCallback {
    void onItemSelected(int position, Object item);
}
