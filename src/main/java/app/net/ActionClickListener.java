package app.net;

import android.view.View;

import app.ui.ActionFragment;

/**
 * Shared by the cancel and confirm buttons of ActionFragment (kind 5): either closes the dialog
 * and tells its listener whether confirm was the button pressed.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionFragment owner;

    public ActionClickListener(int kind, ActionFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
        if (owner.listener != null) {
            owner.listener.onResult(view.getId() == 2131296426);
        }
    }
}
