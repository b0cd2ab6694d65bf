package app.welnotia.ui;

/**
 * The theme-select page's listener that PhotoRangeDialog keeps for its list of chosen themes.
 */
public interface ThemeListener {
}
