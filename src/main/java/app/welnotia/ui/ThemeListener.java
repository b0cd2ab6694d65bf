package app.welnotia.ui;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderGoodsItem;

/**
 * The theme-select page's listener that PhotoRangeDialog keeps for its list of chosen themes.
 */
public interface ThemeListener {
    /** A chosen theme was taken out of the list the dialog shows. */
    void onThemeRemoved(WelnoTiaOrderGoodsItem item);
}
