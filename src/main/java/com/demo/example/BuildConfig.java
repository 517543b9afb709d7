package com.demo.example;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xinyao.screenrecorder";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1";
  public static final Boolean IS_CHANNEL = false;
  public static final String CHANNEL = "OPPO";
  public static final String UM_TAG = "OPPO";
}
