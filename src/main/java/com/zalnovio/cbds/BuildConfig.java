package com.zalnovio.cbds;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalnovio.cbds";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "RELEASE";
  public static final int VERSION_CODE = 2020091401;
  public static final String VERSION_NAME = "1.4.33";
  public static final boolean IS_RELEASE = true;
  public static final int API_TIME_OUT = 10000;
  public static final String API_SERVER_GOODS = "https://mall.backend.example/";
  public static final String API_SERVER_URL = "https://app.backend.example/";
  public static final String API_SERVER_UPLOAD = "https://upload.backend.example/";
}
