package app.listeners;

import app.api.CommonUtils2;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.activity.ThemeDetailActivity;

import app.actions.ActionCallback;

/**
 * Kind 0 is the cover list's item listener: a tapped cover shows its album. Kinds 1 and 2 run
 * after the login gate: 1 collects the theme, or uncollects it when it is collected already, and 2
 * opens MakeAlbumActivity for the theme's object type. A declined login does nothing.
 */
public final class ThemeItemListener implements ActionCallback {
    public final int kind;
    public final ThemeDetailActivity activity;

    public ThemeItemListener(ThemeDetailActivity themeDetailActivity, int i) {
        this.kind = i;
        this.activity = themeDetailActivity;
    }

    public final void onItemClick(int position) {
        activity.binding.pager.setCurrentItem(position, false);
    }

    @Override
    public final void onResult(boolean success) {
        if (!success) {
            return;
        }
        ThemeDetailActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                // requestTargetCancel sends collection/collect and requestTargetAction sends
                // collection/cancel; the callbacks mark the heart accordingly.
                String themeId = String.valueOf(activity.theme.getId());
                if (activity.theme.isCollect()) {
                    CommonUtils2.requestTargetAction(themeId, activity.tag, activity.themeCallbackThree);
                } else {
                    CommonUtils2.requestTargetCancel(themeId, activity.tag, activity.themeCallbackTwo);
                }
                return;
            default:
                MakeAlbumActivity.startWithObjectType(activity, activity.objectType);
                return;
        }
    }
}
