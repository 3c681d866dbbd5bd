package in.fenmevan.nearbymerchant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenmevan.wxhj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
  public static final int VERSION_CODE = 3879;
  public static final String VERSION_NAME = "6.6.2";

  public static final boolean IS_ON_LINE_ENV = true;

  public static final boolean IS_ON_LINE_TEST_ENV = false;

  public static final boolean IS_QA_ENV = false;

  public static final boolean IS_OFF_LINE_ENV = false;
}
