/*
 * Callback receiving a chosen count; the boxed Integer allows null.
 */
package welnotia.adapter;

public interface OnCountSelected {
    void onSelect(Integer count);
}
