package welnotia.adapter;

import android.view.View;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;

/**
 * A tap on a ThemeAdapter card; added is the card's state when it was bound.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final WelnoTiaThemeDisplayVo item;
    public final boolean added;

    public ActionClickListener2(ThemeAdapter adapter, WelnoTiaThemeDisplayVo item, boolean added) {
        this.adapter = adapter;
        this.item = item;
        this.added = added;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onThemeClick(item, added);
        }
    }
}
