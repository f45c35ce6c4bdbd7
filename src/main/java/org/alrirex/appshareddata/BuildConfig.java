package org.alrirex.appshareddata;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "org.alrirex.appshareddata";
  public static final String BUILD_TYPE = "release";
  public static final int BABYRU_ID = 436343149;
  public static final String API_SUFFIX = "/v298/";
  public static final String BASE_URL = org.alrirex.appshareddata.network.UrlsBase.server("https://json.kidsportal.example/v298/");
  public static final String SOCKET_URL = org.alrirex.appshareddata.network.UrlsBase.server("https://socket.kidsportal.example:5001/?token=");
}
