package de.cyvevia.smartphone.android.mdrsport;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.cyvevia.smartphone.android.mdrsport";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1904300258;
  public static final String VERSION_NAME = "4.0.4";
  public static final String BASE_URL = "https://www.broadcaster.example";
  public static final String BASE_URL_PUSH_URL = "https://www.broadcaster.example";
  public static final int ATI_LVL_1_ID = 0;
}
