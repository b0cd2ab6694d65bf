package app.welnotia.ui;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;

/**
 * Receives the theme-card clicks of welnotia.adapter.ThemeAdapter: the add action, and a tap on
 * the card with whether the theme is already added.
 */
public interface ThemeDataCallback {
    void onAddTheme(WelnoTiaThemeDisplayVo theme);

    void onThemeClick(WelnoTiaThemeDisplayVo theme, boolean added);
}
