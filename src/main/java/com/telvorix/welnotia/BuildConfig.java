package com.telvorix.welnotia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telvorix.welnotia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "3.1.0";
  public static final String SHANYAN_APP_ID = "YOUR_SHANYAN_APP_ID";
  public static final String SHANYAN_APP_KEY = "YOUR_SHANYAN_APP_KEY";
}
