/*
 * Wraps the minimum and maximum theme counts for a set of vouchers in a nested data object. data
 * has no initial value, so getData returns null when it was never set.
 */
package com.telvorix.welnotia.retrofit.response;

public class GetThemeNumByVoucherIdsResponse {
    private ThemeNum data;

    public ThemeNum getData() {
        return data;
    }

    /** How many themes the vouchers allow. */
    public static class ThemeNum {
        private int minThemeNum;
        private int maxThemeNum;

        public int getMinThemeNum() {
            return minThemeNum;
        }

        public int getMaxThemeNum() {
            return maxThemeNum;
        }
    }
}
