package org.alrirex.appshareddata.network;

/**
 * Base urls.
 */

public class UrlsBase {

    public static final String API_SUFFIX = "/v298/";

    /**
     * Retrofit requires a base URL that ends in "/".
     */
    public static final String BASE_URL = "https://json.kidsportal.example" + API_SUFFIX;

    /**
     * The token is appended after "token=".
     */
    public static final String SOCKET_URL = "https://socket.kidsportal.example:5001/?token=";
}
