/*
 * Maps a boolean to 1 or 0 for storage and back; any stored value other than 1, such as 2 or -1,
 * reads as false.
 */
package com.telvorix.welnotia.database.typeConverter;

public class BooleanTypeConverter {
    public static int converterBoolean(boolean boolValue) {
        return boolValue ? 1 : 0;
    }

    public static boolean revertBoolean(int value) {
        return value == 1;
    }
}
