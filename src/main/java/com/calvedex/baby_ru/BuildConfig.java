package com.calvedex.baby_ru;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.babyk.android";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL_SCHEME = "https://www.portal.example/goto/withToken/";
  public static final String DEEP_LINK_CUSTOM_SCHEME = "babyru";
  public static final int VERSION_CODE = 605;
  public static final String VERSION_NAME = "3.0.19";
  public static final boolean DFP_ENABLED = true;
}
