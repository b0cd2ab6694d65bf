/*
 * Maps a nullable Integer to a primitive int for storage, storing null as 0, and back again; a
 * stored 0 therefore always reads back as null, never as zero.
 */
package com.telvorix.welnotia.database.typeConverter;

public class IntegerTypeConverter {
    public static Integer revertInteger(int value) {
        if(value == 0){
            return null;
        }else{
            return value;
        }
    }
    public static int converterInteger(Integer value) {
        if(value == null){
            return 0;
        }else{
            return value;
        }
    }

}
