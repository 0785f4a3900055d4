package com.ixsazo.ggzj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.gzxrcd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "msy";
  public static final int VERSION_CODE = 379;
  public static final String VERSION_NAME = "3.7.9";
  public static final String BUILD_TIME = "2021-04-20 17:27:31";
}
