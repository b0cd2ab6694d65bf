/*
 * Long-press handler for an image pager item. It looks up the item's path by position and asks for
 * confirmation in a button dialog built from string resources. It hands the adapter and path to
 * ConfirmDialogListener for the confirmed action.
 */
package welnotia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telvorix.welnotia.utils.DialogUtils;

public final class LongPressDeleteListener implements View.OnLongClickListener {
    public final ImagePagerAdapter adapter;

    public final int position;

    public LongPressDeleteListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The path is read at press time from the adapter's current list, using the position
        // captured when the listener was made.
        String path = (String) adapter.items.get(position);
        // No dialog is shown without a context or while its Activity is finishing, since a dialog
        // cannot be attached to a closing window.
        if (this.adapter.context != null && (!(this.adapter.context instanceof Activity) || !((Activity) this.adapter.context).isFinishing())) {
            Context context = this.adapter.context;
            DialogUtils.createBtnDialog(context, null, context.getString(2131820687), context.getString(2131820671), context.getString(2131820634), new ConfirmDialogListener(adapter, path)).show();
        }
        // Returns true in every case, so the long press is consumed even when no dialog appears.
        return true;
    }
}
