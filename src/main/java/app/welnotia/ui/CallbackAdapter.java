package app.welnotia.ui;

import welnotia.adapter.ActionListener;

/**
 * kind and fragment are stored but not read in this class.
 */
public final class CallbackAdapter implements ActionListener {
    public final int kind;
    public final BabyInfoFragment fragment;

    public CallbackAdapter(BabyInfoFragment babyInfoFragment, int i) {
        this.kind = i;
        this.fragment = babyInfoFragment;
    }
}
