package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in server actions of the ads (server/PixelUrlTracker): the pixel URLs the server hands out
 * (GET /v298/?action=ads_pixel&id=N, counted in the "pixel_hits" table) and the app's report of
 * each pixel request (user_adfoxlog, kept in the "adfox_log" table); and the media of the own
 * full-screen ad, a placeholder image served at /files/ads_fullscreen.png.
 */
public class AdsActions implements Actions {

    /** A 1x1 grey PNG. */
    private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mOIiIj4DwAFRgKhq3tHgwAAAABJRU5ErkJggg==");

    @Override
    public void register(StubServer server) {
        server.action("ads_pixel", this::pixel);
        server.action("user_adfoxlog", this::adfoxLog);
        server.state().putFile("ads_fullscreen.png", PLACEHOLDER_PNG);
    }

    /** The URL of pixel id on this server, as a post's showPic/clickPick or an ad's pixel[] carries it. */
    public static String pixelUrl(StubServer server, String id) {
        return server.url() + "/v298/?action=ads_pixel&id=" + id;
    }

    /** id → {error:0}; the hit is kept with the User-Agent it came with. */
    private Object pixel(Call call) {
        JsonObject hit = new JsonObject();
        hit.addProperty("id", call.param("id", ""));
        hit.addProperty("user_agent", call.headers.getFirst("User-Agent"));
        call.state.table("pixel_hits").add(hit);
        return Call.ok();
    }

    /** banned_id (the pixel URL), http_code, http_text → {error:0}. */
    private Object adfoxLog(Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("banned_id", call.param("banned_id", ""));
        row.addProperty("http_code", call.paramLong("http_code", 0));
        row.addProperty("http_text", call.param("http_text", ""));
        call.state.table("adfox_log").add(row);
        return Call.ok();
    }
}
