/*
 * Integer codes for photo pose and framing, front to right.
 */
package com.telvorix.welnotia.retrofit.constant;

public interface PhotoMaterialType {
    int FRONT_BUST = 0;
    int FRONT_FULL = 1;
    int LEFT_BUST = 2;
    int RIGHT_BUST = 3;
}
