/*
 * Turns a tap on a theme or record row into one action, picked by the mode that the adapter fixes
 * when it binds the row. Modes 0 and 3 put the row's item into a Bundle and start
 * ThemeDetailActivity, and 3 also flags the theme as personal. Modes 1 and 2 cast the adapter back
 * to its own class and pass the item to the listener it holds. Any other mode reads the item as a
 * VoucherRecordVo and starts MakeAlbumActivity. Each case casts the item to its own type, so a
 * mode paired with the wrong adapter or item throws ClassCastException.
 */
package welnotia.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.activity.ThemeDetailActivity;
import com.telvorix.welnotia.retrofit.bean.VoucherRecordVo;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPersonalThemeDisplayVo;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;

import base.BaseActivity;

/**
 * Row clicks of the theme and record lists. Mode 0 opens a theme's detail (ThemeListAdapter),
 * 1 adds a theme (ThemeAdapter), 2 collects or uncollects a theme (ThemeListAdapter's heart),
 * 3 opens a personal theme's detail (PersonalThemeAdapter), 4 makes an album with an unused
 * exchange code (RecordAdapter).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int mode;

    public ActionClickListener(RecyclerView.Adapter adapter, Object item, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (mode) {
            case 0:
                bundle.putSerializable("extra_theme", (WelnoTiaThemeDisplayVo) item);
                BaseActivity.launch(v.getContext(), ThemeDetailActivity.class, bundle);
                break;
            case 1:
                ThemeAdapter themeAdapter = (ThemeAdapter) adapter;
                // A null listener makes the tap do nothing.
                if (themeAdapter.listener != null) {
                    themeAdapter.listener.onAddTheme((WelnoTiaThemeDisplayVo) item);
                }
                break;
            case 2:
                ThemeListAdapter listAdapter = (ThemeListAdapter) adapter;
                WelnoTiaThemeDisplayVo theme = (WelnoTiaThemeDisplayVo) item;
                if (listAdapter.collectListener != null) {
                    // The listener gets the opposite of the current state: isCollect false sends
                    // true. The item is not changed here, so the heart stays as drawn until the
                    // adapter's updateCollect is called.
                    listAdapter.collectListener.onCollect(theme.getId(), !theme.isCollect());
                }
                break;
            case 3:
                bundle.putSerializable("extra_personal_theme", (WelnoTiaPersonalThemeDisplayVo) item);
                bundle.putBoolean("extra_is_personal", true);
                BaseActivity.launch(v.getContext(), ThemeDetailActivity.class, bundle);
                break;
            // Mode 4 and any unknown mode land here.
            default:
                bundle.putString("extra_code", ((VoucherRecordVo) item).getCode());
                bundle.putSerializable("extra_object_type", ((VoucherRecordVo) item).getObjectType());
                BaseActivity.launch(v.getContext(), MakeAlbumActivity.class, bundle);
                break;
        }
    }
}
