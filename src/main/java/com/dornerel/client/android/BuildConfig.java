package com.dornerel.client.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dornerel.client.android.safeway";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "safeway";
  public static final int VERSION_CODE = 6750;
  public static final String VERSION_NAME = "10.9.0";
}
