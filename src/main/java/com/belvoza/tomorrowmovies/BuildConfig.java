package com.belvoza.tomorrowmovies;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.belvoza.tomorrowmovies";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "2.0.5";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String CHANGE_LOG_JSON = "https://apk.updates.example/update-changelog.json";
}
