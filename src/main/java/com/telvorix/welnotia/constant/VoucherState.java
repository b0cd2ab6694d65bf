package com.telvorix.welnotia.constant;

/**
 * The states of a distributor voucher as the server sends them (the B distributor VoucherAdapter
 * shows 1 as expired and 2 as used).
 */
public final class VoucherState {
    public static final int VALID = 0;
    public static final int EXPIRED = 1;
    public static final int USED = 2;
}
