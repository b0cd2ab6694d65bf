package ui;

/**
 * Marks the host of the home tabs (HomeActivity).
 */
public interface TabSelectListener {
}
