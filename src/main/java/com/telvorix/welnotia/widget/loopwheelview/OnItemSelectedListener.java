package com.telvorix.welnotia.widget.loopwheelview;

/**
 * Told the index of the item a LoopWheelView settles on after the user scrolls or taps it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
