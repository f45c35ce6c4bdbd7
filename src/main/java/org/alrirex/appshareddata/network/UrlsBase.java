package org.alrirex.appshareddata.network;

/**
 * Base urls.
 */

public class UrlsBase {

    public static final String API_SUFFIX = "/v298/";

    /**
     * Retrofit requires a base URL that ends in "/".
     */
    public static final String BASE_URL = server("https://json.kidsportal.example" + API_SUFFIX);

    /**
     * The token is appended after "token=".
     */
    public static final String SOCKET_URL = server("https://socket.kidsportal.example:5001/?token=");

    /**
     * Scheme and host of a server URL are replaced by the system property "babyru.server" (the
     * stand-in server of stubs/stubserver, e.g. http://127.0.0.1:PORT) when it is set.
     */
    public static String server(String url) {
        String host = System.getProperty("babyru.server");
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }
}
