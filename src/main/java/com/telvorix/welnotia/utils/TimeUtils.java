/*
 * Splits a millisecond duration into zero-padded hour, minute and second strings, e.g. 3,725,000
 * ms gives {"01", "02", "05"}; leftover milliseconds are dropped.
 */
package com.telvorix.welnotia.utils;

public class TimeUtils {
    public static String[] getFormatTime(long deltaTime) {
        String[] time = new String[3];
        if (deltaTime < 1000 * 60 * 60) {
            // A negative duration falls into every below-threshold branch and gives {"00", "00",
            // "00"}.
            time[0] = "00";
        } else {
            // 小时
            int hours = (int) (deltaTime / (1000 * 60 * 60));
            // Hours are not capped, so 100 or more prints three digits.
            if (hours < 10) {
                time[0] = "0" + String.valueOf(hours);
            } else {
                time[0] = String.valueOf(hours);
            }
            // The long literal keeps hours times 3,600,000 from overflowing int.
            deltaTime -= hours * (1000L * 60 * 60);
        }
        if (deltaTime < 1000 * 60) {
            time[1] = "00";
        } else {
            // 分钟
            int minutes = (int) (deltaTime / (1000 * 60));
            time[1] = String.format("%02d", minutes);
            deltaTime -= minutes * (1000L * 60);
        }
        if (deltaTime < 1000) {
            time[2] = "00";
        } else {
            // 秒钟
            int seconds = (int) (deltaTime / 1000);
            time[2] = String.format("%02d", seconds);
        }
        return time;
    }
}
