package app.welnotia.ui;

import welnotia.adapter.ActionListener;

/**
 * The photo grid's add tile: ClickDispatcher case 13 reads index and owner to open the album for
 * that group.
 */
public final class CallbackAdapter implements ActionListener {
    public final int index;
    public final BabyInfoFragment owner;

    public CallbackAdapter(BabyInfoFragment babyInfoFragment, int i) {
        this.index = i;
        this.owner = babyInfoFragment;
    }
}
