package com.belvatra.md;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.belvatra.md";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 217;

  public static final String VERSION_NAME = "1.8.10";

  public static String baseUrl = "https://api.chargeapp.example/";

  public static String socketUrl = "wss://cabinet.chargeapp.example:8080/WEB/";
}
