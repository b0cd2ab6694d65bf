/*
 * Callback that receives the theme category the user chose.
 */
package welnotia.adapter;

import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;

public interface ThemeSelectListener {
    void onThemeSelected(ThemeCategoryVo theme);
}
