package com.ixrivex.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.ixrivex.android.majiabaoOne";
  public static final String BUILD_TYPE = "majiabaoOne";
  public static final String FLAVOR = "S007";
  public static final int VERSION_CODE = 252;
  public static final String VERSION_NAME = "7.6.6";
}
