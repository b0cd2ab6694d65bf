/*
 * Holds five public int arrays of fixed values with lengths one, six, five, four and eight. The
 * static initializer fills them once when the class loads, and nothing here changes them
 * afterward.
 */
package com.telvorix.welnotia;

public final class R$styleable {
  public static final int[] singleAttrIds;
  public static final int[] sixAttrIds;
  public static final int[] fiveAttrIds;
  public static final int[] fourAttrIds;
  public static final int[] eightAttrIds;

  static {
    singleAttrIds = new int[]{2130969450};
    sixAttrIds = new int[]{2130969145, 2130969147, 2130969536, 2130969577, 2130969683, 2130969769};
    fiveAttrIds = new int[]{2130968921, 2130968922, 2130968923, 2130968924, 2130969148};
    fourAttrIds = new int[]{2130969127, 2130969146, 2130969726, 2130969727};
    eightAttrIds = new int[]{2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653};
  }
}
