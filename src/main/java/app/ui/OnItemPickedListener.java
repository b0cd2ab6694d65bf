/*
 * Callback that receives one chosen option string as newItem.
 */
package app.ui;

public interface OnItemPickedListener {

    void onItemPicked(String newItem);
}
