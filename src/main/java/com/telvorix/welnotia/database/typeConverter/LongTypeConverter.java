/*
 * Maps a nullable Long to a primitive long for storage, storing null as 0, and back again; a
 * stored 0 always reads back as null rather than zero.
 */
package com.telvorix.welnotia.database.typeConverter;

public class LongTypeConverter {
    public static Long revertLong(long value) {
        if(value == 0){
            return null;
        }else{
            return value;
        }
    }
    public static long converterLong(Long value) {
        if(value == null){
            return 0;
        }else{
            return value;
        }
    }
}
