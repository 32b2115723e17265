package com.peltatia.pool3d;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.peltatia.pool3d";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "armv7a";
  public static final int VERSION_CODE = 214010105;
  public static final String VERSION_NAME = "1.1.5";
}
