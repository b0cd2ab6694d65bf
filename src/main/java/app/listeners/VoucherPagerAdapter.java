package app.listeners;

import androidx.fragment.app.FragmentActivity;

import base.BaseActivity;

/**
 * AlbumPagerAdapter under the name VoucherActivity uses (the two voucher pages).
 */
public final class VoucherPagerAdapter extends AlbumPagerAdapter {
    public VoucherPagerAdapter(BaseActivity baseActivity, FragmentActivity fragmentActivity, int i) {
        super(baseActivity, fragmentActivity, i);
    }
}
