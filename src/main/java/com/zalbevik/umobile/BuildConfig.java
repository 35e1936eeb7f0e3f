package com.zalbevik.umobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zalbevik.umobile";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "ucloudProduction";
  public static final int VERSION_CODE = 1000099;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from product flavor: ucloudProduction
  public static final String APP_UPDATE_SERVER_URL = "http://app-server.example/release/version.json";
  public static final String FLAVOR_purpose = "production";
  public static final String FLAVOR_platform = "ucloud";
  public static final String SERVER = "http://app-server.example/";
}
