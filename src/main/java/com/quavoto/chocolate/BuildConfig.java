package com.quavoto.chocolate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.samplestudio.qnn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kbox";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.1";
}
